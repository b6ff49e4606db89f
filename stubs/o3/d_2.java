// A plain stand-in for the ads SDK's interstitial load callback, not rebuilt: f on failure, g with
// the loaded ad.
package o3;

import n3.l_2;

public abstract class d_2 {
    public abstract void f(l_2 error);

    public abstract void g(Object ad);
}
