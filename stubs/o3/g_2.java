// A plain stand-in for the ads SDK's background interstitial load task, not rebuilt.
package o3;

import android.content.Context;

import app.core.ox;

public final class g_2 implements Runnable {
    public final Context a;
    public final String b;
    public final a_2 c;
    public final d_2 d;

    public g_2(Context a, String b, a_2 c, d_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        new ox(a, b).f(c.a, d);
    }
}
