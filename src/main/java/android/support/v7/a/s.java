/*
 * Wraps an ActionMode.Callback and passes every call on to it. It also tells the owning bar when
 * an action mode starts or ends, so that the bar's c() shows the bar for the length of the mode.
 */
package android.support.v7.a;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class s implements ActionMode.Callback {
   final r a;
   private final ActionMode.Callback b;

   s(r owner, ActionMode.Callback callback) {
      this.a = owner;
      this.b = callback;
   }

   @Override
   public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      return this.b.onActionItemClicked(mode, item);
   }

   @Override
   public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
      // The owner is updated only if the wrapped callback agrees to create the mode. The c_2 guard
      // keeps c() from running again when the flag is already set.
      boolean created = this.b.onCreateActionMode(mode, menu);
      if(created) {
         this.a.e = mode;
         q bar = this.a;
         if(!bar.c_2) {
            bar.c_2 = true;
            bar.c();
         }
      }

      return created;
   }

   @Override
   public final void onDestroyActionMode(ActionMode mode) {
      this.b.onDestroyActionMode(mode);
      q bar = this.a;
      if(bar.c_2) {
         bar.c_2 = false;
         bar.c();
      }

      this.a.e = null;
   }

   @Override
   public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return this.b.onPrepareActionMode(mode, menu);
   }
}
