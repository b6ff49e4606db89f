/*
 * Robolectric check of how the app handles the store's INSTALL_REFERRER broadcast: the first
 * referrer and its time go into the default preferences and are never overwritten, and every such
 * broadcast is relayed as a local ACTION_UPDATE_DATA broadcast. sendReferrer delivers one
 * broadcast and runs the main looper so the handling has finished before the asserts.
 */
package com.belmera.nightclock.myname;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageStatusReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void sendReferrer(String referrer) {
        // setPackage limits delivery to this app; sendBroadcast only queues the intent, which
        // idle() then delivers.
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(context.getPackageName()).putExtra("referrer", referrer));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstReferrerIsKeptAndReachesLocalReceiversUntilRemoved() {
        final List<String> received = new ArrayList<>();
        // Records the action of every local broadcast it gets, so counts show how many relays
        // arrived.
        BroadcastReceiver local = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(local, new IntentFilter("ACTION_UPDATE_DATA"));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        sendReferrer("utm_source=a");
        // The first time is kept to compare after the second referrer.
        long date = prefs.getLong("REFERRER_DATE", 0);
        assertEquals("utm_source=a", prefs.getString("REFERRER_DATA", null));
        assertEquals(1, received.size());
        assertEquals("ACTION_UPDATE_DATA", received.get(0));

        // A second referrer must change neither the stored text nor the time, yet is still
        // relayed, giving a count of 2.
        sendReferrer("utm_source=b");
        assertEquals("utm_source=a", prefs.getString("REFERRER_DATA", null));
        assertEquals(date, prefs.getLong("REFERRER_DATE", -1));
        assertEquals(2, received.size());

        // Once unregistered, a third referrer must not add to the count, which shows the relay
        // goes through the local broadcast manager.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(local);
        sendReferrer("utm_source=c");
        assertEquals(2, received.size());
    }
}
