// Stand-in for the support library's activity delegate: the type of f's field n, whose b() builds the bar once.
package android.support.v7.a;

public class g {
   private final f a;
   private r b;

   g(f activity) {
      this.a = activity;
   }

   public a b() {
      if(this.b == null) {
         this.b = new r(this.a, this.a);
      }

      return this.b;
   }
}
