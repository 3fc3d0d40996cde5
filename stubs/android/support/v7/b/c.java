// Stand-in for the support library's attr resource that q names: the platform's own attr.
package android.support.v7.b;

public final class c {
   public static final int actionBarWidgetTheme = android.R.attr.actionBarWidgetTheme;
}
