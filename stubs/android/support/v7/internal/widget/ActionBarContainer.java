// Stand-in for the support library's container of the action bar views and their tabs.
package android.support.v7.internal.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionBarContainer extends LinearLayout {
   private ScrollingTabContainerView tabs;

   public ActionBarContainer(Context context) {
      super(context);
      setOrientation(VERTICAL);
   }

   public void setTabContainer(ScrollingTabContainerView tabContainer) {
      if(tabs != null) {
         removeView(tabs);
      }
      tabs = tabContainer;
      if(tabContainer != null) {
         addView(tabContainer);
      }
   }
}
