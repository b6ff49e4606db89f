/*
 * Draws an analog clock face for one fixed instant onto a canvas, with a filled dial, numerals,
 * optional date boxes, a label, and hour, minute and second hands. configure stores the layout,
 * colors and flags, loads the calendar with the given date and builds the shared Paint. onDraw
 * returns early until that Paint exists, so configure must run first. onDraw reuses that single
 * Paint for every element, so each block resets the color, style and stroke width it needs before
 * drawing. The clock shows only the date last passed to configure, because onDraw never refreshes
 * the calendar.
 */
package app.clock;

import android.content.Context;
import android.content.res.AssetManager;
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
 * A custom View that holds all drawing settings in public fields, so callers can also change them
 * directly between configure and a redraw.
 */
public final class AnalogClockView4 extends View {

    /**
     * The single Paint shared by every drawing step; it stays null until configure runs, and
     * onDraw draws nothing while it is null.
     */
    public Paint paint;
    /**
     * Half of the size passed to configure, in integer pixels; most stroke widths and text sizes
     * are integer fractions of it.
     */
    public int radius;
    /**
     * Holds the instant set by configure; onDraw reads the month, day, weekday, hour, minute and
     * second from it without updating it.
     */
    public Calendar calendar;
    public String label = "JORDAN";
    public int minuteColor;
    public int hourColor;
    public int secondColor;
    /**
     * Clock center on the canvas; every hand, numeral and date box is placed relative to this
     * point.
     */
    public float centerX;
    public float centerY;
    public int faceColor;
    public int textColor;

    public boolean showDay;
    public boolean showWeekday;
    public boolean showMonth;

    public boolean showSecondHand;
    public String fontName;
    public Typeface typeface = null;

    public int numeralStyle;
    /**
     * Boxed flags: onDraw unboxes showShadow and is24Hour, so a null value throws
     * NullPointerException when it is read.
     */
    public Boolean is24Hour, showShadow;
    public boolean showTime;

    public AnalogClockView4(Context context) {
        super(context);
        calendar = Calendar.getInstance();
    }

    /**
     * Copies every argument into its field, loads the calendar, then builds a fresh Paint and
     * picks a typeface. The showTime argument is unboxed into a primitive field, so passing null
     * throws here. fontName must be non-null, because equals is called on it.
     */
    public final void configure(String slogan, float centerX, float centerY, int mRadiusDp, Date date, boolean showSecondHand, boolean showDay, boolean showWeekday, boolean showMonth, int minuteColor, int textColor, int faceColor, int secondColor, String fontName, Boolean showTime, Boolean is24Hour, Boolean showShadow, int hourColor, int numeralStyle) {
        this.label = slogan;
        this.is24Hour = is24Hour;
        this.centerX = centerX;
        this.showShadow = showShadow;
        this.showTime = showTime;
        this.centerY = centerY;
        this.numeralStyle = numeralStyle;
        // Integer division drops the remainder: a size of 301 gives a radius of 150.
        this.radius = mRadiusDp / 2;
        this.showSecondHand = showSecondHand;
        this.showDay = showDay;
        this.showWeekday = showWeekday;
        this.showMonth = showMonth;
        this.minuteColor = minuteColor;
        this.textColor = textColor;
        this.faceColor = faceColor;
        this.secondColor = secondColor;
        this.hourColor = hourColor;
        this.fontName = fontName;
        calendar.setTime(date);

        // The Paint is replaced on every call, so settings left by an earlier onDraw (shadow, text
        // size, alpha) do not carry over into the next configuration.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        String fontFile = null;
        // Maps the keys "1" to "20" onto asset file names. Any other key leaves fontFile null,
        // which skips loading.
        if (this.fontName.equals("1")) {
            fontFile = "font_1.otf";
        } else if (this.fontName.equals("2")) {
            fontFile = "font_2.ttf";
        } else if (this.fontName.equals("3")) {
            fontFile = "font_3.ttf";
        } else if (this.fontName.equals("4")) {
            fontFile = "font_4.otf";
        } else if (this.fontName.equals("5")) {
            fontFile = "font_5.otf";
        } else if (this.fontName.equals("6")) {
            fontFile = "font_6.ttf";
        } else if (this.fontName.equals("7")) {
            fontFile = "font_7.ttf";
        } else if (this.fontName.equals("8")) {
            fontFile = "font_8.otf";
        } else if (this.fontName.equals("9")) {
            fontFile = "font_9.otf";
        } else if (this.fontName.equals("10")) {
            fontFile = "font_10.otf";
        } else if (this.fontName.equals("11")) {
            fontFile = "font_11.otf";
        } else if (this.fontName.equals("12")) {
            fontFile = "font_12.ttf";
        } else if (this.fontName.equals("13")) {
            fontFile = "font_13.ttf";
        } else if (this.fontName.equals("14")) {
            fontFile = "font_14.TTF";
        } else if (this.fontName.equals("15")) {
            fontFile = "font_15.ttf";
        } else if (this.fontName.equals("16")) {
            fontFile = "font_16.ttf";
        } else if (this.fontName.equals("17")) {
            fontFile = "font_17.otf";
        } else if (this.fontName.equals("18")) {
            fontFile = "font_18.ttf";
        } else if (this.fontName.equals("19")) {
            fontFile = "font_19.otf";
        } else if (this.fontName.equals("20")) {
            fontFile = "font_20.ttf";
        }
        // If the asset cannot be loaded, the exception is printed and typeface keeps its earlier
        // value: null on the first call, or the font from a previous configure.
        if (fontFile != null) {
            try {
                AssetManager assets = getContext().getAssets();
                this.typeface = Typeface.createFromAsset(assets, fontFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        typeface = this.typeface;
        try {
            // A null typeface here makes the Paint use the default font.
            paint.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Draws, in this order: the dial, the numerals, the optional label, month, day and weekday,
     * the hour and minute hands with their center dot, and the second hand if enabled. Later
     * elements paint over earlier ones.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint != null) {
            Paint paintunfilledarc = new Paint();
            paintunfilledarc.setColor(faceColor);
            paintunfilledarc.setAntiAlias(true);
            paintunfilledarc.setStyle(Paint.Style.FILL_AND_STROKE);
            // The dial is 10% larger than radius, so the numerals and hands fit inside it: a
            // radius of 150 gives a circle of 165.
            canvas.drawCircle(centerX, centerY, ((int) (radius + (double) radius * 0.1)), paintunfilledarc);
            if (showShadow) {
                // The shadow keeps the dial's alpha but inverts each RGB channel (for example, red
                // 0x30 becomes 0xCF), so it contrasts with the face color.
                paint.setShadowLayer(3, 1, 2, Color.argb(Color.alpha(faceColor), ~Color.red(faceColor)&0xff, ~Color.green(faceColor)&0xff,~Color.blue(faceColor)&0xff));
            }else {
                paint.setShadowLayer(0, 0, 0,Color.DKGRAY);
            }
            Paint.FontMetrics fm = new Paint.FontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getFontMetrics(fm);

            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setAntiAlias(true);
            // Integer division: any radius below 50 gives a width of 0, which Android draws as a
            // one-pixel hairline. The same applies to the other radius/N widths below.
            paint.setStrokeWidth(radius / 50);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
            paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
            paint.setPathEffect(new CornerPathEffect(radius / 100));
            // i runs from 0 to 60 inclusive, so i = 60 is visited and supplies the twelfth
            // numeral, while i = 0 is skipped.
            for (int i = 0; i <= 60; i++) {
                double inRadians = (i * Math.PI) / 30 - Math.PI / 2;
                double cosine = Math.cos(inRadians);
                double sine = Math.sin(inRadians);

                int tickSize = radius;
                String subtick = "";
                // Only every fifth step produces a numeral. Text size is radius/4 in integer math:
                // 150 gives 37.
                if (i % 5 == 0) {
                    paint.setTextSize(tickSize / 4);
                    if(i!= 0) {
                        Paint.FontMetrics fm1 = new Paint.FontMetrics();
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.getFontMetrics(fm1);
                        // Style 1 draws Arabic numerals, and any other value draws Roman ones. i =
                        // 60 gives i/5 = 12, so it becomes "12" or "XII".
                        if (numeralStyle == 1){
                            subtick = "" + (i / 5);
                        }else{
                            if (i/5 == 1){
                                subtick = "I";
                            }else if(i/5 == 2) {
                                subtick = "II";
                            }else if(i/5 == 3) {
                                subtick = "III";
                            }else if(i/5 == 4) {
                                subtick = "IV";
                            }else if(i/5 == 5) {
                                subtick = "V";
                            }else if(i/5 == 6) {
                                subtick = "VI";
                            }else if(i/5 == 7) {
                                subtick = "VII";
                            }else if(i/5 == 8) {
                                subtick = "VIII";
                            }else if(i/5 == 9) {
                                subtick = "IX";
                            }else if(i/5 == 10) {
                                subtick = "X";
                            }else if(i/5 == 11) {
                                subtick = "XI";
                            }else if(i/5 == 12) {
                                subtick = "XII";
                            }
                        }

                        double angle = ValueHelper.indexToAngle(i, 60.0F, 360.0F, 90.0F);
                        // Numerals are placed at 0.8 of the radius. The term -(ascent + descent)/2
                        // shifts the baseline down by half the glyph height, because ascent is
                        // negative, so the text is centered vertically on that point.
                        canvas.drawText(subtick, (float) (0.8F * tickSize * CosineHelper.cosDeg(angle, 0.8F * tickSize, centerX) + centerX), -(fm1.ascent + fm1.descent) / 2.0F + (float) (0.8F * tickSize * SineHelper.sinDeg(angle, 0.8F * tickSize, centerY) + centerY), paint);
                    }
                    paint.setAntiAlias(true);
                } else {
                    paint.setStrokeWidth(tickSize/50);
                    paint.setStrokeWidth(radius / 25);
                }
            }

            // Sets the size used by the label and all three date boxes, for example radius 150
            // gives 18.
            paint.setTextSize(radius / 8);
            // The formatted time string is built, but the text drawn at this position is label,
            // placed at angle 90 and half the radius from the center.
            if (showTime) {
                Date currentTime = calendar.getTime();
                SimpleDateFormat sdf;
                if (is24Hour) {
                    sdf = new SimpleDateFormat("HH:mm");
                } else {
                    sdf = new SimpleDateFormat("hh:mm a");
                }
                String currentTimeString = sdf.format(currentTime);
                Paint.FontMetrics fm1 = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm1);
                paint.setColor(textColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                float h = (float) (-(fm1.ascent + fm1.descent) / 2.0);
                float text_x = (int) (0.5F * radius * CosineHelper.cosDeg(90.0, 0.5F * radius, centerX) + centerX);
                float text_y = (int) (PolarCoordY.polarY(90.0, 0.5F * radius, centerY, 0.5F * radius, centerY) + h);
                paint.setStyle(Paint.Style.FILL);
                // This alpha lasts only until the next setColor call, which replaces all four ARGB
                // channels.
                paint.setAlpha(180);

                canvas.drawText(label, text_x, text_y, paint);
            }
            if (showMonth) {
                String[] monthArray = {"JAN", "FEB", "MAR",
                        "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

                // Calendar.MONTH is zero-based (January is 0), so it indexes the array directly.
                int month = calendar.get(Calendar.MONTH);
                String month_name = monthArray[month];

                Paint.FontMetrics fm2 = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm2);
                paint.setColor(textColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                // The box width comes from the text with a leading space, which leaves some
                // padding. The height is the text size, and the box's bottom edge sits on the
                // baseline.
                float width = paint.measureText(" " + month_name);
                float height = paint.getTextSize();
                float h = (float) (-(fm2.ascent + fm2.descent) / 2.0);
                float text_x = (int) TextAlignHelper.textX(paint, 180, 0.5F * radius, CosineHelper.cosDeg(180.0, 0.5F * radius, centerX), centerX);
                float text_y = (int) (PolarCoordY.polarY(180.0, 0.5F * radius, centerY, 0.5F * radius, centerY) + h);
                // Each date element is drawn in two passes: a stroked outline rectangle first,
                // then the text in FILL style on top of it.
                canvas.drawRect(text_x - width / 2, text_y - height, text_x + width / 2, text_y, paint);
                paint.setStyle(Paint.Style.FILL);

                canvas.drawText(month_name, text_x, text_y, paint);
            }
            if (showDay) {
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                Paint.FontMetrics fm2 = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm2);
                paint.setColor(textColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                // The day number is both measured and drawn with a leading space, so the box and
                // the text match in width.
                float width = paint.measureText(" " + day);
                float height = paint.getTextSize();
                float h = (float) (-(fm2.ascent + fm2.descent) / 2.0);
                float text_x = (int) TextAlignHelper.textX(paint, 180, 0.5F * radius, CosineHelper.cosDeg(0.0, 0.5F * radius, centerX), centerX);
                float text_y = (int) (PolarCoordY.polarY(0.0, 0.5F * radius, centerY, 0.5F * radius, centerY) + h);

                canvas.drawRect(text_x - width / 2, text_y - height, text_x + width / 2, text_y, paint);
                paint.setStyle(Paint.Style.FILL);

                canvas.drawText(" " + day, text_x, text_y, paint);

            }
            if (showWeekday) {
                String[] days = new String[]{"SUN", "MON", "TUE", "WED",
                        "THU", "FRI", "SAT"};
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps it onto
                // the array starting at "SUN".
                String day = days[calendar.get(Calendar.DAY_OF_WEEK) - 1];

                Paint.FontMetrics fm2 = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm2);
                paint.setColor(textColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                float width = paint.measureText(" " + day);
                float height = paint.getTextSize();
                float h = (float) (-(fm2.ascent + fm2.descent) / 2.0);
                float text_x = (int) TextAlignHelper.textX(paint, 180, 0.25F * radius, CosineHelper.cosDeg(0.0, 0.25F * radius, centerX), centerX);
                float text_y = (int) (PolarCoordY.polarY(0.0, 0.25F * radius, centerY, 0.25F * radius, centerY) + h);

                canvas.drawRect(text_x - width / 2, text_y - height, text_x + width / 2, text_y, paint);
                paint.setStyle(Paint.Style.FILL);

                canvas.drawText(day, text_x, text_y, paint);
            }
            // Hour hand
            float minute = calendar.get(Calendar.MINUTE) / 60f;
            paint.setColor(hourColor);
            paint.setStrokeWidth(radius / 15);
            // HOUR_OF_DAY runs from 0 to 23, and dividing by 12 wraps afternoon hours onto the
            // same positions. For 15:30, (15 + 0.5) / 12 * 360 - 90 = 375 degrees, which is the
            // same direction as 3:30 (15 degrees).
            double hourAngle = (calendar.get(Calendar.HOUR_OF_DAY) + minute) / 12.0F * 360.0F - 90.0F;
            float text_x = (float) PolarHelper.polarX(hourAngle, 0.6F * radius, centerX, 0.6F * radius, centerX);
            float text_y = (float) PolarCoordY.polarY(hourAngle, 0.6F * radius, centerY, 0.6F * radius, centerY);
            canvas.drawLine(centerX, centerY, text_x, text_y, paint);
            // Inner line of the hour hand
            paint.setStrokeWidth(radius / 30);
            paint.setColor(minuteColor);
            // The inner line covers 0.3 of the radius along the same angle, in the minute color,
            // on top of the wider hour hand.
            text_x = (float) (0.3F * radius * CosineHelper.cosDeg(hourAngle, 0.3F * radius, centerX) + centerX);
            text_y = (float) (0.3F * radius * SineHelper.sinDeg(hourAngle, 0.3F * radius, centerY) + centerY);
            canvas.drawLine(centerX, centerY, text_x, text_y, paint);
            // Minute hand
            canvas.save();
            paint.setStrokeWidth(radius / 25);
            paint.setColor(secondColor);

            // Uses only the minute fraction, so seconds do not move the hand. For 30 minutes, 0.5
            // * 360 - 90 = 90.
            double minuteAngle = minute * 360.0F - 90.0F;
            text_x = (float) PolarHelper.polarX(minuteAngle, 0.75F * radius, centerX, 0.75F * radius, centerX);
            text_y = (float) PolarCoordY.polarY(minuteAngle, 0.75F * radius, centerY, 0.75F * radius, centerY);
            canvas.drawLine(centerX, centerY, text_x, text_y, paint);

            paint.setStrokeWidth(radius / 45);
            paint.setColor(minuteColor);
            text_x = (float) (0.4F * radius * CosineHelper.cosDeg(minuteAngle, 0.4F * radius, centerX) + centerX);
            text_y = (float) (0.4F * radius * SineHelper.sinDeg(minuteAngle, 0.4F * radius, centerY) + centerY);
            canvas.drawLine(centerX, centerY, text_x, text_y, paint);

            canvas.save();
            paint.setColor(secondColor);
            // The hub dot is drawn after both hands so it covers where they meet. It is filled
            // because the style is still FILL from the earlier blocks.
            canvas.drawCircle(centerX, centerY, radius / 25, paint);
            // The second hand is drawn last so it sits on top of the hub and the other hands.
            if (showSecondHand) {
                setBoolSecHand(canvas);
            }
        }
    }

    /**
     * Draws the second hand as a line reaching 0.85 of the radius, a thicker tail on the opposite
     * side, and a larger hub circle. It resets the stroke settings on the shared Paint first, so
     * it depends on nothing left over from onDraw except the Paint itself.
     */
    public void setBoolSecHand(Canvas canvas) {
        paint.setColor(minuteColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(radius / 50);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setPathEffect(new CornerPathEffect(radius / 100));

        // The angle comes from Calendar.SECOND, 0 to 59, treated as one of 60 steps around 360
        // degrees.
        double angle = ValueHelper.indexToAngle(calendar.get(Calendar.SECOND), 60.0F, 360.0F, 90.0F);
        float text_x = (float) (0.85F * radius * CosineHelper.cosDeg(angle, 0.85F * radius, centerX) + centerX);
        float text_y = (float) (0.85F * radius * SineHelper.sinDeg(angle, 0.85F * radius, centerY) + centerY);
        canvas.drawLine(centerX, centerY, text_x, text_y, paint);
        paint.setStrokeWidth(radius / 25);
        // Short tail on the opposite side of the center
        double x = Math.cos(Math.toRadians(angle)) * (0.3F * radius);
        double y = Math.sin(Math.toRadians(angle)) * (0.3F * radius);
        canvas.drawLine((float) (centerX - x), (float) (centerY - y), centerX, centerY, paint);
        // This hub, at radius/20, is larger than the radius/25 dot from onDraw, so it covers that
        // dot when the second hand is shown.
        canvas.drawCircle(centerX, centerY, radius / 20, paint);

    }


}
