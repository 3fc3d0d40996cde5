// Stand-in for the support library's bar that keeps the current action mode, which s sets and clears.
package android.support.v7.a;

import android.view.ActionMode;

public class r extends q {
   ActionMode e;

   r(f activity, b callback) {
      super(activity, callback);
   }

   // Wraps the callback of an action mode started in the content, so that s keeps the bar and e up to date
   public ActionMode.Callback a(ActionMode.Callback callback) {
      return new s(this, callback);
   }
}
