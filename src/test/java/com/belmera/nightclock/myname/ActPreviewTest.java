/*
 * Robolectric checks of the preview screen: it opens at the clock face stored in the default
 * shared preferences, writes the chosen face back for the size screen, hands off to the management
 * screen, and takes its background from a stored colour or a Base64 PNG. Every test writes its
 * keys through the shared prefs field before calling open(), because the activity reads them while
 * it is being set up.
 */
package com.belmera.nightclock.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clock.AnalogClock;

@RunWith(RobolectricTestRunner.class)
public class ActPreviewTest {
    /**
     * The application's default preferences, the same store the activities read, so values
     * committed here are seen when an activity opens.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private ActPreview open() {
        ActPreview act = Robolectric.buildActivity(ActPreview.class).setup().get();
        // Advances the paused main looper by 100 ms, so work the activity posts to the main thread
        // in that time has run before the test looks at its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return act;
    }

    @Test
    public void opensAtStoredFaceAndStoresTheSelectedOneForTheSizeScreen() {
        // commit() writes synchronously, so the value is in place before setup reads it; stored
        // type 8 must show as page 7 because pages count from 0 and types from 1.
        prefs.edit().putInt("clock_dialer_type", 8).commit();
        ViewPager pager = open().findViewById(R.id.clockPager);
        assertEquals(7, pager.getCurrentItem());

        // Choosing page 6 must store 7, the same one-off shift; the default 1 only matters if the
        // key were absent.
        pager.setCurrentItem(6);
        assertEquals(7, prefs.getInt("clock_dialer_type", 1));
        // A fresh size screen must end its clock layout with an AnalogClock, so it draws the face
        // stored here.
        ActClockSize size = Robolectric.buildActivity(ActClockSize.class).setup().get();
        assertTrue(size.clockLayout.getChildAt(size.clockLayout.getChildCount() - 1) instanceof AnalogClock);
    }

    @Test
    public void buttonOpensSettingsAndFinishes() {
        ActPreview act = open();
        act.findViewById(R.id.btnSettings).performClick();
        // getNextStartedActivity takes the intent the shadow recorded from the click.
        assertEquals(ActManage.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void storedColourOrPhotoIsTheBackground() {
        prefs.edit().putInt("color_bgs", 0xFF123456).commit();
        // The colour is an ARGB int and the background must be a ColorDrawable of exactly that
        // value.
        assertEquals(0xFF123456, ((ColorDrawable) open().findViewById(R.id.relPreview).getBackground()).getColor());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 5 bitmap, whose width of 7 later tells the stored photo apart from anything else.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The colour from the first half is still stored, so this half shows that the
        // png_background flag makes the photo win over it; flag 0 is Base64.DEFAULT.
        prefs.edit().putBoolean("png_background", true)
                .putString("bgg_gallery", Base64.encodeToString(png.toByteArray(), 0)).commit();
        // A second open() builds a new activity, which reads the updated keys.
        BitmapDrawable bg = (BitmapDrawable) open().findViewById(R.id.relPreview).getBackground();
        assertEquals(7, bg.getBitmap().getWidth());
    }
}
