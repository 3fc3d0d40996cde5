// Stand-in for the support library's action bar activity: the base of the app's activities. It puts each
// layout under a decor holding the views that q looks up, and hands its bar view to the platform as the action bar.
package android.support.v7.a;

import android.app.Activity;
import android.support.v7.internal.widget.ActionBarContainer;
import android.support.v7.internal.widget.ActionBarContextView;
import android.support.v7.internal.widget.ActionBarOverlayLayout;
import android.support.v7.internal.widget.ActionBarView;
import android.view.View;

public class f extends Activity implements b {
   protected final g n = new g(this);

   @Override
   public void setContentView(int layoutResID) {
      ActionBarOverlayLayout decor = new ActionBarOverlayLayout(this);
      decor.setId(android.support.v7.b.f.action_bar_overlay_layout);
      ActionBarContainer container = new ActionBarContainer(this);
      container.setId(android.support.v7.b.f.action_bar_container);
      ActionBarView barView = new ActionBarView(this);
      barView.setId(android.support.v7.b.f.action_bar);
      ActionBarContextView contextView = new ActionBarContextView(this);
      contextView.setId(android.support.v7.b.f.action_context_bar);
      contextView.setVisibility(View.GONE);
      container.addView(barView);
      container.addView(contextView);
      decor.addView(container);
      getLayoutInflater().inflate(layoutResID, decor);
      super.setContentView(decor);
      setActionBar(barView);
   }
}
