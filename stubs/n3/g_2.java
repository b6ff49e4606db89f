// A plain stand-in for the ads SDK's ad size (width, height in dp), not rebuilt.
package n3;

public final class g_2 {
    /** The size used when none can be worked out. */
    public static final g_2 q = new g_2(0, 0);
    public final int a, b;
    public boolean d;

    public g_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
