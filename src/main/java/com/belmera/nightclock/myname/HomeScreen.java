/*
 * Splash activity that, when the network check passes, starts MobileAds and requests an
 * interstitial, then shows a loading spinner for 6000 ms before revealing a start button. Clicking
 * start, when the network check passes, holds a non-cancelable dialog for 2000 ms, then opens
 * ActPreview, finishes this activity and calls e on interstitialAd if one arrived. The
 * interstitialAd field is shared by three writers: the load callback sets or clears it,
 * FullScreenCallback clears it, and the click path reads it. Between onResume and onPause the
 * activity listens for the local ACTION_UPDATE_DATA broadcast through updateReceiver.
 */
package com.belmera.nightclock.myname;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.MobileAds;

import n3.l_2;

import o3.c_2;
import o3.d_2;
import o3.g_2;

import q4.m_2;

import u3.s_2;

import app.core.kr;
import app.core.ox;
import app.core.xp;

public class HomeScreen extends Activity {

    /**
     * Stays null until the load callback delivers an object; it is reset to null on load failure
     * and by FullScreenCallback.
     */
    public c_2 interstitialAd = null;
    public final UpdateReceiver updateReceiver = new UpdateReceiver();
    public TextView loadingText ,startButton;
    public ProgressBar loadingAnim;

    public final void loadInterstitialAd() {
        String adUrl = getResources().getString(R.string.init_ads);
        o3.a_2 request = new o3.a_2(new o3.a_2.a_3());
        // f runs on failure and g on success; g stores the delivered object and attaches a
        // FullScreenCallback bound to this activity.
        d_2 callback = new d_2() {
            @Override
            public final void f(l_2 error) {
                interstitialAd = null;
            }

            @Override
            public final void g(Object obj) {
                c_2 ad = (c_2) obj;
                interstitialAd = ad;
                ad.c(new FullScreenCallback(HomeScreen.this));
            }
        };
        m_2.g(adUrl, "AdUnitId cannot be null.");
        m_2.c("#008 Must be called on the main UI thread.");
        xp.a(this);
        // Both flags must be true for the request to run as g_2 on the y3.c_2.b executor;
        // otherwise ox issues it directly on the calling thread.
        if (((Boolean) kr.i.f()).booleanValue() && ((Boolean) s_2.d.c.a(xp.ka)).booleanValue()) {
            y3.c_2.b.execute(new g_2(this, adUrl, request, callback));
        } else {
            new ox(this, adUrl).f(request.a, callback);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        // Any exception from ad setup is swallowed, so the views below are still bound and the
        // splash keeps working offline or on failure.
        try {
            if (MainApp.isNetworkAvailable(getApplicationContext())) {
                MobileAds.a(this, new InitListener());
                loadInterstitialAd();
            }
        } catch (Exception e) {
        }
        loadingText = (TextView) findViewById(R.id.loadingText1);
        startButton = (TextView) findViewById(R.id.appStart1);
        loadingAnim = (ProgressBar) findViewById(R.id.loadingAnim1);
        // Initial state: spinner and text visible, start button hidden until the 6000 ms timer
        // below swaps them.
        loadingAnim.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (MainApp.isNetworkAvailable(getApplicationContext())) {
                    final ProgressDialog show = new ProgressDialog(HomeScreen.this, android.R.style.Theme_DeviceDefault_Light_Dialog);
                    show.setCancelable(false);
                    show.setCanceledOnTouchOutside(false);
                    show.setMessage("Ad...");
                    show.show();
                    // After 2000 ms the dialog closes and navigation happens whether or not a load
                    // has completed by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (show.isShowing()) {
                                show.dismiss();
                            }
                            startActivity(new Intent(getApplicationContext(), ActPreview.class));
                            overridePendingTransition(0, 0);
                            finish();
                            // Null here means the load failed, has not finished yet, or was
                            // cleared by FullScreenCallback; then ActPreview opens without a call
                            // to e.
                            if (interstitialAd != null) {
                                interstitialAd.e(HomeScreen.this);
                            }
                        }
                    }, 2000);
                    // Returning skips the direct navigation below, which only runs when the
                    // network check fails.
                    return;
                }
                startActivity(new Intent(getApplicationContext(), ActPreview.class));
                overridePendingTransition(0, 0);
                finish();
            }
        });

        // Swaps the spinner for the start button 6000 ms after onCreate; exceptions in the swap
        // are ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadingAnim.setVisibility(View.GONE);
                    loadingText.setVisibility(View.GONE);
                    startButton.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }

            }
        }, 6000);


    }

    @Override
    public final void onPause() {
        // Unregistering here pairs with registration in onResume, so the receiver is only attached
        // while the activity is in the foreground.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.updateReceiver);
            super.onPause();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
            // PackageStatusReceiver sends this action after saving referrer data.
            broadcastManager.registerReceiver(this.updateReceiver, new IntentFilter("ACTION_UPDATE_DATA"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
