// Stand-in for the support library's notification builder, building a platform Notification.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class al {
   private final Context a;
   private int e;
   private CharSequence f;
   private long g;
   public CharSequence b;
   public CharSequence c;
   public PendingIntent d;

   public al(Context context) {
      this.a = context;
   }

   // The small icon: the app's own icon
   public al a() {
      this.e = this.a.getApplicationInfo().icon;
      return this;
   }

   public al a(CharSequence ticker) {
      this.f = ticker;
      return this;
   }

   public al a(long when) {
      this.g = when;
      return this;
   }

   public al b() {
      return this;
   }

   public Notification c() {
      return new Notification.Builder(this.a).setSmallIcon(this.e).setTicker(this.f).setWhen(this.g)
            .setContentTitle(this.b).setContentText(this.c).setContentIntent(this.d).build();
   }
}
