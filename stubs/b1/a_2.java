// A bridge to androidx.multidex.MultiDex.install; not rebuilt.
package b1;

import android.content.Context;

import androidx.multidex.MultiDex;

public final class a_2 {
    public static void e(Context context) {
        MultiDex.install(context);
    }
}
