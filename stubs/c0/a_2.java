// A bridge to androidx.core.content.ContextCompat.checkSelfPermission, not rebuilt.
package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 {
    // 0 when granted.
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
