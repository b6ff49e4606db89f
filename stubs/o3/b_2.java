// A plain stand-in for the ads SDK's banner view, not rebuilt: an empty View whose load, destroy
// (a), pause (c) and resume (d) do nothing.
package o3;

import android.content.Context;
import android.view.View;

import n3.g_2;

public class b_2 extends View {
    public final k_2 k = new k_2();

    public b_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSizes(g_2 adSize) {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    /** The banner's loader. */
    public static final class k_2 {
        public void d(Object request) {
        }
    }
}
