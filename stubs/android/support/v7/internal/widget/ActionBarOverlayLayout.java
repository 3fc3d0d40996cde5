// Stand-in for the support library's decor root: the bar above the content. An action mode that a view in
// the content starts passes here and is handed on with the bar's callback around it.
package android.support.v7.internal.widget;

import android.content.Context;
import android.support.v7.a.a;
import android.support.v7.a.r;
import android.view.ActionMode;
import android.view.View;
import android.widget.LinearLayout;

public class ActionBarOverlayLayout extends LinearLayout {
   private a bar;

   public ActionBarOverlayLayout(Context context) {
      super(context);
      setOrientation(VERTICAL);
   }

   public void setActionBar(a actionBar) {
      bar = actionBar;
   }

   @Override
   public ActionMode startActionModeForChild(View originalView, ActionMode.Callback callback, int type) {
      return super.startActionModeForChild(originalView, bar == null ? callback : ((r) bar).a(callback), type);
   }
}
