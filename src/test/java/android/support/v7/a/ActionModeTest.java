/*
 * Checks that an action mode started by a view in the content passes through the decor, whose
 * wrapped callback makes the bar hold the mode in e and keep its container visible, and that
 * finishing the mode clears e.
 */
package android.support.v7.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.peldaren.techdeals.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionModeTest {
   @Test
   public void anActionModeFromTheContentKeepsTheBarShownAndIsHeldUntilItEnds() {
      MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      // n.b() builds the bar once and returns it as type a, so it is cast to r to read its fields.
      r bar = (r) main.n.b();
      ViewGroup decor = main.findViewById(android.support.v7.b.f.action_bar_overlay_layout);
      // The decor's child 0 holds the bar container and child 1 the inflated layout, whose first
      // view starts the mode.
      View button = ((ViewGroup) decor.getChildAt(1)).getChildAt(0);

      // onCreateActionMode must return true: a false return means the mode never starts and
      // startActionMode gives null.
      ActionMode mode = button.startActionMode(new ActionMode.Callback() {
         public boolean onCreateActionMode(ActionMode mode, Menu menu) { return true; }
         public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }
         public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
         public void onDestroyActionMode(ActionMode mode) { }
      });
      assertSame(mode, bar.e);
      assertTrue(bar.c_2);
      assertEquals(View.VISIBLE, main.findViewById(android.support.v7.b.f.action_bar_container).getVisibility());

      mode.finish();
      assertNull(bar.e);
   }
}
