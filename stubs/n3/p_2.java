// A plain stand-in for the ads SDK's request configuration (test device ids, a flag), not rebuilt.
package n3;

import java.util.List;

public final class p_2 {
    public final List<String> a;
    public final int b;

    public p_2(List<String> a, int b) {
        this.a = a;
        this.b = b;
    }
}
