/*
 * Full-screen clock screen built once in onCreate from default shared preferences: window flags,
 * background, a pager of nine face fragments, the stored page, then the page listener and the
 * settings button. Restoring the page before the listener is attached keeps opening from writing
 * back. Choosing a page stores it at once, so the face is kept when the screen is left and
 * reopened.
 */
package com.belmera.nightclock.myname;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.clock.ClockAltFragment;
import app.clock.ClockFragment;
import app.clock.ClockFragmentA;
import app.clock.ClockFragmentB;
import app.clock.ClockFragmentC;
import app.clock.ClockFragmentOne;
import app.clock.ClockFragmentThree;
import app.clock.ClockFragmentTwo;
import app.clock.ClockThirdFragment;

/**
 * Clock screen: the nine faces as pages on the stored background. The page shown is stored as
 * "clock_dialer_type" (position + 1), the dialer order ActClockSize uses.
 */
public class ActPreview extends AppCompatActivity {

    /**
     * Kept in a field because the page listener writes to it after onCreate returns.
     */
    public SharedPreferences sharedPrefs;
    public ViewPager clockPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen like ActClockSize, so the faces get the same screen size and centre.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must hold relPreview, clockPager and btnSettings, which are looked up below.
        setContentView(R.layout.act_preview);

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The background is set as in ActClockSize: the stored Base64 image, else the colour.
        RelativeLayout previewLayout = (RelativeLayout) findViewById(R.id.relPreview);
        // CropActivity1 sets png_background to true when it stores a cropped image under
        // bgg_gallery.
        if (sharedPrefs.getBoolean("png_background", false)) {
            // Any exception while decoding or setting the image is printed, and the layout keeps
            // the background it had.
            try {
                byte[] encodeByte = Base64.decode(sharedPrefs.getString("bgg_gallery", ""), Base64.DEFAULT);
                previewLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            previewLayout.setBackgroundColor(sharedPrefs.getInt("color_bgs", -13684945));
        }

        clockPager = (ViewPager) findViewById(R.id.clockPager);
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that page yet, so each face is built once and kept.
        clockPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 7 each name their face; 8, the last page, falls to the default
                // and shows ClockFragmentC.
                switch (position) {
                    case 0:
                        return new ClockFragment();
                    case 1:
                        return new ClockAltFragment();
                    case 2:
                        return new ClockThirdFragment();
                    case 3:
                        return new ClockFragmentOne();
                    case 4:
                        return new ClockFragmentTwo();
                    case 5:
                        return new ClockFragmentThree();
                    case 6:
                        return new ClockFragmentA();
                    case 7:
                        return new ClockFragmentB();
                    default:
                        return new ClockFragmentC();
                }
            }

            @Override
            public int getCount() {
                // Must equal the number of faces getItem can return; the stored dialer type runs
                // from 1 to this count.
                return 9;
            }
        });
        // The listener is added after the stored page is set, so opening stores nothing.
        clockPager.setCurrentItem(sharedPrefs.getInt("clock_dialer_type", 1) - 1);
        clockPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stores position + 1, so page 3 is saved as 4; commit writes before returning.
                sharedPrefs.edit().putInt("clock_dialer_type", position + 1).commit();
            }
        });

        findViewById(R.id.btnSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActManage's back and up start a new ActPreview, so this one is finished.
                startActivity(new Intent(getApplicationContext(), ActManage.class));
                finish();
            }
        });
    }
}
