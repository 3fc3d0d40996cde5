// Stand-in for a Google Analytics tracker: hits are only logged.
package com.google.android.gms.b;

import android.util.Log;

import java.util.Map;

public class k {
   public void a(Map hit) {
      Log.i(c.TAG, "send " + hit);
   }
}
