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
import java.util.List;

import drawing.TextAlignHelper;
import geometry.PolarCoordY;

@RunWith(RobolectricTestRunner.class)
public class ClockFacesTest {
    /** Keeps what a face draws: its texts, the last text's font asset and the first disc's colour. */
    static class Recorder extends Canvas {
        final List<String> texts = new ArrayList<>();
        String font;
        Integer discColor;

        Recorder() {
            super(Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            Typeface face = paint.getTypeface();
            font = face == null ? null : ((ShadowTypeface) Shadow.extract(face)).getFontDescription().getFamilyName();
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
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
        Class<?>[] faces = {ClockView.class, AnalogClockView.class, ClockView2.class, ClockView3.class,
                AnalogClockView2.class, AnalogClockView3.class, AnalogClock.class, ClockView4.class, AnalogClockView4.class};
        for (int i = 0; i < fragments.length; i++) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            prefs.edit().putString("my_name_string", "ROBIN").putInt("color_clock", 0xFF336699)
                    .putString("font_name", "14").putInt("num", 2).commit();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragments[i]).commitNow();
            View face = ((ViewGroup) fragments[i].getView()).getChildAt(0);
            String name = faces[i].getSimpleName();
            assertEquals(name, faces[i], face.getClass());

            Recorder shown = draw(fragments[i]);
            assertEquals(name, 0xFF336699, (int) shown.discColor);
            assertTrue(name, shown.texts.contains("ROBIN"));
            assertTrue(name, shown.texts.contains("XII"));
            assertEquals(name, "font_14.TTF", shown.font);

            prefs.edit().putString("font_name", "10").putInt("num", 1).commit();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Recorder ticked = draw(fragments[i]);
            assertTrue(name, ticked.texts.contains("12"));
            assertFalse(name, ticked.texts.contains("XII"));
            assertEquals(name, "font_10.otf", ticked.font);
        }
    }

    @Test
    public void geometryHelpersGiveCosineSineAndTextX() {
        assertEquals(-1.0, androidx.recyclerview.widget.o_2.a(180, 50, 50), 1e-9);
        assertEquals(0.5, androidx.recyclerview.widget.o_2.a(-300, 0, 0), 1e-9);
        // Only r2 and y2 count: 10 * sin(90) + 5.
        assertEquals(15.0, PolarCoordY.polarY(90, 99, 99, 10, 5), 1e-9);
        assertEquals(-3.0, PolarCoordY.polarY(-90, 0, 0, 8, 5), 1e-9);
        // r * cos + cx, whatever the paint and angle.
        assertEquals(8.0, TextAlignHelper.textX(null, 180, 10, 0.5, 3), 1e-9);
    }
}
