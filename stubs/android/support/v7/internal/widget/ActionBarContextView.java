// Stand-in for the support library's bar shown for an action mode.
package android.support.v7.internal.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarContextView extends FrameLayout {
   public ActionBarContextView(Context context) {
      super(context);
   }
}
