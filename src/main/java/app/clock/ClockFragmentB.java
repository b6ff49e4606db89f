/*
 * Puts a ClockView4 into the relClock container of R.layout.clock and refreshes it from settings
 * and the clock time. When the view is created, all settings are copied from the default shared
 * preferences into public fields and the fragment listens for later changes. A main-thread Handler
 * then reposts a tick every second that hands those fields and a new Date to configure and
 * invalidates the view. Changes only rewrite one field each, so they appear on the following tick.
 * Destroying the view stops the tick and the listener.
 */
package app.clock;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.belmera.nightclock.myname.R;

import java.util.Date;

public class ClockFragmentB extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Overwritten in onCreateView before anything is drawn; the "ALEX" fallback there matches this
     * initial value.
     */
    public String userName = "ALEX";
    public boolean displaySecHand,displayDate,displayDay,displayMonthHand,displayDigital,displayShadow,displayTimeFormat;

    public int colorSecHand,colorClockFont,colorClock,colorMinHand,colorBackground,colorHourHand;
    /**
     * Captured only when the view is created; later display changes do not update radius or the
     * default position.
     */
    public int screenWidth, screenHeight;
    /**
     * When "x" or "y" is unset these become the screen centre, e.g. 360 for a 720-pixel-wide
     * screen.
     */
    public int posX,posY;

    public Paint paint;
    public int radius;
    public int clockSize;

    public String fontName;

    public RelativeLayout clockLayout;

    public ClockView4 clockView;
    public int numeralStyle;

    public SharedPreferences preferences;
    /**
     * Bound to the main thread because onCreateView runs there, so the scheduled tick runs on that
     * thread too.
     */
    public Handler handler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.clock, container, false);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Set up before the initial reads; from then on onSharedPreferenceChanged keeps each field
        // in step with its key.
        preferences.registerOnSharedPreferenceChangeListener(this);

        userName = preferences.getString("my_name_string", "ALEX");
        displaySecHand = preferences.getBoolean("display_sec_hand", true);
        displayDate = preferences.getBoolean("display_date", true);
        displayDay = preferences.getBoolean("display_day", true);
        displayMonthHand = preferences.getBoolean("display_month_hand", true);
        displayDigital = preferences.getBoolean("display_digital", true);
        displayShadow = preferences.getBoolean("display_shadow", false);

        displayTimeFormat = preferences.getBoolean("display_time_format", false);

        clockSize = preferences.getInt("size", 10);
        fontName = preferences.getString("font_name", "1");

        colorSecHand = preferences.getInt("color_sec_hand", 0xfff00039);
        colorClockFont= preferences.getInt("color_clock_font", 0xff000000);
        colorClock = preferences.getInt("color_clock", 0xffffffff);
        colorMinHand = preferences.getInt("color_min_hand", 0xff17202a);
        colorBackground = preferences.getInt("color_bgs", 0xff2f2f2f);

        colorHourHand = preferences.getInt("color_hour_hand", 0xff17202a);

        numeralStyle = preferences.getInt("num", 1);

        paint = new Paint();


        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        // Needed before posX, posY and radius below, which use it as default and as scale.
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        posX = preferences.getInt("x", screenWidth/2);
        posY = preferences.getInt("y", screenHeight/2);

        clockView = new ClockView4(getActivity());

        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // The size sets a fraction of screen width: default size 10 on a 720-pixel screen gives
        // 11/13f × 720 = 609.2, cast down to 609; size 12 fills the width exactly.
        radius = ((int)(((clockSize+1)/13f) * screenWidth));

        clockLayout = rootView.findViewById(R.id.relClock);

        // An immediate draw so the clock is not blank during the first 1000 ms before the tick
        // runs.
        clockView.configure(
                userName,
                posX, posY,
                radius,
                new Date(),
                displaySecHand,
                displayDate,
                displayDay,
                displayMonthHand,
                colorSecHand,
                colorClockFont,
                colorClock,
                colorMinHand,
                fontName,
                displayDigital,
                displayTimeFormat,
                displayShadow,
                colorHourHand,
                numeralStyle);

        clockView.invalidate();

        clockLayout.setGravity(Gravity.CENTER);
        clockLayout.addView(clockView);

        handler = new Handler();
        // Redraw the clock once per second
        handler.postDelayed(new Thread() {
            // The Thread is never started; the Handler calls this run() directly on the main
            // thread, treating it as a plain Runnable.
            @Override
            public void run() {
                super.run();
                // A null from getActivity() only skips this redraw. The re-post further down still
                // runs, so ticks continue.
                if(getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        // The tick is already on the main thread, so runOnUiThread runs this body
                        // immediately rather than posting it.
                        @Override
                        public void run() {
                            // Every field is resent with a new Date, which is how preference edits
                            // since the last tick reach the view.
                            clockView.configure(
                                    userName,
                                    posX,
                                    posY,
                                    radius,
                                    new Date(),
                                    displaySecHand,
                                    displayDate,
                                    displayDay,
                                    displayMonthHand,
                                    colorSecHand,
                                    colorClockFont,
                                    colorClock,
                                    colorMinHand,
                                    fontName,
                                    displayDigital,
                                    displayTimeFormat,
                                    displayShadow,
                                    colorHourHand,
                                    numeralStyle);
                            clockView.invalidate();
                        }
                    });
                // Here this refers to the outer tick, so every run re-posts itself; the delay
                // starts after the run ends, so ticks may drift slightly from exact seconds.
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        return rootView;
    }

    /**
     * Invoked for every change in the default preferences; keys that match no branch, and a null
     * key, change nothing. Each fallback equals the one in onCreateView, so removing a key brings
     * back the creation default.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("my_name_string".equals(key)) {
            userName = sharedPreferences.getString("my_name_string", "ALEX");
        }

        if ("display_shadow".equals(key)) {
            displayShadow = sharedPreferences.getBoolean("display_shadow", false);
        }

        if ("display_time_format".equals(key)) {
            displayTimeFormat = sharedPreferences.getBoolean("display_time_format", false);
        }

        if ("display_digital".equals(key)) {
            displayDigital = sharedPreferences.getBoolean("display_digital", true);
        }

        if ("display_sec_hand".equals(key)) {
            displaySecHand = sharedPreferences.getBoolean("display_sec_hand", true);
        }

        if ("display_date".equals(key)) {
            displayDate = sharedPreferences.getBoolean("display_date", true);
        }

        if ("display_day".equals(key)) {
            displayDay = sharedPreferences.getBoolean("display_day", true);
        }

        if ("display_month_hand".equals(key)) {
            displayMonthHand = sharedPreferences.getBoolean("display_month_hand", true);
        }

        if ("color_hour_hand".equals(key)) {
            colorHourHand = sharedPreferences.getInt("color_hour_hand", 0xff17202a);
        }

        if ("color_sec_hand".equals(key)) {
            colorSecHand = sharedPreferences.getInt("color_sec_hand", 0xfff00039);
        }
        if ("color_clock_font".equals(key)) {
            colorClockFont = sharedPreferences.getInt("color_clock_font", 0xff000000);
        }
        if ("color_clock".equals(key)) {
            colorClock = sharedPreferences.getInt("color_clock", 0xffffffff);
        }
        if ("color_bgs".equals(key)) {
            colorBackground = sharedPreferences.getInt("color_bgs", 0xff2f2f2f);
        }
        if ("color_min_hand".equals(key)) {
            colorMinHand = sharedPreferences.getInt("color_min_hand", 0xff17202a);
        }

        if ("size".equals(key)) {
            clockSize = sharedPreferences.getInt("size", 10);
            // Scaled by the width stored at creation; e.g. size 5 on a 720-pixel screen gives 6/13
            // × 720 = 332.3, stored as 332.
            radius = ((int)(((clockSize+1)/13f) * screenWidth));
        }

        if ("font_name".equals(key)) {
            fontName = sharedPreferences.getString("font_name", "1");
        }

        if ("num".equals(key)) {
            numeralStyle = sharedPreferences.getInt("num", 1);
        }

        if ("y".equals(key)) {
            posY = sharedPreferences.getInt("y", screenHeight/2);
        }

        if ("x".equals(key)) {
            posX = sharedPreferences.getInt("x", screenWidth/2);
        }
    }

    /** Stops the one-second redraw and the settings listener that creating the view started. */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A null token clears all pending messages on this handler, so the queued tick cannot run
        // or re-post itself.
        handler.removeCallbacksAndMessages(null);
        // Stops preference changes from updating fields once the view has gone.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
