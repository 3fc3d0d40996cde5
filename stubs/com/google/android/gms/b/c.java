// Stand-in for Google Analytics: sessions and trackers are only logged here.
package com.google.android.gms.b;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class c {
   static final String TAG = "Analytics";
   private static c instance;

   public static synchronized c a(Context context) {
      if(instance == null) {
         instance = new c();
      }
      return instance;
   }

   /**
    * The config resource id is ignored in this stub and each call gives a new tracker, unlike the
    * library, which reads the tracker's settings from that XML resource.
    */
   public k a(int configResId) {
      return new k();
   }

   public void a(Activity activity) {
      Log.i(TAG, "start " + activity.getClass().getSimpleName());
   }

   public void c() {
      Log.i(TAG, "stop");
   }
}
