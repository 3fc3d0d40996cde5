// Stand-in for Google Analytics' event builder: the event's parameters as a map.
package com.google.android.gms.b;

import java.util.HashMap;
import java.util.Map;

public class f {
   private final Map a = new HashMap();

   public f a(String key, String value) {
      this.a.put(key, value);
      return this;
   }

   public Map a() {
      return this.a;
   }
}
