/*
 * Application class that installs MultiDex when its base context is attached and, on creation,
 * saves the first launch time once in the default shared preferences. It also holds static
 * screen-size and ad flags and a static network check that HomeScreen uses before ad loading and
 * before the delayed click path.
 */
package com.belmera.nightclock.myname;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.Date;

public class MainApp extends MultiDexApplication {
    public static int screenHeight = 1920, screenWidth = 1080;
    public static boolean showAds = true;
    /**
     * Returns true only if the active network has capability NET_CAPABILITY_VALIDATED on API
     * 23 and later, or is connected or connecting on older releases. No active network gives
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result;
        // Build.VERSION_CODES.M is API 23; older releases fall back to the NetworkInfo API.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            result = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            result = networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
        return result;
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Install comes after super.attachBaseContext so the application has a base context before
        // extra dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The contains check makes this write-once: later launches keep the first timestamp, in
        // milliseconds since the epoch.
        if (!preferences.contains("FIRST_LAUNCH")) {
            preferences.edit().putLong("FIRST_LAUNCH", new Date().getTime()).apply();
        }
    }
}
