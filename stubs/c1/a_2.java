// A bridge to android.preference.PreferenceManager's default shared preferences; not rebuilt.
package c1;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class a_2 {
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
