// Stand-in for Flurry analytics: sessions are only logged.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
   /**
    * Ignores apiKey and only logs, where Flurry starts an analytics session.
    */
   public static void onStartSession(Context context, String apiKey) {
      Log.i("Flurry", "start " + context.getClass().getSimpleName());
   }

   public static void onEndSession(Context context) {
      Log.i("Flurry", "end " + context.getClass().getSimpleName());
   }
}
