// Stand-in for the support library's action bar callback, the type of q's second parameter.
package android.support.v7.a;

public interface b {
}
