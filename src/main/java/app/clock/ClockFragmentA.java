/*
 * Hosts an AnalogClock inside the relClock container of R.layout.clock and keeps it supplied with
 * settings and the current time. onCreateView copies every setting from the default shared
 * preferences into fields, registers the fragment as a change listener, draws once, and starts a
 * main-thread Handler tick. Each second that tick passes the fields and a fresh Date to configure
 * and invalidates the view. The listener only rewrites the field for the changed key, so an edit
 * shows up on the next tick. onDestroyView cancels the tick and unregisters the listener.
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

/**
 * Fragment that puts an AnalogClock into R.layout.clock. It copies the display settings from
 * the default shared preferences into fields and passes them to the view once per second.
 */
public class ClockFragmentA extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Replaced in onCreateView before the first configure call; the same "ALEX" fallback is used
     * when the key is missing.
     */
    public String userName = "ALEX";
    public boolean displaySecHand,displayDate,displayDay,displayMonthHand,displayDigital,displayShadow,displayTimeFormat;

    public int colorSecHand,colorClockFont,colorClock,colorMinHand,colorBackground,colorHourHand;
    /**
     * Read once when the view is created; radius and the default position derive from these and
     * are not refreshed if the display size changes later.
     */
    public int screenWidth, screenHeight;
    /**
     * Fall back to the screen centre when "x" or "y" is unset, e.g. 540 on a 1080-pixel-wide
     * screen.
     */
    public int posX,posY;

    public Paint paint;
    public int radius;
    public int clockSize;

    public String fontName;

    public RelativeLayout clockLayout;

    public AnalogClock clockView;
    public int numeralStyle;

    public SharedPreferences preferences;
    /**
     * Created in onCreateView, which runs on the main thread, so the tick it schedules also runs
     * there.
     */
    public Handler handler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.clock, container, false);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Registered before the initial reads; afterwards each changed key reaches its field
        // through onSharedPreferenceChanged.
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

        // Has to be read before posX, posY and radius, whose defaults and formula use it.
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        posX = preferences.getInt("x", screenWidth/2);
        posY = preferences.getInt("y", screenHeight/2);

        clockView = new AnalogClock(getActivity());

        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Size maps linearly to a share of screen width: with the default size 10 on a 1080-pixel
        // screen, 11/13f × 1080 = 913.8, truncated to 913; size 12 gives the full width.
        radius = ((int)(((clockSize+1)/13f) * screenWidth));

        clockLayout = rootView.findViewById(R.id.relClock);

        // Drawing once now means the clock shows the current time before the first tick, which
        // fires only after 1000 ms.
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
            // The Thread is only used as a Runnable: the Handler calls its run() directly and it
            // is never started as a separate thread.
            @Override
            public void run() {
                super.run();
                // When getActivity() returns null the redraw is skipped, but the re-post below
                // still keeps the loop going.
                if(getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        // Because the tick already runs on the main thread, runOnUiThread executes
                        // this body at once instead of queueing it.
                        @Override
                        public void run() {
                            // All fields are sent again with a new Date, so any preference change
                            // since the last tick takes effect here.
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
                // Here this is the outer tick, so each run schedules the next; the 1000 ms count
                // starts after this run, so ticks can drift slightly from wall-clock seconds.
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        return rootView;
    }

    /**
     * Called on each change to the default preferences; a key with no matching branch, or a null
     * key, leaves every field as it was. The fallbacks repeat those in onCreateView, so a removed
     * key restores the creation-time default.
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
            // Uses the width captured at creation; e.g. size 5 on a 1080-pixel screen gives 6/13 ×
            // 1080 = 498.5, stored as 498.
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
        // Null removes every pending message on this handler, so the queued tick never runs and
        // cannot re-post itself.
        handler.removeCallbacksAndMessages(null);
        // Without this the fragment would keep taking preference changes after its view is gone.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
