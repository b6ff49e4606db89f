/*
 * Runs ActClockSize under Robolectric. It checks that the screen's controls write the clock
 * position and size to SharedPreferences, and that ActPreview's ClockFragment shows the same
 * values. It also checks that the screen's repeating redraw stops when it is left, and that each
 * move button's text label lies exactly over its button without blocking taps.
 */
package com.belmera.nightclock.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.clock.ClockFragment;

@RunWith(RobolectricTestRunner.class)
public class ActClockSizeTest {
    /**
     * btnUp moves the clock up from the centre by a tenth of the screen height; with h = 800, y
     * becomes 400 - 80 = 320. Seek bar progress 5 is stored under size and gives a smaller radius
     * than the starting one. The preview reads the same stored values, so its ClockFragment ends
     * with the same y and radius.
     */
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
        // Lets the preview attach its fragment before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ClockFragment face = (ClockFragment) preview.getSupportFragmentManager().getFragments().get(0);
        assertEquals(act.clockY, face.posY);
        assertEquals(act.clockRadius, face.clockSizePx);
    }

    @Test
    public void leavingTheScreenStopsItsOneSecondRedraw() {
        // After back and destroy, two seconds of idling run any pending redraw. A next task time
        // of zero then shows nothing is left scheduled, so the one-second redraw does not keep
        // repeating.
        ActivityController<ActClockSize> screen = Robolectric.buildActivity(ActClockSize.class).setup();
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    /**
     * Opens the screen with the intent started by the settings button and makes it visible, so
     * views have laid-out positions and sizes.
     */
    @Test
    public void eachMoveButtonShowsItsWordAndATapOnTheWordStillMovesTheClock() {
        ActManage settings = Robolectric.buildActivity(ActManage.class).setup().get();
        settings.findViewById(R.id.btnClockSize).performClick();
        ActClockSize act = Robolectric.buildActivity(ActClockSize.class,
                shadowOf(settings).getNextStartedActivity()).setup().visible().get();
        View root = act.findViewById(R.id.relClock);
        int[] buttons = {R.id.btnUp, R.id.btnDown, R.id.btnLeft, R.id.btnRight};
        String[] words = {"Up", "Down", "Left", "Right"};
        // Each label is found by its text and must share its button's left, top and non-zero
        // width.
        for (int i = 0; i < 4; i++) {
            View button = act.findViewById(buttons[i]);
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, words[i], View.FIND_VIEWS_WITH_TEXT);
            TextView label = (TextView) found.get(0);
            assertEquals(words[i], label.getText().toString());
            assertEquals(button.getLeft(), label.getLeft());
            assertEquals(button.getTop(), label.getTop());
            assertTrue(label.getWidth() > 0 && label.getWidth() == button.getWidth());
        }

        View right = act.findViewById(R.id.btnRight);
        int x = act.clockX;
        // A tap at the centre of the right button is sent through the root, so it has to pass the
        // label on top and reach the button, moving x by one stepX.
        float cx = right.getLeft() + right.getWidth() / 2f, cy = right.getTop() + right.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, cx, cy, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(x + act.stepX, act.sharedPrefs.getInt("x", 0));
    }
}
