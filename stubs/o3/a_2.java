// A plain stand-in for the ads SDK's ad request and its builder a_3, not rebuilt.
package o3;

import n3.f_2;

public final class a_2 extends f_2 {
    public a_2(a_3 builder) {
        super(builder);
    }

    public static final class a_3 {
    }
}
