// A plain stand-in for the ads SDK's background banner load task, not rebuilt.
package o3;

public final class f_2 implements Runnable {
    public final b_2 a;
    public final n3.f_2 b;
    public final int c;

    public f_2(b_2 a, n3.f_2 b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        a.k.d(b.a);
    }
}
