// A plain stand-in for the ads SDK's banner view, not rebuilt: an empty View of the size it is given
// (in dp), whose load, destroy (a), pause (c) and resume (d) do nothing.
package o3;

import android.content.Context;
import android.view.View;

import n3.g_2;

public class b_2 extends View {
    public final k_2 k = new k_2();
    public g_2 size;

    public b_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSizes(g_2 adSize) {
        size = adSize;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (size == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.a * density), Math.round(size.b * density));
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
