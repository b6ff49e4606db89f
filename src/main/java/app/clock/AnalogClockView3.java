/*
 * Paints an analog clock face, with optional date and label text, for one stored moment rather
 * than a live clock. configure must run first: it copies the geometry, colors, display flags and
 * time into fields, loads the typeface and creates the single Paint that every drawing step
 * reuses. onDraw then draws the face, dial markers and numerals, the optional text boxes and the
 * hands, and calls setBoolSecHand for the second hand. Because that one Paint is reconfigured step
 * by step, each block sets its own color, style and stroke width before drawing.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import geometry.PolarCoordY;
import drawing.TextAlignHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The numeric fields are filled only by configure, and paint stays null until then, so an
 * unconfigured view draws nothing.
 */
public final class AnalogClockView3 extends View {
    public int hourHandColor;
    public int faceColor;
    public int minuteHandColor;
    public int markerColor;
    public int secondHandColor;
    public float centerX;
    public float centerY;
    public int radius;
    public Paint paint;
    /**
     * The boxed Booleans hasShadow and is24Hour are unboxed in onDraw, so they must be non-null
     * once paint exists.
     */
    public Boolean hasShadow;
    public String label = "ALEX";
    /**
     * Holds the time given to configure, and every read in onDraw and setBoolSecHand comes from
     * it, so the hands move only when configure is called again with a new Date.
     */
    public Calendar calendar = Calendar.getInstance();
    public Boolean is24Hour;
    public String fontName;
    public Typeface fontTypeface;
    public int numeralStyle;
    public boolean showSecondHand;
    public boolean showDayOfMonth;
    public boolean showDayOfWeek;
    public boolean showMonth;
    public boolean showDigitalTime;

    /**
     * Takes width and height as the center point, not as view size, and scale2 as the dial
     * diameter.
     */
    public final void configure(String wfLabel, float width, float height, int scale2, Date cal, boolean boolSecHand, boolean boolShowDayOfMonth, boolean boolShowDayOfWeek
            , boolean boolShowMonth, int color, int color2, int colorBg, int colorSecHand, String fontName, Boolean boolShowDigitalTime, Boolean bool24Hour, Boolean hasShadow, int colorHourHand, int numeralStyle) {

        label = wfLabel;
        is24Hour = bool24Hour;
        centerX = width;
        this.hasShadow = hasShadow;
        showDigitalTime = boolShowDigitalTime;
        centerY = height;
        this.numeralStyle = numeralStyle;
        // Integer division: a scale2 of 401 gives a radius of 200, and all later sizes scale from
        // this value.
        radius = scale2 / 2;
        showSecondHand = boolSecHand;
        showDayOfMonth = boolShowDayOfMonth;
        showDayOfWeek = boolShowDayOfWeek;
        showMonth = boolShowMonth;

        minuteHandColor = color;
        markerColor = color2;
        faceColor = colorBg;
        secondHandColor = colorSecHand;
        hourHandColor = colorHourHand;
        this.fontName = fontName;

        // Copies the Date into the reused Calendar instance rather than keeping the Date.
        calendar.setTime(cal);

        // A fresh Paint per configure call discards any shadow, path effect or alpha left by an
        // earlier draw.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        // Maps the keys "1" to "20" to bundled asset fonts. Any other key leaves fontTypeface as
        // it was, which is null on the first call. A null fontName throws NullPointerException and
        // a missing asset throws at load; the catch below logs both and continues.
        try {
            if (fontName.equals("1")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_1.otf");
            } else if (fontName.equals("2")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_2.ttf");
            } else if (fontName.equals("3")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_3.ttf");
            } else if (fontName.equals("4")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_4.otf");
            } else if (fontName.equals("5")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_5.otf");
            } else if (fontName.equals("6")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_6.ttf");
            } else if (fontName.equals("7")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_7.ttf");
            } else if (fontName.equals("8")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_8.otf");
            } else if (fontName.equals("9")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_9.otf");
            } else if (fontName.equals("10")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_10.otf");
            } else if (fontName.equals("11")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_11.otf");
            } else if (fontName.equals("12")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_12.ttf");
            } else if (fontName.equals("13")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_13.ttf");
            } else if (fontName.equals("14")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_14.TTF");
            } else if (fontName.equals("15")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_15.ttf");
            } else if (fontName.equals("16")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_16.ttf");
            } else if (fontName.equals("17")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_17.otf");
            } else if (fontName.equals("18")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_18.ttf");
            } else if (fontName.equals("19")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_19.otf");
            } else if (fontName.equals("20")) {
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font_20.ttf");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // With a null typeface, Paint falls back to its default font.
            paint.setTypeface(fontTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public AnalogClockView3(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Guards against drawing before configure has built the paint.
        if (paint == null)
            return;
        Paint bgPaint = new Paint();
        bgPaint.setColor(faceColor);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The face disc extends 10% past the marker ring: with radius 200 it is drawn at 220, so
        // markers at 200 and the text inside stay on the disc.
        canvas.drawCircle(centerX, centerY, (int) (radius + (radius * 0.1)), bgPaint);

        // The shadow color inverts each RGB channel and keeps the face alpha. ~x & 0xff equals 255
        // - x, so a red of 0x20 gives 0xDF.
        if (hasShadow) {
            int alpha = Color.alpha(faceColor);
            int red = Color.red(faceColor);
            int blue = Color.blue(faceColor);
            int green = Color.green(faceColor);
            int i = ~red;
            int i1 = ~green;
            int i2 = ~blue;
            // shadow in the inverted face color
            paint.setShadowLayer(3.0f, 1.0f, 2.0f, Color.argb(alpha, i & 0xff, i1 & 0xff, i2 & 0xff));
        } else {
            // A zero radius removes any shadow layer left on the shared paint from an earlier
            // draw.
            paint.setShadowLayer(0, 0, 0, Color.DKGRAY);

        }

        Paint.FontMetrics afontMetrics = new Paint.FontMetrics();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.getFontMetrics(afontMetrics);
        paint.setColor(markerColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(markerColor);
        paint.setAntiAlias(true);
        // Integer division: radii under 50 give a zero stroke width, and under 100 a zero corner
        // radius.
        paint.setStrokeWidth(radius / 50);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(radius / 100));

        // dial markers and numerals
        for (int i = 0; i <= 60; i++) {

            // i runs 0 to 60 inclusive, six degrees per step, and the -π/2 offset puts i = 0 at
            // the top, since canvas y grows downward. Both i = 0 and i = 60 land at the top: i =
            // 60 supplies the twelve numeral, and i = 0 draws only the dot.
            double angle = (Math.PI * i) / 30.0 - Math.PI / 2;
            int xc = (int) ((radius) * Math.cos(angle) + centerX);
            int yc = (int) ((radius) * Math.sin(angle) + centerY);
            // Every fifth position is an hour: it gets a larger dot and, except at i = 0, a
            // numeral at 0.8 radius.
            if (i % 5 == 0) {
                this.paint.setTextSize(radius / 4);
                if (i != 0) {
                    String label = "";
                    Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
                    this.paint.setTextAlign(Paint.Align.CENTER);
                    this.paint.getFontMetrics(fontMetrics);
                    // numeralStyle 1 gives Arabic digits (i / 5, so 1 to 12). Every other value
                    // gives Roman numerals.
                    if (numeralStyle == 1) {
                        label = label + (i / 5);
                    } else {

                        if (i / 5 == 1) {
                            label = "I";
                        } else if (i / 5 == 2) {
                            label = "II";
                        } else if (i / 5 == 3) {
                            label = "III";
                        } else if (i / 5 == 4) {
                            label = "IV";
                        } else if (i / 5 == 5) {
                            label = "V";
                        } else if (i / 5 == 6) {
                            label = "VI";
                        } else if (i / 5 == 7) {
                            label = "VII";
                        } else if (i / 5 == 8) {
                            label = "VIII";
                        } else if (i / 5 == 9) {
                            label = "IX";
                        } else if (i / 5 == 10) {
                            label = "X";
                        } else if (i / 5 == 11) {
                            label = "XI";
                        } else if (i / 5 == 12) {
                            label = "XII";

                        }

                    }
                    double degrees = ValueHelper.indexToAngle(i, 60.0F, 360.0F, 90.0F);
                    // Subtracting (ascent + descent) / 2 moves the baseline so the glyphs center
                    // on the point. With ascent -40 and descent 10 the shift is +15, since ascent
                    // is negative above the baseline.
                    canvas.drawText(label, (float) (0.8F * radius * CosineHelper.cosDeg(degrees, 0.8F * radius, centerX) + centerX),
                            -(fontMetrics.ascent + fontMetrics.descent) / 2.0F + (float) (0.8F * this.radius * SineHelper.sinDeg(degrees, 0.8F * this.radius, centerY) + centerY),
                            this.paint);
                }
                this.paint.setAntiAlias(true);
                canvas.drawCircle(xc, yc, radius / 40, paint);
            } else {
                // Minute dots are drawn at radius / 70. The width set after drawing carries into
                // the next loop pass and past the loop until text size and later blocks reset the
                // state.
                paint.setStrokeWidth(radius / 50);
                canvas.drawCircle(xc, yc, radius / 70, paint);
                paint.setStrokeWidth(radius / 25);
            }
        }

        // Shared text size for the label, month, day and weekday boxes drawn below.
        this.paint.setTextSize(radius / 8);

        if (showDigitalTime) {
            Date currentLocalTime = calendar.getTime();
            SimpleDateFormat date = null;
            // SimpleDateFormat uses the default locale, so the AM/PM marker follows the device
            // language.
            if (is24Hour) {

                // "HH" gives hours 00-23, so midnight shows as 00. "hh" gives 01-12 with an AM/PM
                // marker.
                date = new SimpleDateFormat("HH:mm");
            } else {

                date = new SimpleDateFormat("hh:mm a");

            }

            String localTime = date.format(currentLocalTime);
            Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.getFontMetrics(fontMetrics);
            this.paint.setColor(markerColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 100);
            // The position is computed at 90 degrees and half the radius, and the same
            // baseline-centering shift as the numerals is added.
            int x = (int) (CosineHelper.cosDeg(90.0, 0.5F * this.radius, centerX) * (0.5F * this.radius) + centerX);
            int y = (int) (PolarCoordY.polarY(90.0, 0.5F * this.radius, centerY, 0.5F * this.radius, centerY)
                    + -(fontMetrics.ascent + fontMetrics.descent) / 2.0F);

            this.paint.setStyle(Paint.Style.FILL);
            // This alpha lasts only until the next setColor, which replaces the whole ARGB value.
            this.paint.setAlpha(180);
            // Draws the label field at this spot. The formatted localTime string is computed but
            // not passed to drawText.
            canvas.drawText(label, x, y, this.paint);
        }
        if (showMonth) {
            // Calendar.MONTH is zero-based (0 to 11), so it indexes the twelve-entry array
            // directly.
            int month = calendar.get(Calendar.MONTH);
            String monthFormat = "";
            String[] months = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL",
                    "AUG", "SEP", "OCT", "NOV", "DEC"};
            monthFormat = months[month];
            Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.getFontMetrics(fontMetrics);
            this.paint.setColor(markerColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(radius / 100);

            // Half-width of the box, measured with a leading space so the box is a little wider
            // than the text it holds.
            float totalPaddingWidth = paint.measureText(" " + monthFormat) / 2;
            // The box rises one text size above the baseline y, so it sits over the glyphs rather
            // than centering on them.
            float totalPaddingHeight = paint.getTextSize();
            double cosFactor = CosineHelper.cosDeg(180.0, 0.5F * this.radius, centerX);
            float Leftx = (int) TextAlignHelper.textX(paint, 180, 0.5F * this.radius, cosFactor, centerX
            );
            float y = (int) (PolarCoordY.polarY(180.0, 0.5F * this.radius, centerY, 0.5F * this.radius, centerY)
                    + -(fontMetrics.ascent + fontMetrics.descent) / 2.0F);

            // The month box is filled red with white text, unlike the day boxes, which take the
            // marker color as an outline.
            paint.setColor(Color.RED);
            canvas.drawRect(Leftx - totalPaddingWidth, y - totalPaddingHeight, Leftx + totalPaddingWidth, y, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(monthFormat, Leftx, y, paint);
        }

        if (showDayOfMonth) {
            int date = calendar.get(Calendar.DATE);
            String monthDate = "";
            monthDate = String.valueOf(date);
            Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.getFontMetrics(fontMetrics);
            this.paint.setColor(markerColor);
            // STROKE here makes the following drawRect an outline. FILL is switched back on only
            // for the text.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 100);

            float totalPaddingWidth = paint.measureText(" " + monthDate) / 2;
            float totalPaddingHeight = paint.getTextSize();
            double cosFactor = CosineHelper.cosDeg(0.0, 0.5F * this.radius, centerX);
            float Leftx = (int) TextAlignHelper.textX(paint, 180, 0.5F * this.radius, cosFactor, centerX
            );
            float y = (int) (PolarCoordY.polarY(0.0, 0.5F * this.radius, centerY, 0.5F * this.radius, centerY)
                    + -(fontMetrics.ascent + fontMetrics.descent) / 2.0F);

            canvas.drawRect(Leftx - totalPaddingWidth, y - totalPaddingHeight, Leftx + totalPaddingWidth, y, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(" " + monthDate, Leftx, y, paint);
        }
        if (showDayOfWeek) {
            // DAY_OF_WEEK runs 1 (Sunday) to 7, hence the -1 index into the seven-name array.
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            String monthWeek = "";
            String[] months = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
            monthWeek = months[week - 1];
            Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.getFontMetrics(fontMetrics);
            this.paint.setColor(markerColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 100);

            float totalPaddingWidth = paint.measureText(" " + monthWeek) / 2;
            float totalPaddingHeight = paint.getTextSize();
            // Uses a quarter radius, so the weekday box sits closer to the center than the
            // day-of-month box.
            double cosFactor = CosineHelper.cosDeg(0.0, 0.25F * this.radius, centerX);
            float Leftx = (int) TextAlignHelper.textX(paint, 180, 0.25F * this.radius, cosFactor, centerX
            );
            float y = (int) (PolarCoordY.polarY(0.0, 0.25F * this.radius, centerY, 0.25F * this.radius, centerY)
                    + -(fontMetrics.ascent + fontMetrics.descent) / 2.0F);

            canvas.drawRect(Leftx - totalPaddingWidth, y - totalPaddingHeight, Leftx + totalPaddingWidth, y, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText("" + monthWeek, Leftx, y, paint);
        }

        // hour hand
        int minute = calendar.get(Calendar.MINUTE);
        // Whole minutes only, so the minute hand jumps once per minute and ignores seconds.
        float minuteFract = (float) minute / 60;
        float hour = (float) calendar.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs 0 to 23, and dividing by 12 gives up to two turns. At 15:30 the
        // fraction is 15.5 / 12 ≈ 1.292, and the angle is 1.292 × 360 - 90 = 375 degrees, the same
        // direction as 15 degrees, toward the three o'clock side and past it.
        float hourFract = (float) (hour + minuteFract) / 12f;
        paint.setColor(hourHandColor);
        paint.setStrokeWidth(radius / 15);
        // The -90 turns zero to the top of the dial, matching the marker loop.
        double angle = hourFract * 360 - 90;
        // The hour hand is drawn in two layers: a 0.6-radius stroke in hourHandColor, then a
        // thinner 0.3-radius stroke over it in minuteHandColor.
        float xc = (float) (PolarHelper.polarX(angle, radius * .6f, centerX, radius * .6f, centerX));
        float yc = (float) (PolarCoordY.polarY(angle, radius * .6f, centerY, radius * .6f, centerY));
        canvas.drawLine(centerX, centerY, xc, yc, paint);

        paint.setStrokeWidth(radius / 30);
        paint.setColor(minuteHandColor);
        xc = (float) (radius * .3f * CosineHelper.cosDeg(angle, radius * .3f, centerX) + centerX);
        yc = (float) (radius * .3f * SineHelper.sinDeg(angle, radius * .3f, centerY) + centerY);
        canvas.drawLine(centerX, centerY, xc, yc, paint);

        canvas.save();

        // minute hand
        paint.setStrokeWidth(radius / 25);
        // This hand follows the minute fraction but takes secondHandColor. A shorter 0.4-radius
        // stroke in minuteHandColor is laid on top of it.
        paint.setColor(secondHandColor);
        // At 30 minutes: 0.5 × 360 - 90 = 90 degrees, straight down on the y-down canvas.
        angle = minuteFract * 360 - 90;
        xc = (float) (PolarHelper.polarX(angle, radius * .75f, centerX, radius * .75f, centerX));
        yc = (float) (PolarCoordY.polarY(angle, radius * .75f, centerY, radius * .75f, centerY));
        canvas.drawLine(centerX, centerY, xc, yc, paint);

        paint.setStrokeWidth(radius / 45);
        paint.setColor(minuteHandColor);
        xc = (float) (radius * .4f * CosineHelper.cosDeg(angle, radius * .4f, centerX) + centerX);
        yc = (float) (radius * .4f * SineHelper.sinDeg(angle, radius * .4f, centerY) + centerY);
        canvas.drawLine(centerX, centerY, xc, yc, paint);

        canvas.save();


        paint.setColor(secondHandColor);
        // A hub disc in secondHandColor covers the meeting point of the hands. The optional second
        // hand and its own hub are drawn after it, so they stay on top.
        canvas.drawCircle(centerX, centerY, radius / 25, paint);

        if (showSecondHand) {
            setBoolSecHand(canvas);
        }
    }

    /**
     * Draws the second hand for the stored calendar second. Called only from onDraw, with paint
     * already set up, and it resets every paint property it relies on.
     */
    public void setBoolSecHand(Canvas canvas) {
        paint.setColor(minuteHandColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(radius / 50);
        paint.setDither(true);                    // set the dither to true
        paint.setStyle(Paint.Style.FILL);         // set to fill
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setPathEffect(new CornerPathEffect(radius / 100));   // set the path effect when they join.
        // pointingAngle is in degrees, because the tail below converts it with Math.toRadians.
        double pointingAngle = ValueHelper.indexToAngle(calendar.get(Calendar.SECOND), 60.0F, 360.0F, 90.0F);
        // The hand reaches 0.85 radius, just inside the marker ring at full radius.
        float xc = (float) (radius * 0.85F * CosineHelper.cosDeg(pointingAngle, radius * 0.85F, centerX) + centerX);
        float yc = (float) (radius * 0.85F * SineHelper.sinDeg(pointingAngle, radius * 0.85F, centerY) + centerY);
        canvas.drawLine(centerX, centerY, xc, yc, paint);


        // short tail on the opposite side of the second hand
        paint.setStrokeWidth(radius / 25);
        // Subtracting the offset from the center points the tail the opposite way from the hand,
        // 0.3 radius long.
        double xc1 = centerX - (radius * .30F * Math.cos(Math.toRadians(pointingAngle)));
        double yc1 = centerY - (radius * .30F * Math.sin(Math.toRadians(pointingAngle)));
        {
            canvas.drawLine((float) xc1, (float) yc1, centerX, centerY, paint);
        }
        // A hub of radius / 20, larger than the radius / 25 hub drawn in onDraw, so it covers
        // both.
        canvas.drawCircle(centerX, centerY, radius / 20, paint);
    }
}
