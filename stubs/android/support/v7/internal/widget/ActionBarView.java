// Stand-in for the support library's action bar view: a platform Toolbar that f hands to the activity as its
// action bar, so that display options and home go on to the activity's platform bar.
package android.support.v7.internal.widget;

import android.app.Activity;
import android.app.ActionBar;
import android.content.Context;
import android.widget.Toolbar;

public class ActionBarView extends Toolbar {
   private ScrollingTabContainerView tabs;

   public ActionBarView(Context context) {
      super(context);
   }

   private ActionBar bar() {
      return ((Activity) getContext()).getActionBar();
   }

   // Whether the bar is split; this decor has no split bar
   public boolean i() {
      return false;
   }

   public int getDisplayOptions() {
      return bar().getDisplayOptions();
   }

   public void setDisplayOptions(int options) {
      bar().setDisplayOptions(options);
   }

   public void setHomeButtonEnabled(boolean enabled) {
      bar().setHomeButtonEnabled(enabled);
   }

   public int getNavigationMode() {
      return bar().getNavigationMode();
   }

   // Action modes use the platform's own bar here, not this context view
   public void setContextView(ActionBarContextView view) {
   }

   public void setEmbeddedTabView(ScrollingTabContainerView tabView) {
      if(tabs != null) {
         removeView(tabs);
      }
      tabs = tabView;
      if(tabView != null) {
         addView(tabView);
      }
   }

   // The platform Toolbar does not collapse when empty
   public void setCollapsable(boolean collapsable) {
   }
}
