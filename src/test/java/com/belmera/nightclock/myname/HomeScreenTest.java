/*
 * Robolectric checks of the splash activity and the application: network state at creation decides
 * whether an interstitial ad is prepared, the splash loads for six seconds before showing only the
 * start button, and start either opens the preview at once (offline) or first shows an "Ad..."
 * progress dialog for two seconds (online). The splash's update receiver must be registered with
 * the local broadcast manager and removed on pause, and MainApp must store FIRST_LAUNCH only once.
 * start() fixes connectivity before the activity is built, and idle() moves the main looper's
 * clock.
 */
package com.belmera.nightclock.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * With validated false the active network gets null capabilities, which the offline test shows
     * the activity treats as no network.
     */
    private static ActivityController<HomeScreen> start(boolean validated) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = null;
        if (validated) {
            // A new capabilities object is empty; only VALIDATED is added, which is enough for the
            // online case.
            caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Must come before buildActivity, since the tests show the ad is or isn't prepared right
        // after setup.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        return Robolectric.buildActivity(HomeScreen.class).setup();
    }

    /** Whether the splash's update receiver is registered with the local broadcast manager. */
    private static boolean registered(HomeScreen home) throws ReflectiveOperationException {
        // LocalBroadcastManager has no public query for registrations, so its private receiver map
        // is read directly; if the field is renamed, getDeclaredField throws and the calling test
        // fails.
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        return ((Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(home))).containsKey(home.updateReceiver);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void splashLoadsForSixSecondsThenShowsOnlyStart() throws ReflectiveOperationException {
        ActivityController<HomeScreen> controller = start(false);
        HomeScreen home = controller.get();
        assertEquals(View.VISIBLE, home.loadingAnim.getVisibility());
        assertEquals(View.VISIBLE, home.loadingText.getVisibility());
        assertEquals(View.GONE, home.startButton.getVisibility());
        assertTrue(registered(home));
        // 6000 ms is the splash length; after it the loading views are GONE and only start is
        // visible.
        idle(6000);
        assertEquals(View.GONE, home.loadingAnim.getVisibility());
        assertEquals(View.GONE, home.loadingText.getVisibility());
        assertEquals(View.VISIBLE, home.startButton.getVisibility());
        // Pausing must unregister the receiver, so the map no longer holds it.
        controller.pause();
        assertFalse(registered(home));
    }

    @Test
    public void offlineStartOpensPreviewAtOnce() {
        HomeScreen home = start(false).get();
        // Offline, no ad object exists, so start has nothing to wait for.
        assertNull(home.interstitialAd);
        home.startButton.performClick();
        assertEquals(ActPreview.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlineStartShowsAdDialogThenPreviewAndTheAd() {
        HomeScreen home = start(true).get();
        assertNotNull(home.interstitialAd);
        // Waits out the splash so the click happens on the shown start button.
        idle(6000);
        home.startButton.performClick();
        ShadowProgressDialog dialog = shadowOf((android.app.ProgressDialog) ShadowDialog.getLatestDialog());
        assertEquals("Ad...", dialog.getMessage().toString());
        // While the dialog is up nothing has been started yet.
        assertNull(shadowOf(home).getNextStartedActivity());
        // After 2000 ms the preview is started and the ad reference is dropped to null.
        idle(2000);
        assertEquals(ActPreview.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(home.interstitialAd);
    }

    @Test
    public void firstLaunchIsStoredOnce() {
        // Robolectric creates the application before the test, so MainApp.onCreate has already run
        // once and stored the key.
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.contains("FIRST_LAUNCH"));
        // apply() updates the in-memory values at once; a second onCreate must leave the 1 in
        // place rather than write a new time.
        prefs.edit().putLong("FIRST_LAUNCH", 1L).apply();
        app.onCreate();
        assertEquals(1L, prefs.getLong("FIRST_LAUNCH", 0));
    }
}
