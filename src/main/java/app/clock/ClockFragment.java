/*
 * Puts a ClockView into the relClock container and refreshes it from settings stored in the
 * default SharedPreferences. When the view is created, each setting is read into a field, the
 * clock is drawn once, and a handler begins a one-second cycle that hands the fields and a new
 * Date to configure before invalidating. onSharedPreferenceChanged updates only the field named by
 * the changed key, so changes show up on the following tick. The cycle and the listener both
 * continue until onDestroyView stops them.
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

public class ClockFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public ClockView clockView;
    public RelativeLayout clockLayout;
    public int posX;
    public int posY;
    public int screenWidth;
    public int screenHeight;
    public SharedPreferences prefs;
    public Handler handler;

    /**
     * clockSizePx is derived from the clockSize setting and screenWidth, and it is what the view
     * actually receives.
     */
    public int clockSize, clockSizePx;
    public String fontName;
    public int secondHandColor, fontColor, clockColor, minuteHandColor, bgColor, hourHandColor, numeralStyle;
    public String userName = "ALEX";
    public boolean showSecondHand;
    public boolean showDate;
    public boolean showDay;
    public boolean showMonthHand;
    public boolean showDigital;
    public boolean showShadow = false;
    public boolean use24Hour = false;
    public Paint paint;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.clock, container, false);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The matching unregister is in onDestroyView; without it, every recreated view would add
        // another listener.
        prefs.registerOnSharedPreferenceChangeListener(this);
        userName = prefs.getString("my_name_string", "ALEX");

        showSecondHand = prefs.getBoolean("display_sec_hand", true);
        showDate = prefs.getBoolean("display_date", true);
        showDay = prefs.getBoolean("display_day", true);
        showMonthHand = prefs.getBoolean("display_month_hand", true);
        showDigital = prefs.getBoolean("display_digital", true);
        showShadow = prefs.getBoolean("display_shadow", false);
        use24Hour = prefs.getBoolean("display_time_format", false);

        // The default of 10 makes the clock 11/13 of the screen width, as computed for clockSizePx
        // below.
        clockSize = prefs.getInt("size", 10);

        fontName = prefs.getString("font_name", "1");
        secondHandColor = prefs.getInt("color_sec_hand", 0xFFF00039);
        fontColor = prefs.getInt("color_clock_font", 0xFF000000);
        clockColor = prefs.getInt("color_clock", 0xFFFFFFFF);
        minuteHandColor = prefs.getInt("color_min_hand", 0xFF17202A);
        bgColor = prefs.getInt("color_bgs", 0xFF2F2F2F);
        hourHandColor = prefs.getInt("color_hour_hand", 0xFF17202A);

        numeralStyle = prefs.getInt("num", 1);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();

        posX = prefs.getInt("x", screenWidth / 2);
        posY = prefs.getInt("y", screenHeight / 2);

        clockView = new ClockView(getActivity());

        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        // Pixel size = (clockSize + 1) / 13 * screenWidth, truncated to int; e.g. size 4 on a
        // 720-pixel screen gives 5 / 13 * 720 = 276.9, stored as 276. The float literal keeps the
        // division from truncating to 0 for sizes below 12.
        clockSizePx = (int) ((clockSize + 1) / 13f * screenWidth);

        clockLayout = (RelativeLayout) view.findViewById(R.id.relClock);

        // The first draw uses the current time, so the clock is visible before the first tick.
        clockView.configure(userName, posX, posY, clockSizePx, new Date(), showSecondHand, showDate, showDay, showMonthHand,
                secondHandColor, fontColor, clockColor, minuteHandColor, fontName, showDigital, use24Hour, showShadow, hourHandColor, numeralStyle);

        clockView.invalidate();
        clockLayout.setGravity(Gravity.CENTER);
        clockLayout.addView(clockView);

        // Redraw the clock once a second
        handler = new Handler();
        // The posted run executes on the main looper the handler was created on and reposts itself
        // every 1000 ms, so only removing callbacks from this handler ends it.
        handler.postDelayed(new Thread() {
            @Override
            public void run() {
                super.run();
                // After detach getActivity is null and the redraw is skipped, but the loop still
                // reposts.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The fields are read on every tick, so values changed by the settings
                            // listener reach the view here.
                            clockView.configure(userName, posX, posY, clockSizePx, new Date(),
                                    showSecondHand, showDate, showDay, showMonthHand, secondHandColor,
                                    fontColor, clockColor, minuteHandColor, fontName, showDigital, use24Hour, showShadow, hourHandColor, numeralStyle);
                            clockView.invalidate();
                        }
                    });
                }
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        return view;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Defaults here match onCreateView, so clearing a key restores the same value a fresh
        // start would use; at most one branch can match a given key.
        if ("my_name_string".equals(key)) {
            userName = prefs.getString("my_name_string", "ALEX");
        }

        if ("display_shadow".equals(key)) {
            showShadow = prefs.getBoolean("display_shadow", false);
        }
        if ("display_time_format".equals(key)) {
            use24Hour = prefs.getBoolean("display_time_format", false);
        }
        if ("display_digital".equals(key)) {
            showDigital = prefs.getBoolean("display_digital", true);
        }
        if ("display_sec_hand".equals(key)) {
            showSecondHand = prefs.getBoolean("display_sec_hand", true);
        }
        if ("display_date".equals(key)) {
            showDate = prefs.getBoolean("display_date", true);
        }
        if ("display_day".equals(key)) {
            showDay = prefs.getBoolean("display_day", true);
        }
        if ("display_month_hand".equals(key)) {
            showMonthHand = prefs.getBoolean("display_month_hand", true);
        }
        if ("color_hour_hand".equals(key)) {
            hourHandColor = prefs.getInt("color_hour_hand", 0xFF17202A);
        }
        if ("color_sec_hand".equals(key)) {
            secondHandColor = prefs.getInt("color_sec_hand", 0xFFF00039);
        }
        if ("color_clock_font".equals(key)) {
            fontColor = prefs.getInt("color_clock_font", 0xFF000000);
        }
        if ("color_clock".equals(key)) {
            clockColor = prefs.getInt("color_clock", 0xFFFFFFFF);
        }
        if ("color_bgs".equals(key)) {
            bgColor = prefs.getInt("color_bgs", 0xFF2F2F2F);
        }
        if ("color_min_hand".equals(key)) {
            minuteHandColor = prefs.getInt("color_min_hand", 0xFF17202A);
        }
        if ("size".equals(key)) {
            clockSize = prefs.getInt("size", 10);
            // screenWidth here is the width captured at view creation.
            clockSizePx = (int) ((clockSize + 1) / 13f * screenWidth);
        }
        if ("font_name".equals(key)) {
            fontName = prefs.getString("font_name", "1");
        }
        if ("num".equals(key)) {
            numeralStyle = prefs.getInt("num", 1);
        }
        if ("y".equals(key)) {
            posY = prefs.getInt("y", screenHeight / 2);
        }
        if ("x".equals(key)) {
            posX = prefs.getInt("x", screenWidth / 2);
        }

    }

    /** Stops the one-second redraw and the settings listener that creating the view started. */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A null token clears all pending callbacks and messages, ending the self-reposting tick.
        handler.removeCallbacksAndMessages(null);
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }
}
