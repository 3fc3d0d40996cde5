// Stand-in for the support library's action bar (the abstract bar that q implements).
package android.support.v7.a;

import android.content.Context;

public abstract class a {
   public abstract int a();

   public abstract void a(boolean showHomeAsUp);

   public abstract Context b();

   public abstract void b(boolean enabled);
}
