/*
 * Robolectric test of the nine clock fragments: each is added to a new activity, its face view
 * class is checked, and the face is drawn onto a recording canvas to check disc colour, name,
 * numerals and font taken from preferences. It then changes preferences, lets the main looper run
 * one second and checks that the next draw uses them, including where the numerals sit. Finally it
 * removes the fragment and expects nothing left scheduled, so the face's repeating redraw must
 * stop with its view.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClockFacesTest {
    /**
     * Keeps what a face draws: its texts and where, the last text's font asset and the first
     * disc's colour.
     */
    static class Recorder extends Canvas {
        /**
         * Every text in drawing order; the checks only test whether a text is present.
         */
        final List<String> texts = new ArrayList<>();
        /**
         * Keyed by text, so a text drawn twice keeps its last position.
         */
        final Map<String, float[]> places = new HashMap<>();
        /**
         * Overwritten by each drawText, so it holds the font of the last text drawn, or null when
         * that paint had no typeface.
         */
        String font;
        /**
         * Boxed so that null means no circle has been drawn yet.
         */
        Integer discColor;

        Recorder() {
            // A backing bitmap lets the base Canvas take any draw call not overridden here.
            super(Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            places.put(text, new float[] {x, y});
            Typeface face = paint.getTypeface();
            // ShadowTypeface keeps the description a typeface was created from; its family name is
            // what the test compares with asset names such as font_14.TTF.
            font = face == null ? null : ((ShadowTypeface) Shadow.extract(face)).getFontDescription().getFamilyName();
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            // Only the first circle counts; later circles do not replace its colour.
            if (discColor == null) {
                discColor = paint.getColor();
            }
        }
    }

    static Recorder draw(Fragment fragment) {
        Recorder recorder = new Recorder();
        ((ViewGroup) fragment.getView()).getChildAt(0).draw(recorder);
        return recorder;
    }

    @Test
    public void eachFragmentShowsItsFaceWithStoredSettingsAndTakesChangesOnTheNextTick() {
        Fragment[] fragments = {new ClockFragment(), new ClockAltFragment(), new ClockThirdFragment(),
                new ClockFragmentOne(), new ClockFragmentTwo(), new ClockFragmentThree(),
                new ClockFragmentA(), new ClockFragmentB(), new ClockFragmentC()};
        // Expected face class for each fragment, matched by index.
        Class<?>[] faces = {ClockView.class, AnalogClockView.class, ClockView2.class, ClockView3.class,
                AnalogClockView2.class, AnalogClockView3.class, AnalogClock.class, ClockView4.class, AnalogClockView4.class};
        for (int i = 0; i < fragments.length; i++) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            // Stored before the fragment is added, so the very first draw must already show these
            // settings.
            prefs.edit().putString("my_name_string", "ROBIN").putInt("color_clock", 0xFF336699)
                    .putString("font_name", "14").putInt("num", 2).commit();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragments[i]).commitNow();
            View face = ((ViewGroup) fragments[i].getView()).getChildAt(0);
            String name = faces[i].getSimpleName();
            // Each message names the face, so a failure shows which one broke.
            assertEquals(name, faces[i], face.getClass());

            Recorder shown = draw(fragments[i]);
            assertEquals(name, 0xFF336699, (int) shown.discColor);
            assertTrue(name, shown.texts.contains("ROBIN"));
            // num 2 is expected to give the numeral XII here, and num 1 the figure 12 after the
            // tick.
            assertTrue(name, shown.texts.contains("XII"));
            assertEquals(name, "font_14.TTF", shown.font);

            prefs.edit().putString("font_name", "10").putInt("num", 1).putString("my_name_string", "SAM").commit();
            // One second of main-looper time runs the face's scheduled redraw, which must reread
            // the changed preferences.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Recorder ticked = draw(fragments[i]);
            assertTrue(name, ticked.texts.contains("12"));
            assertFalse(name, ticked.texts.contains("XII"));
            // font_name 10 is expected to map to its own asset, with a different name and
            // extension from 14.
            assertEquals(name, "font_10.otf", ticked.font);
            assertTrue(name, ticked.texts.contains("SAM"));
            // The numerals go round the dial: 12 above 6, and 3 right of 9.
            assertTrue(name, ticked.places.get("12")[1] < ticked.places.get("6")[1]);
            assertTrue(name, ticked.places.get("3")[0] > ticked.places.get("9")[0]);

            // Once the view is gone its one-second redraw is gone too.
            activity.getSupportFragmentManager().beginTransaction().remove(fragments[i]).commitNow();
            // Two seconds would cover at least one more redraw if the face still scheduled one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Duration.ZERO means nothing is left queued on the main looper.
            assertEquals(name, Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }
}
