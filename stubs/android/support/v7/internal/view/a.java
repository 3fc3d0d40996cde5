// Stand-in for the support library's action bar policy.
package android.support.v7.internal.view;

import android.content.Context;

public class a {
   public final Context a;

   private a(Context context) {
      this.a = context;
   }

   public static a a(Context context) {
      return new a(context);
   }

   // Tabs go into the bar itself on wide screens
   public boolean a() {
      return this.a.getResources().getConfiguration().screenWidthDp >= 480;
   }
}
