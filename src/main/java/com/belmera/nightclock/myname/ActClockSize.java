/*
 * Shows one clock dialer full screen and lets the user move it with four arrow buttons and resize
 * it with a seek bar, saving x, y and size to the default shared preferences. onCreate loads every
 * setting into fields, builds all nine dialer views and attaches the one selected by
 * clock_dialer_type. updateClock then pushes those fields to that dialer and requests a redraw. A
 * handler reruns updateClock each second, and onSharedPreferenceChanged copies changed preferences
 * back into the fields, so setting changes reach the screen at the next tick or button press.
 * onDestroy stops the timer and the listener.
 */
package com.belmera.nightclock.myname;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import java.util.Date;

import app.clock.ClockView;
import app.clock.AnalogClockView;
import app.clock.ClockView2;
import app.clock.ClockView3;
import app.clock.AnalogClockView2;
import app.clock.AnalogClockView3;
import app.clock.AnalogClock;
import app.clock.ClockView4;
import app.clock.AnalogClockView4;

public class ActClockSize extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {

    public SharedPreferences sharedPrefs;
    /**
     * Created once in onCreate and reused for every x, y and size write.
     */
    public SharedPreferences.Editor prefEditor;

    public String myName = "ROBIN";

    public int clockSize;

    public RelativeLayout clockLayout;

    /**
     * Position handed to the dialer in pixels; it defaults to the middle of the screen and moves
     * in steps of stepX or stepY.
     */
    public int clockX, clockY;

    public int colorSecHand, colorClockFont, colorClock, colorMinHand, colorBgs, colorHourHand;
    /**
     * Display flags and colors are passed unchanged to the dialer's configure on every update.
     */
    public boolean displaySecHand, displayDate, displayDay, displayMonthHand, displayDigital, displayShadow, displayTimeFormat;

    /**
     * stepX and stepY are one tenth of the screen width and height; clockRadius is derived from
     * clockSize and screenWidth.
     */
    public int screenWidth, screenHeight, stepX, stepY, clockRadius;

    public String fontName;

    public Paint clockPaint;

    /**
     * All nine dialers are created in onCreate, but only the one matching clock_dialer_type is
     * added to the layout.
     */
    public ClockView roundDialer;
    public AnalogClockView romanDialer;
    public ClockView2 dotDialer;
    public ClockView3 lineDialer;
    public AnalogClockView2 numberDialer;
    public AnalogClockView3 bezelDialer;
    public AnalogClock arcDialer;
    public ClockView4 gridDialer;
    public AnalogClockView4 plainDialer;

    /**
     * Set from the stored image when png_background is on; otherwise it stays null.
     */
    public Bitmap backgroundBitmap;
    public Handler handler;
    public int num;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.clock_size);

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefEditor = sharedPrefs.edit();

        // Registered before the fields are loaded; unregistered in onDestroy.
        sharedPrefs.registerOnSharedPreferenceChangeListener(this);

        myName = sharedPrefs.getString("my_name_string", "ROBIN");
        displaySecHand = sharedPrefs.getBoolean("display_sec_hand", true);

        displayDate = sharedPrefs.getBoolean("display_date", true);
        displayDay = sharedPrefs.getBoolean("display_day", true);
        displayMonthHand = sharedPrefs.getBoolean("display_month_hand", true);
        displayDigital = sharedPrefs.getBoolean("display_digital", true);
        displayShadow = sharedPrefs.getBoolean("display_shadow", false);
        displayTimeFormat = sharedPrefs.getBoolean("display_time_format", false);

        // Seek bar position 0 to 10; the default 10 gives the largest radius.
        clockSize = sharedPrefs.getInt("size", 10);

        fontName = sharedPrefs.getString("font_name", "1");

        colorSecHand = sharedPrefs.getInt("color_sec_hand", -1048519);
        colorClockFont = sharedPrefs.getInt("color_clock_font", Color.BLACK);
        colorClock = sharedPrefs.getInt("color_clock", Color.WHITE);
        colorMinHand = sharedPrefs.getInt("color_min_hand", -15261654);
        colorBgs = sharedPrefs.getInt("color_bgs", -13684945);
        colorHourHand = sharedPrefs.getInt("color_hour_hand", -15261654);
        num = sharedPrefs.getInt("num", 1);


        clockPaint = new Paint();
        clockPaint.setAntiAlias(true);
        clockPaint.setStyle(Paint.Style.STROKE);
        clockPaint.setStrokeWidth(5);

        roundDialer = new ClockView(getApplicationContext());
        romanDialer = new AnalogClockView(getApplicationContext());
        dotDialer = new ClockView2(getApplicationContext());
        lineDialer = new ClockView3(getApplicationContext());
        numberDialer = new AnalogClockView2(getApplicationContext());
        bezelDialer = new AnalogClockView3(getApplicationContext());
        arcDialer = new AnalogClock(getApplicationContext());
        gridDialer = new ClockView4(getApplicationContext());
        plainDialer = new AnalogClockView4(getApplicationContext());

        //get phone height and width;
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // Example: a 1080 by 1920 pixel display gives stepX 108 and stepY 192, so each arrow press
        // moves the clock a tenth of the screen.
        stepX = screenWidth / 10;
        stepY = screenHeight / 10;

        // Without a saved position the clock starts at the screen middle, for example 540, 960 on
        // that display.
        clockX = sharedPrefs.getInt("x", screenWidth / 2);
        clockY = sharedPrefs.getInt("y", screenHeight / 2);


        // The radius grows linearly with size as (size + 1) / 13 of the width, cast down. Width
        // 1080 with size 10 gives 11/13 × 1080 ≈ 913.8, so 913; size 0 gives 83.
        clockRadius = (int) (((clockSize + 1) / 13.0f) * screenWidth);

        clockLayout = (RelativeLayout) findViewById(R.id.relClock);//ako main rel layout.
        // The stored image is a Base64 string; any exception while decoding or setting it is
        // printed and the layout keeps its current background.
        if (sharedPrefs.getBoolean("png_background", false)) {
            try {
                String imgString = sharedPrefs.getString("bgg_gallery", "");
                byte[] encodeByte = Base64.decode(imgString, Base64.DEFAULT);
                backgroundBitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                Drawable d = new BitmapDrawable(backgroundBitmap);
                clockLayout.setBackgroundDrawable(d);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without an image, the layout is filled with the stored background color, using the
            // same default as colorBgs.
            clockLayout.setBackgroundColor(sharedPrefs.getInt("color_bgs", -13684945));
        }

        // Decodes the stored image a second time into backgroundBitmap; the layout is not touched
        // here.
        if (sharedPrefs.getBoolean("png_background", false)) {
            String b = sharedPrefs.getString("bgg_gallery", "");
            try {
                byte[] encodeByte2 = Base64.decode(b, Base64.DEFAULT);
                backgroundBitmap = BitmapFactory.decodeByteArray(encodeByte2, 0, encodeByte2.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Configures the selected dialer before it is attached, so its first draw already has the
        // loaded settings.
        updateClock();
        int button = sharedPrefs.getInt("clock_dialer_type", 1);
        // Type numbers 1 to 9 pick one dialer; any other value attaches none, and updateClock then
        // configures none either.
        switch (button) {
            case 1:
                clockLayout.addView(roundDialer);
                break;
            case 2:
                clockLayout.addView(romanDialer);
                break;
            case 3:
                clockLayout.addView(dotDialer);
                break;
            case 4:
                clockLayout.addView(lineDialer);
                break;
            case 5:
                clockLayout.addView(numberDialer);
                break;
            case 6:
                clockLayout.addView(bezelDialer);
                break;
            case 7:
                clockLayout.addView(arcDialer);
                break;
            case 8:
                clockLayout.addView(gridDialer);
                break;
            case 9:
                clockLayout.addView(plainDialer);
                break;
        }

        // Created on the main thread, so posted work runs on the main looper.
        handler = new Handler();
        // Redraw the clock once a second
        handler.postDelayed(new Thread() {
            @Override
            public void run() {
                super.run();

                // runOnUiThread executes the update at once, because run already happens on the
                // main thread.
                if (ActClockSize.this.getApplicationContext() != null) {
                    ActClockSize.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateClock();
                        }
                    });
                }
                handler.postDelayed(this, 1000);
            }


        }, 1000);

        ImageButton upButton = (ImageButton) findViewById(R.id.btnUp);
        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bound is checked before moving, so the clock can end up one step past it.
                // Example: radius 913 gives a bound of 456; from y 540 one press reaches 348,
                // after which further presses do nothing.
                if (clockY >= clockRadius / 2) {
                    clockY = clockY - stepY;
                    // The commit also triggers onSharedPreferenceChanged on this registered
                    // listener, which re-reads the same y value.
                    prefEditor.putInt("y", clockY);
                    prefEditor.commit();
                    updateClock();
                }
            }
        });

        ImageButton downButton = (ImageButton) findViewById(R.id.btnDown);
        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the up check: the clock moves down while y is at most the screen
                // height minus half the radius.
                if ((screenHeight - (clockRadius / 2)) >= clockY) {
                    clockY = clockY + stepY;
                    prefEditor.putInt("y", clockY);
                    prefEditor.commit();
                    updateClock();
                }
            }
        });

        ImageButton leftButton = (ImageButton) findViewById(R.id.btnLeft);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the up button, on the x axis with stepX.
                if (clockX >= clockRadius / 2) {
                    clockX = clockX - stepX;
                    prefEditor.putInt("x", clockX);
                    prefEditor.commit();
                    updateClock();
                }
            }
        });

        ImageButton rightButton = (ImageButton) findViewById(R.id.btnRight);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the down button, measured against screenWidth.
                if ((screenWidth - (clockRadius / 2)) >= clockX) {
                    clockX = clockX + stepX;
                    prefEditor.putInt("x", clockX);
                    prefEditor.commit();
                    updateClock();
                }
            }
        });

        SeekBar mSeekBar = (SeekBar) findViewById(R.id.mySeekBar);

        // The range 0 to 10 matches the size values the radius formula expects.
        mSeekBar.setMax(10);
        mSeekBar.setKeyProgressIncrement(1); //controll keyboard



        // Starts at the saved size, so the bar and the drawn radius agree when the screen opens.
        mSeekBar.setProgress(sharedPrefs.getInt("size", 10));

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar mSeekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar mSeekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar mSeekBar, int progress, boolean fromUser) {

                // Saving size also triggers onSharedPreferenceChanged, which updates clockSize and
                // clockRadius from the new value.
                prefEditor.putInt("size", progress);
                prefEditor.commit();
                prefEditor.apply();
                // Uses the clockSize field rather than progress, so the new size counts here only
                // once onSharedPreferenceChanged has refreshed clockSize.
                clockRadius = (int) (((clockSize + 1) / 13.0f) * screenWidth);

                updateClock();

            }
        });

    }

    /**
     * Re-reads clock_dialer_type from preferences and hands the current fields and a fresh Date to
     * the matching dialer, then postInvalidate asks for a redraw. It adds and removes no views, so
     * only the dialer attached in onCreate is on screen.
     */
    public final void updateClock() {

        if (sharedPrefs.getInt("clock_dialer_type", 1) == 1) {
            // Each branch passes the same nineteen arguments, in the same order, to its own dialer
            // class.
            roundDialer.configure(myName, clockX, clockY, clockRadius, new Date(), displaySecHand, displayDate, displayDay, displayMonthHand, colorSecHand, colorClockFont, colorClock, colorMinHand, fontName, displayDigital, displayTimeFormat, displayShadow, colorHourHand, num);
            roundDialer.postInvalidate();

        } else if (sharedPrefs.getInt("clock_dialer_type", 1) == 2) {
            romanDialer.configure(myName, clockX, clockY, clockRadius, new Date(), displaySecHand, displayDate, displayDay, displayMonthHand, colorSecHand, colorClockFont, colorClock, colorMinHand, fontName, displayDigital, displayTimeFormat, displayShadow, colorHourHand, num);
            romanDialer.postInvalidate();
        } else if (sharedPrefs.getInt("clock_dialer_type", 1) == 3) {
            dotDialer.configure(myName, clockX, clockY, clockRadius, new Date(), displaySecHand, displayDate, displayDay, displayMonthHand, colorSecHand, colorClockFont, colorClock, colorMinHand, fontName, displayDigital, displayTimeFormat, displayShadow, colorHourHand, num);
            dotDialer.postInvalidate();
        } else if (sharedPrefs.getInt("clock_dialer_type", 1) == 4) {
            lineDialer.configure(myName, clockX, clockY, clockRadius, new Date(), displaySecHand, displayDate, displayDay, displayMonthHand, colorSecHand, colorClockFont, colorClock, colorMinHand, fontName, displayDigital, displayTimeFormat, displayShadow, colorHourHand, num);
            lineDialer.postInvalidate();
        } else if (sharedPrefs.getInt("clock_dialer_type", 1) == 5) {
            numberDialer.configure(myName, clockX, clockY, clockRadius, new Date(), displaySecHand, displayDate, displayDay, displayMonthHand, colorSecHand, colorClockFont, colorClock, colorMinHand, fontName, displayDigital, displayTimeFormat, displayShadow, colorHourHand, num);
            numberDialer.postInvalidate();
        } else if (sharedPrefs.getInt("clock_dialer_type", 1) == 6) {
            bezelDialer.configure(myName, clockX, clockY, clockRadius, new Date(), displaySecHand, displayDate, displayDay, displayMonthHand, colorSecHand, colorClockFont, colorClock, colorMinHand, fontName, displayDigital, displayTimeFormat, displayShadow, colorHourHand, num);
            bezelDialer.postInvalidate();
        } else if (sharedPrefs.getInt("clock_dialer_type", 1) == 7) {
            arcDialer.configure(myName, clockX, clockY, clockRadius, new Date(), displaySecHand, displayDate, displayDay, displayMonthHand, colorSecHand, colorClockFont, colorClock, colorMinHand, fontName, displayDigital, displayTimeFormat, displayShadow, colorHourHand, num);
            arcDialer.postInvalidate();
        } else if (sharedPrefs.getInt("clock_dialer_type", 1) == 8) {
            gridDialer.configure(myName, clockX, clockY, clockRadius, new Date(), displaySecHand, displayDate, displayDay, displayMonthHand, colorSecHand, colorClockFont, colorClock, colorMinHand, fontName, displayDigital, displayTimeFormat, displayShadow, colorHourHand, num);
            gridDialer.postInvalidate();
        } else if (sharedPrefs.getInt("clock_dialer_type", 1) == 9) {
            plainDialer.configure(myName, clockX, clockY, clockRadius, new Date(), displaySecHand, displayDate, displayDay, displayMonthHand, colorSecHand, colorClockFont, colorClock, colorMinHand, fontName, displayDigital, displayTimeFormat, displayShadow, colorHourHand, num);
            plainDialer.postInvalidate();
        }

    }

    @Override
    public final void onBackPressed() {
        // finish follows super.onBackPressed, and then a fade-in and fade-out pair replaces the
        // default exit animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

    }

    /** Stops the one-second redraw and the settings listener that onCreate started. */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Each known key refreshes its field with the same default used in onCreate, and redraws are
     * left to the next tick or button press. clock_dialer_type, png_background and bgg_gallery are
     * not handled here.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {


        if ("my_name_string".equals(key)) {
            myName = sharedPreferences.getString("my_name_string", "ROBIN");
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
            colorHourHand = sharedPreferences.getInt("color_hour_hand", -15261654);
        }
        if ("color_sec_hand".equals(key)) {
            colorSecHand = sharedPreferences.getInt("color_sec_hand", -1048519);
        }
        if ("color_clock_font".equals(key)) {
            colorClockFont = sharedPreferences.getInt("color_clock_font", Color.BLACK);
        }
        if ("color_clock".equals(key)) {
            colorClock = sharedPreferences.getInt("color_clock", Color.WHITE);
        }
        if ("color_bgs".equals(key)) {
            colorBgs = sharedPreferences.getInt("color_bgs", -13684945);
        }
        if ("color_min_hand".equals(key)) {
            colorMinHand = sharedPreferences.getInt("color_min_hand", -15261654);
        }
        if ("size".equals(key)) {
            clockSize = sharedPreferences.getInt("size", 10);
            // A new size also recomputes the radius with the formula used in onCreate.
            clockRadius = (int) (((clockSize + 1) / 13.0f) * screenWidth);
        }
        if ("font_name".equals(key)) {
            fontName = sharedPreferences.getString("font_name", "1");
        }
        if ("num".equals(key)) {
            num = sharedPreferences.getInt("num", 1);
        }
        // Fired by the arrow buttons' own commits; the field already holds the value read here.
        if ("y".equals(key)) {
            clockY = sharedPreferences.getInt("y", screenHeight / 2);
        }
        if ("x".equals(key)) {
            clockX = sharedPreferences.getInt("x", screenWidth / 2);
        }


    }

}
