// Stand-in for the support library's view ids that q looks up; f gives them to the views of its decor.
package android.support.v7.b;

public final class f {
   public static final int action_bar_overlay_layout = 1;
   public static final int action_bar = 2;
   public static final int action_context_bar = 3;
   public static final int action_bar_container = 4;
   public static final int top_action_bar = 5;
   public static final int split_action_bar = 6;
}
