// A plain stand-in for the ads SDK's interstitial ad, not rebuilt: showing it displays nothing and
// only reports e() (shown) then c() (dismissed) to the kept full-screen callback.
package o3;

import android.app.Activity;

public class c_2 {
    public androidx.activity.result.c_2 a;

    public void c(androidx.activity.result.c_2 callback) {
        a = callback;
    }

    public void e(Activity activity) {
        a.e();
        a.c();
    }
}
