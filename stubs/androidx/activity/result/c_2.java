// A plain stand-in for the ads SDK's full-screen content callback, not rebuilt: c() dismissed,
// d() failed to show, e() shown.
package androidx.activity.result;

public abstract class c_2 {
    public abstract void c();

    public abstract void d();

    public abstract void e();
}
