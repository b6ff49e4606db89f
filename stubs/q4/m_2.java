// A plain stand-in for the ads SDK's precondition checks, not rebuilt.
package q4;

import android.os.Looper;

public final class m_2 {
    public static <T> T g(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
