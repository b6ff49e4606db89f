/*
 * Draws an analog clock face on a Canvas for one fixed moment. configure copies sizes, colors,
 * flags and a Date into public fields, builds the shared Paint and loads a font from assets.
 * onDraw then reads those fields to paint the face, the ring, the minute dots and numerals, an
 * optional label and date boxes, and the hour and minute hands, and it calls setBoolSecHand for an
 * optional second hand. One Paint instance is reused for the text, dots and hands, so each step
 * resets the color, style and stroke width it needs, and the order of steps decides what later
 * steps inherit. The time shown comes only from the calendar set in configure, so redrawing does
 * not advance it.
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
 * A View whose whole appearance is driven by public fields, most of them written by configure;
 * they can also be changed directly before the next invalidate.
 */
public final class AnalogClockView extends View {
    /**
     * Center of the face in the view's own pixel coordinates, used as the origin for every circle,
     * numeral and hand.
     */
    public float centerX;
    public float centerY;
    /**
     * Half of the size passed to configure, using integer division, so a size of 201 gives 100.
     * Almost every length, stroke width and text size is a fraction of it.
     */
    public int radius;
    /**
     * Shared Paint created by configure and reused by onDraw and setBoolSecHand; it stays null
     * until configure runs.
     */
    public Paint paint;
    public boolean showSecondHand;

    public Boolean shadowEnabled;
    public Calendar calendar;

    /**
     * The constructor does not assign the five colors, so they hold 0 until configure sets them.
     * The parameter names of configure do not match these fields: hour_marker_color sets
     * minuteHandColor, clockColor sets hourHandColor and back_color sets faceColor.
     */
    public int faceColor;
    public int secondHandColor;
    public int numberColor;
    public int minuteHandColor;
    public int hourHandColor;

    /**
     * Compared with equals in configure, so it must be non-null there; ids "1" to "20" select a
     * font asset.
     */
    public String fontId;
    public String label = "JANE";
    public boolean showDate;
    public boolean showMonth;
    public boolean showDayOfMonth;
    public boolean showWeekday;

    public int numeralStyle;

    public Typeface typeface;

    /**
     * Chooses the pattern for the label block. It is unboxed in onDraw, so it must be set when
     * showDate is true.
     */
    public Boolean use24Hour;

    public AnalogClockView(Context context) {
        super(context);
        // The calendar holds the current time at construction, and configure overwrites it with
        // the given date.
        calendar = Calendar.getInstance();
    }

    /**
     * Copies every argument into its field and rebuilds the Paint from scratch, so settings from
     * an earlier call do not carry over. The boolean bol_face_number controls showDate, and
     * bol_date_needed controls showDayOfMonth.
     */
    public final void configure(String labelName, float x, float y, int size, Date date, boolean bol_sec_needed
            , boolean bol_date_needed, boolean bool_weekday_needed, boolean bool_month_needed,
                               int hour_marker_color, int number_face_color, int back_color, int sec_need_color, String str_font_type, Boolean bol_face_number, Boolean selectType,
                               Boolean bolShadowEnabled, int clockColor, int numberStyle) {
        label = labelName;
        use24Hour = selectType;
        centerX = x;
        shadowEnabled = bolShadowEnabled;
        showDate = bol_face_number;
        centerY = y;
        numeralStyle = numberStyle;
        // Integer division drops odd sizes to the lower even value, so a size of 101 gives a
        // radius of 50.
        radius = size / 2;
        showSecondHand = bol_sec_needed;
        showDayOfMonth = bol_date_needed;
        showWeekday = bool_weekday_needed;
        showMonth = bool_month_needed;
        minuteHandColor = hour_marker_color;
        numberColor = number_face_color;
        faceColor = back_color;
        secondHandColor = sec_need_color;
        hourHandColor = clockColor;
        fontId = str_font_type;
        calendar.setTime(date);
        // A new Paint is created on every call, so onDraw always begins from anti-aliased STROKE
        // at width 5 plus the chosen typeface.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);


        // Each id maps to one asset file. If createFromAsset throws, the exception is only printed
        // and typeface keeps its previous value. An id outside "1" to "20" also leaves typeface
        // unchanged from an earlier call, or null on the first call.
        if (fontId.equals("1")) {

            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_1.otf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("2")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_2.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("3")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_3.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("4")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_4.otf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("5")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_5.otf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("6")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(),
                        "font_6.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("7")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_7.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("8")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_8.otf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("9")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_9.otf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("10")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_10.otf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("11")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_11.otf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("12")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_12.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("13")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_13.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("14")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_14.TTF");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("15")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_15.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("16")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_16.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("17")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_17.otf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("18")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_18.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("19")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_19.otf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fontId.equals("20")) {
            try {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "font_20.ttf");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Applies whatever typeface the chain above left, so the numerals, label and date boxes
        // all use it.
        try {
            paint.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // paint is null until configure has run, so an unconfigured view draws nothing.
        if (paint != null) {
            // The face disc uses its own Paint, so its fill color does not leak into the shared
            // paint. It is 10% larger than the radius, so a radius of 100 gives a disc of radius
            // 110 that surrounds the dots and numerals at radius 100.
            Paint clockBorder = new Paint();
            clockBorder.setColor(faceColor);
            clockBorder.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawCircle(centerX, centerY, (int) ((radius + 0.1 * radius)), clockBorder);

            // The outer ring is drawn at the same 110% radius as the face, in a fixed color, with
            // a stroke 3% of the radius wide; for a radius of 100 that is 3 pixels.
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setColor(Color.parseColor("#4CAF50"));
            p.setStrokeWidth((int) (0.03 * radius));
            p.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX, centerY, (int) ((radius + 0.1 * radius)), p);

            // text shadow in the inverted face color
            if (shadowEnabled) {
                // Inverting each channel with ~c & 0xff equals 255 - c, so a face red of 200 gives
                // a shadow red of 55, while the face alpha is kept. shadowEnabled is unboxed here,
                // so it must be non-null.
                paint.setShadowLayer(3, 1, 2,
                        Color.argb(Color.alpha(faceColor),
                                ~Color.red(faceColor) & 0xff,
                                ~Color.green(faceColor) & 0xff,
                                ~Color.blue(faceColor) & 0xff));
            } else {
                // A zero blur radius removes any shadow layer left on the shared paint by an
                // earlier draw.
                paint.setShadowLayer(0, 0, 0, Color.DKGRAY);
            }

            Paint.FontMetrics fm = new Paint.FontMetrics();

            paint.setTextAlign(Paint.Align.CENTER);
            paint.getFontMetrics(fm);
            paint.setColor(numberColor);

            paint.setStyle(Paint.Style.FILL);
            // text index numbers

            paint.setColor(numberColor);
            paint.setAntiAlias(true);
            // Integer division: a radius below 50 gives a stroke width of 0 here, and a radius
            // below 100 gives a CornerPathEffect radius of 0.
            paint.setStrokeWidth(radius / 50);
            paint.setDither(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            final CornerPathEffect cornerPathEffect = new CornerPathEffect(radius / 100);
            paint.setPathEffect(cornerPathEffect);
            // one dot per minute, a numeral every five minutes
            for (int i = 0; i <= 60; i++) {
                // Angles start at -π/2 and step π/30 per index. Because canvas y grows downward, i
                // = 0 lands straight above the center, and i = 15 gives angle 0, straight to the
                // right.
                double angle = i * Math.PI / 30 - Math.PI / 2;
                int x = (int) (centerX + radius * Math.cos(angle));
                int y = (int) (centerY + radius * Math.sin(angle));
                // Every fifth index gets a larger dot and, except at i = 0, a numeral. The loop
                // runs to 60 inclusive, so i = 60 draws XII or 12 at the same top position as i =
                // 0.
                if (i % 5 == 0) {
                    // Numeral size is a quarter of the radius using integer division, so a radius
                    // of 100 gives text size 25.
                    paint.setTextSize(radius / 4);
                    if (i != 0) {
                        String t = "";
                        String strNumeral;
                        Paint.FontMetrics fm1 = new Paint.FontMetrics();
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.getFontMetrics(fm1);
                        // With style 1 the numeral is i / 5, for example "3" at i = 15. Any other
                        // style uses the Roman table below, where i1 runs 1 to 12.
                        if (numeralStyle == 1) {
                            t = t + (i / 5);
                        } else {
                            int i1 = i / 5;
                            if (i1 == 1) {
                                strNumeral = "I";
                                t = strNumeral;
                            } else if (i1 == 2) {
                                strNumeral = "II";
                                t = strNumeral;
                            } else if (i1 == 3) {
                                strNumeral = "III";
                                t = strNumeral;
                            } else if (i1 == 4) {
                                strNumeral = "IV";
                                t = strNumeral;
                            } else if (i1 == 5) {
                                strNumeral = "V";
                                t = strNumeral;
                            } else if (i1 == 6) {
                                strNumeral = "VI";
                                t = strNumeral;
                            } else if (i1 == 7) {
                                strNumeral = "VII";
                                t = strNumeral;
                            } else if (i1 == 8) {
                                strNumeral = "VIII";
                                t = strNumeral;
                            } else if (i1 == 9) {
                                strNumeral = "IX";
                                t = strNumeral;
                            } else if (i1 == 10) {
                                strNumeral = "X";
                                t = strNumeral;
                            } else if (i1 == 11) {
                                strNumeral = "XI";
                                t = strNumeral;
                            } else if (i1 == 12) {
                                strNumeral = "XII";
                                t = strNumeral;
                            }
                        }


                        // ascent is negative and descent positive, so with ascent -20 and descent
                        // 5 the offset is 7.5. Adding it to y1 moves the baseline down so the
                        // glyphs are vertically centered on the computed point.
                        float baseline = (float) (-(fm1.ascent + fm1.descent) / 2);
                        // Numerals sit at 80% of the radius, inside the ring of dots at 100%.
                        double dis = radius * 0.8F;
                        double deg = ValueHelper.indexToAngle(i, 60.0F, 360.0F, 90.0F);
                        float x1 = (float) (dis * CosineHelper.cosDeg(deg, dis, centerX) + centerX);
                        float y1 = (float) (dis * SineHelper.sinDeg(deg, dis, centerY) + centerY);
                        canvas.drawText(t, x1, y1 + baseline, paint);

                    }
                    // Drawn after the numeral with the same FILL paint, so the hour dot takes the
                    // number color; its radius is radius / 40, 2 pixels at radius 100.
                    paint.setAntiAlias(true);
                    canvas.drawCircle(x, y, radius / 40, paint);
                } else {
                    // Minute dots are radius / 70 in size, 1 pixel at radius 100. The stroke width
                    // is set to radius / 25 afterwards, and that is the width the next loop pass
                    // and later steps inherit.
                    paint.setStrokeWidth(radius / 50);
                    canvas.drawCircle(x, y, radius / 70, paint);
                    paint.setStrokeWidth(radius / 25);
                }
            }

            // This text size, an eighth of the radius, carries through the label, month, day and
            // weekday blocks below.
            paint.setTextSize(radius / 8);

            //  label drawing
            if (this.showDate) {
                Date date = calendar.getTime();
                // "hh" is a 12-hour hour and "a" adds the AM/PM marker.
                String pattern = "hh:mm a";
                // use24Hour is unboxed here, so it must be non-null when showDate is set. "HH"
                // gives hours 00 to 23.
                if (use24Hour) {
                    pattern = "HH:mm";
                }
                SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
                dateFormat.format(date);

                Paint.FontMetrics fm1 = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm1);
                paint.setColor(numberColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                double dis = radius * 0.5F;
                // The label is anchored at angle 90 and half the radius. The x value from cosDeg
                // is scaled by dis and offset by centerX at drawText, while the y value from
                // polarY is used as is.
                double x0 = CosineHelper.cosDeg(90.0, dis, centerX);
                double y0 = PolarCoordY.polarY(90.0, dis, centerY, dis, centerY);
                double baseline = -(fm1.ascent + fm1.descent) / 2.0F;
                paint.setStyle(Paint.Style.FILL);
                // setAlpha replaces only the alpha of numberColor, at 180 of 255. The month, day
                // and weekday blocks call setColor again, which restores the full color with its
                // own alpha.
                paint.setAlpha(180);
                canvas.drawText(label, (int) (x0 * dis + centerX), (int) (y0 + baseline), paint);
            }

            // draw month title
            if (showMonth) {
                // Calendar.MONTH counts from 0 for January, so it indexes monthWords directly.
                int monthNumber = calendar.get(Calendar.MONTH);
                String[] monthWords = new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
                String monthText = monthWords[monthNumber];

                Paint.FontMetrics fm11 = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm11);

                paint.setColor(numberColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                // Half the width of the text with a leading space, so the outlined box is a little
                // wider than the month text centered inside it.
                float width1 = paint.measureText(" " + monthText) / 2f;
                float height = paint.getTextSize();
                double dis = radius * 0.5F;
                double x0 = CosineHelper.cosDeg(180.0, dis, centerX);
                double y0 = PolarCoordY.polarY(180.0, dis, centerY, dis, centerY);
                double baseline1 = -(fm11.ascent + fm11.descent) / 2.0F;
                // The same textX call with 180 is used for all three boxes.
                float x10 = (int) (TextAlignHelper.textX(paint, 180, dis, x0, centerX));
                float y10 = (int) (y0 + baseline1);
                // The box is drawn in STROKE style from one text-size height above the baseline
                // down to the baseline, then the style switches to FILL for the text.
                canvas.drawRect(x10 - width1, y10 - height, x10 + width1, y10, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(monthText, x10, y10, paint);
            }
            if (showDayOfMonth) {
                // The day of the month is 1 to 31. Both the box measurement and the drawn text
                // include a leading space, so the box and the text share the same width.
                int dayNumber = calendar.get(Calendar.DAY_OF_MONTH);
                String dayText = "" + dayNumber;


                Paint.FontMetrics fm2 = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm2);
                paint.setColor(numberColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                float width2 = paint.measureText(" " + dayText) / 2f;
                float height1 = paint.getTextSize();
                // The day box uses angle 0 for y at half the radius, against 180 for the month
                // box, so the two boxes get different vertical positions.
                double dimension1 = radius * 0.5F;
                double x0 = CosineHelper.cosDeg(0.0, dimension1, centerX);
                double y0 = PolarCoordY.polarY(0.0, dimension1, centerY, dimension1, centerY);
                double a1 = -(fm2.ascent + fm2.descent) / 2.0F;
                float x10 = (int) (TextAlignHelper.textX(paint, 180, dimension1, x0, centerX));
                float y10 = (int) (y0 + a1);
                canvas.drawRect(x10 - width2, y10 - height1, x10 + width2, y10, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(" " + dayText, x10, y10, paint);
            }
            if (showWeekday) {
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus one to
                // index weekdayWords.
                int weekdayNumber = calendar.get(Calendar.DAY_OF_WEEK);
                String[] weekdayWords = new String[]{"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
                String weekdayText = weekdayWords[weekdayNumber - 1];

                Paint.FontMetrics fm3 = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm3);
                paint.setColor(numberColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                float width3 = paint.measureText(" " + weekdayText) / 2f;
                float height2 = paint.getTextSize();
                // The weekday box sits at a quarter of the radius, closer to the center than the
                // month and day boxes.
                double dis = radius * 0.25F;
                double x0 = CosineHelper.cosDeg(0.0, dis, centerX);
                double y0 = PolarCoordY.polarY(0.0, dis, centerY, dis, centerY);
                double dimension = -(fm3.ascent + fm3.descent) / 2.0F;
                float x10 = (int) (TextAlignHelper.textX(paint, 180, dis, x0, centerX));
                float y10 = (int) (y0 + dimension);
                canvas.drawRect(x10 - width3, y10 - height2, x10 + width3, y10, paint);

                paint.setStyle(Paint.Style.FILL);
                canvas.drawText("" + weekdayText, x10, y10, paint);
            }


            // hour hand
            float angle = calendar.get(Calendar.MINUTE) / 60f;
            paint.setColor(hourHandColor);
            paint.setStrokeWidth(radius / 15);
            float cx = centerX;
            float cy = centerY;
            float angle1;
            // The angle is in degrees with -90 pointing up. HOUR_OF_DAY runs 0 to 23, so 15:30
            // gives (15.5 / 12) * 360 - 90 = 375, which is the same direction as 15 degrees.
            double angle2 = ((calendar.get(Calendar.HOUR_OF_DAY) + angle) / 12) * 360 - 90;
            angle1 = (float) angle2;
            // Two lines are drawn on the same angle: a wide outer line at 60% of the radius in
            // hourHandColor, then a thinner inner line at 30% in minuteHandColor on top, which
            // gives a two-tone hand.
            double hourLength = radius * 0.6F;
            float x5 = (float) PolarHelper.polarX(angle2, hourLength, cx, hourLength, cx);
            float y5 = (float) PolarCoordY.polarY(angle2, hourLength, centerY, hourLength, centerY);
            canvas.drawLine(cx, cy, x5, y5, paint);
            paint.setStrokeWidth(radius / 30);
            paint.setColor(minuteHandColor);
            cx = centerX;
            cy = centerY;
            double hourInnerLength = radius * 0.3F;
            float x11 = (float) (hourInnerLength * CosineHelper.cosDeg(angle1, hourInnerLength, cx) + cx);
            float y11 = (float) (hourInnerLength * SineHelper.sinDeg(angle1, hourInnerLength, centerY) + centerY);
            canvas.drawLine(cx, cy, x11, y11, paint);

            // minutes hands draw
            float minuteAngle = calendar.get(Calendar.MINUTE) / 60f;
            float cx1;
            float cy1;

            canvas.save();
            paint.setStrokeWidth(radius / 25);
            paint.setColor(secondHandColor);
            cx = centerX;
            cy = centerY;
            // Minute 15 gives 0.25 * 360 - 90 = 0 degrees and minute 0 gives -90, so the hand
            // points up on the hour. The minute is a whole number, so this hand jumps once per
            // minute.
            double angle3 = minuteAngle * 360 - 90;
            angle2 = angle3;
            // Drawn like the hour hand: an outer line at 75% of the radius in secondHandColor,
            // then an inner line at 40% in minuteHandColor on top.
            double minuteLength = radius * 0.75F;
            float x6 = (float) PolarHelper.polarX(angle3, minuteLength, cx, minuteLength, cx);
            float y6 = (float) PolarCoordY.polarY(angle3, minuteLength, centerY, minuteLength, centerY);
            canvas.drawLine(cx, cy, x6, y6, paint);
            paint.setStrokeWidth(radius / 45);
            paint.setColor(minuteHandColor);

            cx1 = centerX;
            cy1 = centerY;
            double minuteInnerLength = radius * 0.4F;
            float x12 = (float) (minuteInnerLength * CosineHelper.cosDeg(angle2, minuteInnerLength, cx1) + cx1);
            float y12 = (float) (minuteInnerLength * SineHelper.sinDeg(angle2, minuteInnerLength, centerY) + centerY);
            canvas.drawLine(cx1, cy1, x12, y12, paint);
            canvas.save();

            paint.setColor(secondHandColor);
            // A center cap of radius / 25 covers the point where the hands meet; it is drawn
            // before the optional second hand, so that hand lies above it.
            canvas.drawCircle(centerX, centerY, radius / 25, paint);
            if (showSecondHand) {
                setBoolSecHand(canvas);
            }


        }
    }


    /**
     * Draws the second hand from the calendar's SECOND field. It resets the shared paint's color,
     * stroke, style and path effect itself, so it does not depend on the state onDraw leaves
     * behind.
     */
    public void setBoolSecHand(Canvas canvas) {
        paint.setColor(minuteHandColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(radius / 50);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);


        final CornerPathEffect cornerPathEffect = new CornerPathEffect(radius / 100);
        paint.setPathEffect(cornerPathEffect);

        float cx = centerX;
        float cy = centerY;

        int second = calendar.get(Calendar.SECOND);
        double angle = ValueHelper.indexToAngle(second, 60.0F, 360.0F, 90.0F);

        // The main line reaches 85% of the radius, longer than the minute hand at 75%, drawn in
        // minuteHandColor at width radius / 50.
        double length = radius * 0.85F;
        float x4 = (float) (length * CosineHelper.cosDeg(angle, length, cx) + cx);
        float y4 = (float) (length * SineHelper.sinDeg(angle, length, centerY) + centerY);
        canvas.drawLine(cx, cy, x4, y4, paint);
        paint.setStrokeWidth(radius / 25);

        // short tail on the opposite side of the center
        double tailLength = radius * 0.3F;
        // Subtracting the cosine and sine of the same angle puts the tail on the opposite side of
        // the center, 30% of the radius long and twice as thick as the main line.
        float x = (float) (centerX - Math.cos(Math.toRadians(angle)) * tailLength);
        float y = (float) (centerY - Math.sin(Math.toRadians(angle)) * tailLength);
        canvas.drawLine(x, y, centerX, centerY, paint);

        // The final cap, radius / 20, is larger than the radius / 25 cap drawn in onDraw and is
        // filled in minuteHandColor, so it covers both caps and the roots of every hand.
        canvas.drawCircle(centerX, centerY, radius / 20, paint);
    }

}
