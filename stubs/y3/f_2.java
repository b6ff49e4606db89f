// A plain stand-in for the ads SDK's holder of its display helper b, not rebuilt.
package y3;

import app.core.wq1;

public final class f_2 {
    public static final wq1 b = new wq1();
}
