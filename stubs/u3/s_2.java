// A plain stand-in for the ads SDK's flag reader, not rebuilt: d.c.a(flag) gives the flag's value.
package u3;

import app.core.np;

public final class s_2 {
    public static final s_2 d = new s_2();
    public final r_2 c = new r_2();

    public static final class r_2 {
        public Object a(np flag) {
            return flag.a;
        }
    }
}
