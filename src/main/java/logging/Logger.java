/*
 * Writes errors with their stack traces to the Android log under the fixed tag Ads.
 */
package logging;

import android.util.Log;

public final class Logger {

    public static final String TAG = "Ads";

    public static void error(String message, Throwable th) {
        Log.e(TAG, message, th);
    }
}
