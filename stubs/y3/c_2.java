// A plain stand-in for the ads SDK's background executor, not rebuilt.
package y3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c_2 {
    public static final Executor b = Executors.newCachedThreadPool();
}
