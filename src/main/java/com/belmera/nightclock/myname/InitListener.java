/*
 * Implements b_2 with an empty a(), so the call has no effect.
 */
package com.belmera.nightclock.myname;

import s3.b_2;

public final class InitListener implements b_2 {
    @Override
    public final void a() {
    }
}
