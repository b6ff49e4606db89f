/*
 * Clears the interstitialAd field of the HomeScreen passed to its constructor whenever c or d is
 * invoked, so that activity will not reuse that object; e does nothing.
 */
package com.belmera.nightclock.myname;

import androidx.activity.result.c_2;

public final class FullScreenCallback extends c_2 {
    public final HomeScreen homeScreen;

    public FullScreenCallback(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public final void c() {
        this.homeScreen.interstitialAd = null;
    }

    @Override
    public final void d() {
        this.homeScreen.interstitialAd = null;
    }

    @Override
    public final void e() {
    }
}
