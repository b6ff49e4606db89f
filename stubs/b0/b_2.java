// A bridge to androidx.core.app.ActivityCompat.requestPermissions, not rebuilt.
package b0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class b_2 {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
