/*
 * Receives the local ACTION_UPDATE_DATA broadcast for HomeScreen; its empty onReceive ignores it.
 */
package com.belmera.nightclock.myname;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class UpdateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
