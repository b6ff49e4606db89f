/*
 * Shows a live clock face inside a fragment. Creating the view copies every setting from the
 * default shared preferences into fields, derives the radius and centre from the screen size, and
 * hands them with the current Date to an AnalogClockView3 placed in the layout. A handler then
 * calls configure and invalidate on that view once a second with a fresh Date. Setting changes
 * only rewrite the fields, so the view picks them up on the next tick rather than at once.
 */
package app.clock;

import android.content.SharedPreferences;
import android.graphics.Color;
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

public class ClockFragmentThree extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener{
    /**
     * Created anew in each onCreateView and added to relClock; every tick reconfigures this same
     * instance rather than building a new one.
     */
    public AnalogClockView3 clockView;
    public Paint paint ;
    /**
     * Clock centre from the "x" and "y" settings; when a key is absent it falls back to half the
     * screen size by integer division, so a 1081-pixel width gives 540.
     */
    public int centerX;
    public int centerY;
    /**
     * Captured in onCreateView; the radius and the centre fallbacks keep using these values until
     * the view is created again, even when a setting changes later.
     */
    public int screenWidth,screenHeight;
    public RelativeLayout clockLayout;
    public String userName = "ALEX";
    public SharedPreferences preferences;
    /**
     * Created on the thread that runs onCreateView, so each posted tick runs on that thread's
     * looper.
     */
    public Handler handler;
    public boolean displaySecHand;
    public boolean displayDate;
    public boolean displayDay;
    public boolean displayMonthHand;
    public int colorSecHand;
    public int colorClockFont;
    public int colorClock;
    public int colorMinHand;
    public int colorBackground;
    public int clockRadius;
    public int size;
    public String fontName;
    public boolean displayDigital;
    public  boolean displayTimeFormat;
    public boolean displayShadow;
    public int colorHourHand;
    public int num;
    /**
     * Inflates the layout, loads every setting, adds the clock view and starts the one-second
     * refresh. Each call registers this object as a listener and starts its own refresh loop,
     * and onDestroyView ends both.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.clock, viewGroup, false);
       preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // Paired with the unregister in onDestroyView, so the fields only follow setting
            // changes while a view exists.
            preferences.registerOnSharedPreferenceChangeListener(this);
            // Each fallback here matches the one in the same key's branch of
            // onSharedPreferenceChanged, so an absent setting reads the same at start and after a
            // change.
            this.userName = this.preferences.getString("my_name_string", "ALEX");
            this.displaySecHand = this.preferences.getBoolean("display_sec_hand", true);
            this.displayDate = this.preferences.getBoolean("display_date", true);
            this.displayDay = this.preferences.getBoolean("display_day", true);
            this.displayMonthHand = this.preferences.getBoolean("display_month_hand", true);
            this.displayDigital = this.preferences.getBoolean("display_digital", true);
            this.displayShadow = this.preferences.getBoolean("display_shadow", false);
            this.displayTimeFormat = this.preferences.getBoolean("display_time_format", false);
            // The fallback of 10 feeds the radius below: on a 1080-pixel-wide screen, (10 + 1) /
            // 13.0f * 1080 is about 913.8, which the int cast truncates to 913.
            this.size = this.preferences.getInt("size", 10);
            this.fontName = this.preferences.getString("font_name", "1");
            this.colorSecHand = this.preferences.getInt("color_sec_hand", -1048519);
            this.colorClockFont = this.preferences.getInt("color_clock_font", Color.BLACK);
            this.colorClock = this.preferences.getInt("color_clock", Color.WHITE);
            this.colorMinHand = this.preferences.getInt("color_min_hand", -15261654);
            this.colorBackground = this.preferences.getInt("color_bgs", -13684945);
            this.colorHourHand = this.preferences.getInt("color_hour_hand", -15261654);
            this.num = this.preferences.getInt("num", 1);
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(5.0f);
            this.screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            this.screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
            this.centerX = this.preferences.getInt("x", this.screenWidth / 2);
            this.centerY = this.preferences.getInt("y", this.screenHeight / 2);
            this.clockView = new AnalogClockView3(getActivity());
            this.screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            // Clock radius scales with the size setting and the screen width
            this.clockRadius =(int) ((this.size + 1) / 13.0f * this.screenWidth);
            // The cast expects R.layout.clock to declare relClock as a RelativeLayout; the clock
            // view is added to it, not swapped in.
            this.clockLayout = (RelativeLayout) view.findViewById(R.id.relClock);
            // This first configure draws the current time at once, so the face shows before the
            // first one-second tick.
            this.clockView.configure(this.userName, this.centerX, this.centerY, this.clockRadius, new Date(), this.displaySecHand, this.displayDate, this.displayDay, this.displayMonthHand, this.colorSecHand, this.colorClockFont, this.colorClock, this.colorMinHand, this.fontName, this.displayDigital, this.displayTimeFormat, this.displayShadow, this.colorHourHand, this.num);
            this.clockView.invalidate();
            this.clockLayout.setGravity(Gravity.CENTER);
            this.clockLayout.addView(this.clockView);
            // Redraw the clock once per second
            handler = new Handler();
            // The Thread subclass is only handed to the handler as a Runnable and is never
            // started, so its run executes on the handler's thread, not a new one.
            handler.postDelayed(new Thread() {
                public void run() {
                    super.run();
                    // When getActivity() returns null, this tick skips the redraw.
                    if (ClockFragmentThree.this.getActivity() != null) {
                        // Since run already executes on the handler's thread, runOnUiThread runs
                        // this action at once when that thread is the UI thread, and posts it
                        // otherwise.
                        ClockFragmentThree.this.getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // Only the Date is new each tick; every other argument is whatever
                                // onCreateView or the settings listener last stored.
                                ClockFragmentThree.this.clockView.configure(ClockFragmentThree.this.userName, ClockFragmentThree.this.centerX, ClockFragmentThree.this.centerY, ClockFragmentThree.this.clockRadius, new Date(), ClockFragmentThree.this.displaySecHand, ClockFragmentThree.this.displayDate, ClockFragmentThree.this.displayDay, ClockFragmentThree.this.displayMonthHand, ClockFragmentThree.this.colorSecHand, ClockFragmentThree.this.colorClockFont, ClockFragmentThree.this.colorClock, ClockFragmentThree.this.colorMinHand, ClockFragmentThree.this.fontName, ClockFragmentThree.this.displayDigital, ClockFragmentThree.this.displayTimeFormat, ClockFragmentThree.this.displayShadow, ClockFragmentThree.this.colorHourHand, ClockFragmentThree.this.num);
                                ClockFragmentThree.this.clockView.invalidate();
                            }
                        });
                    }
                    // Reposting sits outside the null check, so a tick with no activity still schedules
                    // the next one. Each delay counts from the end of this run, so small lags add
                    // up instead of lining up on whole seconds.
                    handler.postDelayed(this, 1000);
                }
            }, 1000);

        return view;
    }

    /**
     * Copies the changed setting into its field, and the next tick passes it to the view. The
     * literal sits on the left of each equals, so a null key matches no branch and changes
     * nothing.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // The branches are separate ifs, but each key equals only one literal, so at most one
        // field changes per call.
        if ("my_name_string".equals(str)) {
            this.userName = sharedPreferences.getString("my_name_string", "ALEX");
        }
        if ("display_shadow".equals(str)) {
            this.displayShadow = sharedPreferences.getBoolean("display_shadow", false);
        }
        if ("display_time_format".equals(str)) {
            this.displayTimeFormat = sharedPreferences.getBoolean("display_time_format", false);
        }
        if ("display_digital".equals(str)) {
            this.displayDigital = sharedPreferences.getBoolean("display_digital", true);
        }
        if ("display_sec_hand".equals(str)) {
            this.displaySecHand = sharedPreferences.getBoolean("display_sec_hand", true);
        }
        if ("display_date".equals(str)) {
            this.displayDate = sharedPreferences.getBoolean("display_date", true);
        }
        if ("display_day".equals(str)) {
            this.displayDay = sharedPreferences.getBoolean("display_day", true);
        }
        if ("display_month_hand".equals(str)) {
            this.displayMonthHand = sharedPreferences.getBoolean("display_month_hand", true);
        }
        if ("color_hour_hand".equals(str)) {
            this.colorHourHand = sharedPreferences.getInt("color_hour_hand", -15261654);
        }
        if ("color_sec_hand".equals(str)) {
            this.colorSecHand = sharedPreferences.getInt("color_sec_hand", -1048519);
        }
        if ("color_clock_font".equals(str)) {
            this.colorClockFont = sharedPreferences.getInt("color_clock_font", Color.BLACK);
        }
        if ("color_clock".equals(str)) {
            this.colorClock = sharedPreferences.getInt("color_clock", Color.WHITE);
        }
        if ("color_bgs".equals(str)) {
            this.colorBackground = sharedPreferences.getInt("color_bgs", -13684945);
        }
        if ("color_min_hand".equals(str)) {
            this.colorMinHand = sharedPreferences.getInt("color_min_hand", -15261654);
        }
        // Radius is recomputed here, not per tick, and uses the width stored at view creation: a
        // size of 12 gives (12 + 1) / 13.0f, exactly the full screen width.
        if ("size".equals(str)) {
            this.size = sharedPreferences.getInt("size", 10);
            this.clockRadius = (int) ((this.size + 1) / 13.0f * this.screenWidth);
        }
        if ("font_name".equals(str)) {
            this.fontName = sharedPreferences.getString("font_name", "1");
        }
        if ("num".equals(str)) {
            this.num = sharedPreferences.getInt("num", 1);
        }
        // The fallback uses the stored screen size, so removing "y" or "x" returns that axis to
        // the centre on the next tick.
        if ("y".equals(str)) {
            this.centerY = sharedPreferences.getInt("y", this.screenHeight / 2);
        }
        if ("x".equals(str)) {
            this.centerX = sharedPreferences.getInt("x", this.screenWidth / 2);
        }
    }

    /** Stops the one-second redraw and the settings listener that creating the view started. */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A null token clears every pending callback and message on this handler, including the
        // self-reposting tick, so no further tick follows.
        handler.removeCallbacksAndMessages(null);
        // Setting changes no longer update the fields from here until onCreateView registers
        // again.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
