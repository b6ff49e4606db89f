/*
 * Dismisses the dialog passed to the constructor whenever the view it is attached to is clicked.
 */
package com.belmera.nightclock.myname;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dia) {
        dialog = dia;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
