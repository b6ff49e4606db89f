/*
 * Cancels whichever dialog its button belongs to; used for the No button.
 */
package com.belmera.nightclock.myname;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
