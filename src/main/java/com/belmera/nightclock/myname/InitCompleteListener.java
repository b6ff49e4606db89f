/*
 * Implements b_2 with an empty a(), so the callback does nothing.
 */
package com.belmera.nightclock.myname;

import s3.b_2;

public final class InitCompleteListener implements b_2 {
    @Override
    public final void a() {
    }
}
