// A plain stand-in for the ads SDK's interstitial loader, not rebuilt: it needs no network and
// answers at once with a stand-in ad.
package app.core;

import android.content.Context;

import o3.c_2;
import o3.d_2;

public final class ox {
    public final Context a;
    public final String b;

    public ox(Context a, String b) {
        this.a = a;
        this.b = b;
    }

    public void f(Object request, d_2 callback) {
        callback.g(new c_2());
    }
}
