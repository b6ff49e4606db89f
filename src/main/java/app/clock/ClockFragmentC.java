/*
 * Shows an AnalogClockView4 inside the relClock container of R.layout.clock and keeps it current.
 * onCreateView reads all settings from the default shared preferences into fields, subscribes to
 * their changes, and draws once. It then starts a main-thread Handler tick that every second calls
 * configure with the fields and a fresh Date, then invalidates. A preference change updates only
 * its own field, so it shows on the next tick. onDestroyView removes the tick and the
 * subscription.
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

public class ClockFragmentC extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set again in onCreateView before the first draw; the fallback there is the same "ALEX".
     */
    public String userName = "ALEX";
    public boolean displaySecHand,displayDate,displayDay,displayMonthHand,displayDigital,displayShadow,displayTimeFormat;


    public int colorSecHand,colorClockFont,colorClock,colorMinHand,colorBackground,colorHourHand;
    /**
     * Taken once at view creation; radius and the default position depend on them and are not
     * refreshed if the display later changes size.
     */
    public int screenWidth, screenHeight;
    /**
     * With no "x" or "y" stored these default to the screen centre, e.g. 720 on a 1440-pixel-wide
     * screen.
     */
    public int posX,posY;

    public Paint paint;
    public int radius;
    public int clockSize;

    public String fontName;

    public RelativeLayout clockLayout;

    public AnalogClockView4 clockView;
    public int numeralStyle;

    public SharedPreferences preferences;
    /**
     * Created on the main thread inside onCreateView, so the tick it posts also runs there.
     */
    public Handler handler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.clock, container, false);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Registered ahead of the initial reads; every later change is copied into its field by
        // onSharedPreferenceChanged.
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

        // Must come before posX, posY and radius, which take their default and scale from it.
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        posX = preferences.getInt("x", screenWidth/2);
        posY = preferences.getInt("y", screenHeight/2);

        clockView = new AnalogClockView4(getActivity());

        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Size gives a linear share of screen width: default size 10 on a 1440-pixel screen yields
        // 11/13f × 1440 = 1218.5, truncated to 1218; size 12 equals the full width.
        radius = ((int)(((clockSize+1)/13f) * screenWidth));

        clockLayout = rootView.findViewById(R.id.relClock);

        // Draws at once with the current time, since the first tick only fires after 1000 ms.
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
            // The Handler invokes this run() itself on the main thread; the Thread is never
            // started, so it acts only as a Runnable.
            @Override
            public void run() {
                super.run();
                // If getActivity() returns null this redraw is skipped, but the tick still re-posts
                // itself below.
                if(getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        // With the tick already on the main thread, runOnUiThread executes this
                        // body straight away.
                        @Override
                        public void run() {
                            // Sending every field with a new Date each tick is what makes
                            // preference changes since the last tick visible.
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
                // Here this is the outer tick, so each run queues the next; timing restarts after
                // each run, so ticks may drift slightly from wall-clock seconds.
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        return rootView;
    }

    /**
     * Runs for each change in the default preferences; unmatched keys and a null key leave the
     * fields alone. The fallbacks match onCreateView, so a removed key returns its field to the
     * creation default.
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
            // Uses the width captured at creation; e.g. size 3 on a 1440-pixel screen gives 4/13 ×
            // 1440 = 443.1, stored as 443.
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
        // Passing null drops every pending message for this handler, so the queued tick never runs
        // or re-posts.
        handler.removeCallbacksAndMessages(null);
        // Ends field updates from preference changes once the view is gone.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
