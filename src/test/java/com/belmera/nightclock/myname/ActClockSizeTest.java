package com.belmera.nightclock.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.clock.ClockFragment;

@RunWith(RobolectricTestRunner.class)
public class ActClockSizeTest {
    @Test
    public void upMovesByATenthAndSeekBarShrinksTheFaceAsThePreviewShowsIt() {
        ActClockSize act = Robolectric.buildActivity(ActClockSize.class).setup().get();
        SharedPreferences prefs = act.sharedPrefs;
        int h = act.screenHeight, radius = act.clockRadius;

        act.findViewById(R.id.btnUp).performClick();
        assertEquals(h / 2 - h / 10, prefs.getInt("y", 0));

        ((SeekBar) act.findViewById(R.id.mySeekBar)).setProgress(5);
        assertEquals(5, prefs.getInt("size", 10));
        assertTrue(act.clockRadius < radius);

        ActPreview preview = Robolectric.buildActivity(ActPreview.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ClockFragment face = (ClockFragment) preview.getSupportFragmentManager().getFragments().get(0);
        assertEquals(act.clockY, face.posY);
        assertEquals(act.clockRadius, face.clockSizePx);
    }
}
