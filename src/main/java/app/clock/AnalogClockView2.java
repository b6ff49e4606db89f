/*
 * Draws an analog clock face on an Android View for one fixed moment. configure stores the moment,
 * the geometry, the colours and the display flags, and builds the shared Paint; onDraw later
 * paints the dial from those fields. onDraw works in a fixed order: filled dial, 61 tick positions
 * with 12 numerals, the optional brand, month, day-of-month and weekday labels, the hour hand, the
 * minute hand, the centre dot, then setBoolSecHand for the optional second hand, so later layers
 * cover earlier ones. Every section shares one Paint and sets its own colour, style and stroke
 * width, so whatever a section does not set is left over from the section before it. Nothing is
 * drawn until configure has run, and the time shown changes only when configure is called again
 * with a new date.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import geometry.PolarCoordY;
import drawing.TextAlignHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Analog clock face with optional numerals, date labels and second hand.
 */
public final class AnalogClockView2 extends View {

    /**
     * Loaded from an asset in configure and kept across calls, so a later call with an
     * unrecognised font id reuses the last font that loaded.
     */
    public Typeface typeface;

    public int handColor;
    public float centerX, centerY;
    /**
     * Boxed flag that onDraw unboxes; it chooses between an inverted-colour shadow and no shadow.
     */
    public Boolean hasShadow;
    /**
     * When set, onDraw draws brandText below the centre at partial opacity.
     */
    public boolean showDigitalTime;
    public String fontName;
    public boolean showSecondHand;
    public boolean showDayOfMonth;
    public boolean showWeekday;
    public boolean showMonth;
    public int textColor;
    public int centerColor;
    public int secondColor;
    public int hourColor;
    public Boolean use24Hour;
    public String brandText = "ALEX";

    /**
     * Half the size passed to configure; every length, stroke width and text size in onDraw is a
     * fraction of it.
     */
    public int radius;
    /**
     * Holds the single moment that all hands and labels show; only configure changes it.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Shared by every drawing step and replaced with a new instance on each configure call, which
     * resets any state a previous draw left on it.
     */
    public Paint paint;
    /**
     * The value 1 selects Arabic numerals; any other value selects Roman numerals.
     */
    public int numeralStyle;

    /**
     * Stores every setting before any drawing happens, because onDraw reads only these fields. The
     * backgroundColor argument becomes the dial fill colour.
     */
    public final void configure(String brandText, float cx, float cy, int size, Date date, boolean showSecCard, boolean showDayOfMonth, boolean showWeekday, boolean showMonth,
                   int handColor, int textColor, int backgroundColor, int secondColor, String fontName,
                   Boolean showDigitalTime, Boolean use24Hour, Boolean hasShadow, int hourColor, int numeralStyle) {

        this.brandText = brandText;
        this.use24Hour = use24Hour;
        this.centerX = cx;
        this.hasShadow = hasShadow;
        this.showDigitalTime = showDigitalTime;
        this.centerY = cy;
        this.numeralStyle = numeralStyle;
        // Integer division, so an odd size loses half a pixel: a size of 401 gives a radius of
        // 200.
        this.radius = size / 2;
        this.showSecondHand = showSecCard;
        this.showDayOfMonth = showDayOfMonth;
        this.showWeekday = showWeekday;
        this.showMonth = showMonth;
        this.handColor = handColor;
        this.textColor = textColor;
        centerColor = backgroundColor;
        this.secondColor = secondColor;
        this.hourColor = hourColor;
        this.fontName = fontName;
        this.calendar.setTime(date);

        // A stroke width of 5 applies only until onDraw first sets its own widths.
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5);

        String fontFile = null;
        // Ids "1" to "20" map to asset file names, with each file's own extension and case. Any
        // other id leaves fontFile null, so nothing is loaded.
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

        // An unknown font id keeps the previously loaded typeface
        if (fontFile != null) {
            // If the asset is missing or cannot be parsed, the stack trace is printed and the
            // earlier typeface stays in use.
            try {
                this.typeface = Typeface.createFromAsset(getContext().getAssets(), fontFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // If no font has ever loaded, typeface is still null here, and the paint keeps the
            // platform default face.
            this.paint.setTypeface(this.typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // paint is null until configure runs, so an unconfigured view draws only what View itself
        // draws.
        if (paint == null)
            return;

        // Dial background
        Paint circlePaint = new Paint();
        circlePaint.setColor(centerColor);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The fill reaches 10% past the radius so the outer tick ends sit inside the dial. For
        // example, a radius of 200 gives a circle of radius 220.
        canvas.drawCircle(this.centerX, this.centerY, (int) (0.1 * this.radius + this.radius), circlePaint);

        // Each RGB channel is inverted while alpha is kept: ~r & 0xff equals 255 - r, so a white
        // dial gets a black shadow.
        if (hasShadow) {
            // Shadow in the inverted dial colour
            paint.setShadowLayer(3, 1, 2, Color.argb(Color.alpha(centerColor), ~Color.red(centerColor) & 0xff, ~Color.green(centerColor) & 0xff, ~Color.blue(centerColor) & 0xff));
        } else {
            // A shadow radius of 0 removes the shadow layer that an earlier draw may have set.
            paint.setShadowLayer(0, 0, 0, Color.DKGRAY);
        }

        float sy, sx, ey, ex;

        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.getFontMetrics(fontMetrics);

// Write the numbers and tick marks on the dial
        paint.setColor(textColor);
        // FILL makes the numerals solid glyphs; tick lines are drawn with the stroke width
        // whatever the style.
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(textColor);

        // The loop runs 61 times, for a from 0 to 60. Both a = 0 and a = 60 land at twelve
        // o'clock, so the major tick there is drawn twice and the numeral 12 comes from a = 60.
        for (int a = 0; a <= 60; a++) {
            // Subtracting π/2 moves index 0 to the top. With screen y pointing down, a = 15 gives
            // 0 radians and a point to the right of centre at (centerX + radius, centerY).
            double indexRadian = a * Math.PI / 30 - (Math.PI / 2);
            sx = (int) (this.centerX + this.radius * Math.cos(indexRadian));
            sy = (int) (this.centerY + this.radius * Math.sin(indexRadian));

            // Every fifth index (0, 5, ..., 60) is an hour position and gets a numeral and a
            // longer tick.
            if (a % 5 == 0) {

                // Integer division: a radius of 200 gives a text size of 50.
                paint.setTextSize(radius / 4);
                // Skips the numeral at a = 0 because a = 60 draws "12" or "XII" at the same spot.
                if (a != 0) {
                    Paint.FontMetrics fontMetrics1 = new Paint.FontMetrics();
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.getFontMetrics(fontMetrics1);

                    String val = "";
                    // a / 5 gives the hour: a = 35 yields "7", or "VII" in Roman style.
                    if (numeralStyle == 1) {
                        val = "" + (a / 5);

                    } else {
                        if (a / 5 == 1) {
                            val = "I";
                        } else if (a / 5 == 2) {
                            val = "II";
                        } else if (a / 5 == 3) {
                            val = "III";
                        } else if (a / 5 == 4) {
                            val = "IV";
                        } else if (a / 5 == 5) {
                            val = "V";
                        } else if (a / 5 == 6) {
                            val = "VI";
                        } else if (a / 5 == 7) {
                            val = "VII";
                        } else if (a / 5 == 8) {
                            val = "VIII";
                        } else if (a / 5 == 9) {
                            val = "IX";
                        } else if (a / 5 == 10) {
                            val = "X";
                        } else if (a / 5 == 11) {
                            val = "XI";
                        } else if (a / 5 == 12) {
                            val = "XII";
                        }
                    }


                    // Numerals sit at 80% of the radius, inside the ticks, which run from the rim
                    // inward.
                    double textRadius = this.radius * 0.80f;
                    double textAngle = ValueHelper.indexToAngle(a, 60, 360, 90);
                    double textCos = CosineHelper.cosDeg(textAngle, textRadius, this.centerX);
                    double textSin = SineHelper.sinDeg(textAngle, textRadius, this.centerY);
                    // ascent is negative and descent positive, so -(ascent + descent) / 2 shifts
                    // the baseline down to centre the glyphs on the point. For example, ascent -40
                    // and descent 10 shift the text by 15.
                    canvas.drawText(val, (float) (textCos * textRadius + this.centerX),
                            -(fontMetrics1.ascent + fontMetrics1.descent) / 2.0F + (float) (textRadius * textSin + this.centerY), paint);
                }

                // Hour ticks end at 92% of the radius; minute ticks end at 98%, so hour ticks are
                // longer.
                double tickRadius = this.radius * 0.92f;
                double tickAngle = ValueHelper.indexToAngle(a, 60, 360, 90);
                double tickCos = CosineHelper.cosDeg(tickAngle, tickRadius, this.centerX);
                ex = (float) (tickRadius * tickCos + this.centerX);
                ey = (float) (tickRadius * SineHelper.sinDeg(tickAngle, tickRadius, this.centerY) + this.centerY);

                canvas.drawLine(sx, sy, ex, ey, paint);

            } else {

                // Minute ticks are drawn thinner: a radius of 200 gives a width of 4. A radius
                // under 50 gives 0, which Android draws as a hairline.
                paint.setStrokeWidth(radius / 50);
                double tickRadius = this.radius * 0.98f;
                double tickAngle = ValueHelper.indexToAngle(a, 60, 360, 90);
                double tickCos = CosineHelper.cosDeg(tickAngle, tickRadius, this.centerX);
                ex = (float) (tickCos * tickRadius + this.centerX);
                ey = (float) (tickRadius * SineHelper.sinDeg(tickAngle, tickRadius, this.centerY) + this.centerY);

                canvas.drawLine(sx, sy, ex, ey, paint);
                // Sets the width back to radius / 25, so the hour ticks after the first minute
                // tick are drawn with it.
                paint.setStrokeWidth(radius / 25);
            }
        }


        // Shared size for the brand and date labels: a radius of 200 gives 25.
        paint.setTextSize(radius / 8);
// Write the brand text
        if (showDigitalTime) {
            // Only the text position is derived from the clock; the string drawn is brandText.
            Date date = this.calendar.getTime();

            SimpleDateFormat simpleDateFormat;
            if (use24Hour) {
                simpleDateFormat = new SimpleDateFormat("HH:mm");
            } else {
                simpleDateFormat = new SimpleDateFormat("hh:mm a");
            }

            simpleDateFormat.format(date);

            Paint.FontMetrics fontMetrics1 = new Paint.FontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getFontMetrics(fontMetrics1);
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 100);
            double textRadius = this.radius * 0.50f;
            double textCos = CosineHelper.cosDeg(90.0, textRadius, this.centerX);
            double textY = PolarCoordY.polarY(90.0, textRadius, this.centerY, textRadius, this.centerY);
            double baseline = -(fontMetrics1.ascent + fontMetrics1.descent) / 2.0F;
            paint.setStyle(Paint.Style.FILL);

            // The later label sections call setColor, which resets alpha, so this 180-of-255
            // opacity does not carry over to them.
            paint.setAlpha(180);
            canvas.drawText(brandText, (int) (textRadius * textCos + this.centerX), (int) (textY + baseline), paint);
        }

        if (showMonth) {
            // Calendar.MONTH is zero-based, so its value indexes this array directly: January is
            // 0.
            String[] months = new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
            String currentMonth = months[calendar.get(Calendar.MONTH)];

            Paint.FontMetrics fontMetrics1 = new Paint.FontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getFontMetrics(fontMetrics1);
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 100);
            // The leading space widens the box; w is half that width because the text is centred
            // on sxRect.
            float w = paint.measureText(" " + currentMonth) / 2;
            float h = paint.getTextSize();

            double labelRadius = this.radius * 0.50f;
            double labelCos = CosineHelper.cosDeg(180.0, labelRadius, this.centerX);
            double labelY = PolarCoordY.polarY(180.0, labelRadius, this.centerY, labelRadius, this.centerY);
            double baseline = -(fontMetrics1.ascent + fontMetrics1.descent) / 2.0F;

            float sxRect = (int) TextAlignHelper.textX(paint, 180, labelRadius, labelCos, this.centerX);
            float syRect = (int) (labelY + baseline);

            // The box runs from one text-size above the baseline down to the baseline, framing the
            // month label in outline.
            canvas.drawRect(sxRect - w, syRect - h, sxRect + w, syRect, paint);
            paint.setStyle(Paint.Style.FILL);

            canvas.drawText(currentMonth, sxRect, syRect, paint);
        }

        if (showDayOfMonth) {
            // Calendar.DATE is the day of the month, from 1 upward.
            int dayOfMonth = calendar.get(Calendar.DATE);
            Paint.FontMetrics fontMetrics1 = new Paint.FontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getFontMetrics(fontMetrics1);
            paint.setColor(textColor);

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(radius / 100);
            float w = paint.measureText(" " + dayOfMonth) / 2;
            float h = paint.getTextSize();

            double labelRadius = this.radius * 0.50f;
            double labelCos = CosineHelper.cosDeg(0.0, labelRadius, this.centerX);
            double labelY = PolarCoordY.polarY(0.0, labelRadius, this.centerY, labelRadius, this.centerY);
            double baseline = -(fontMetrics1.ascent + fontMetrics1.descent) / 2.0F;

            float sxRect = (int) TextAlignHelper.textX(paint, 180, labelRadius, labelCos, this.centerX);
            float syRect = (int) (labelY + baseline);
            // The box is drawn while the style is still FILL, so the day appears as white text on
            // a solid red box.
            paint.setColor(Color.RED);
            canvas.drawRect(sxRect - w, syRect - h, sxRect + w, syRect, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(" " + dayOfMonth, sxRect, syRect, paint);
        }
        if (showWeekday) {
            String[] weekdays = new String[]{"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the -1 to index the array.
            String currentDay = weekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            Paint.FontMetrics fontMetrics1 = new Paint.FontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getFontMetrics(fontMetrics1);
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 100);
            float w = paint.measureText(" " + currentDay) / 2;
            float h = paint.getTextSize();

            // The weekday label sits at a quarter of the radius, closer to the centre than the
            // other labels.
            double labelRadius = this.radius * 0.25f;
            double labelCos = CosineHelper.cosDeg(0.0, labelRadius, this.centerX);
            double labelY = PolarCoordY.polarY(0.0, labelRadius, this.centerY, labelRadius, this.centerY);
            double baseline = -(fontMetrics1.ascent + fontMetrics1.descent) / 2.0F;

            float sxRect = (int) TextAlignHelper.textX(paint, 180, labelRadius, labelCos, this.centerX);
            float syRect = (int) (labelY + baseline);
            canvas.drawRect(sxRect - w, syRect - h, sxRect + w, syRect, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(currentDay + "", sxRect, syRect, paint);

        }

        // The fraction of the hour gone, used by both hands; seconds are ignored, so neither hand
        // moves between minutes. 15 minutes gives 0.25.
        float m = (float) calendar.get(Calendar.MINUTE) / 60;

// Calculate the hour needle coordinates
        paint.setColor(hourColor);
        paint.setStrokeWidth(radius / 15);
        sx = centerX;
        sy = centerY;
        // HOUR_OF_DAY is 0 to 23. Hours after 12 add a full 360° turn, which lands on the same
        // direction. For 15:30 the angle is (15.5 / 12) × 360 - 90 = 375, the same as 15°, the
        // half-past-three position.
        double hourAngle = ((((float) calendar.get(Calendar.HOUR_OF_DAY) + m) / 12) * 360) - 90;
        double hourLength = this.radius * 0.60f;
        ex = (float) PolarHelper.polarX(hourAngle, hourLength, this.centerX, hourLength, this.centerX);
        ey = (float) PolarCoordY.polarY(hourAngle, hourLength, this.centerY, hourLength, this.centerY);

        // Draw the hour needle
        canvas.drawLine(sx, sy, ex, ey, paint);

        // A thinner line in handColor over the first 30% of the hour hand gives it a two-tone
        // inner part.
        paint.setStrokeWidth(radius / 30);
        paint.setColor(handColor);
        sx = centerX;
        sy = centerY;
        double hourInnerLength = this.radius * 0.30f;
        double hourCos = CosineHelper.cosDeg(hourAngle, hourInnerLength, this.centerX);
        ex = (float) (hourInnerLength * hourCos + this.centerX);
        ey = (float) (SineHelper.sinDeg(hourAngle, hourInnerLength, this.centerY) * hourInnerLength + this.centerY);

        // Draw the inner part of the hour needle
        canvas.drawLine(sx, sy, ex, ey, paint);

        canvas.save();

        paint.setStrokeWidth(radius / 25);
        paint.setColor(secondColor);
        // Calculate the minute needle coordinates
        sx = centerX;
        sy = centerY;
        // Subtracting 90 puts zero minutes at the top: 30 minutes gives 90°.
        double minuteAngle = (((float) m) * 360) - 90;
        double minuteLength = this.radius * 0.75f;
        ex = (float) PolarHelper.polarX(minuteAngle, minuteLength, this.centerX, minuteLength, this.centerX);
        ey = (float) PolarCoordY.polarY(minuteAngle, minuteLength, this.centerY, minuteLength, this.centerY);

        // Draw the minute needle
        canvas.drawLine(sx, sy, ex, ey, paint);
        paint.setStrokeWidth(radius / 45);
        paint.setColor(handColor);
        sx = centerX;
        sy = centerY;
        double minuteInnerLength = this.radius * 0.40f;
        double minuteCos = CosineHelper.cosDeg(minuteAngle, minuteInnerLength, this.centerX);
        ex = (float) (minuteInnerLength * minuteCos + this.centerX);
        ey = (float) (SineHelper.sinDeg(minuteAngle, minuteInnerLength, this.centerY) * minuteInnerLength + this.centerY);

        // Draw the inner part of the minute needle
        canvas.drawLine(sx, sy, ex, ey, paint);
        canvas.save();
        paint.setColor(secondColor);
        // Drawn in the FILL style left by the label sections, so the centre dot covers where the
        // hands meet; a radius of 200 gives a dot of radius 8.
        canvas.drawCircle(this.centerX, this.centerY, this.radius / 25, paint);

        // The second hand is drawn last, on top of everything else.
        if (showSecondHand) {
            setBoolSecHand(canvas);
        }

    }

    /**
     * Must run after onDraw has prepared the paint: it relies on the style and the radius / 45
     * width that the minute hand left.
     */
    public void setBoolSecHand(Canvas canvas) {

        // Draw the second hand
        paint.setColor(handColor);
        float sx = centerX;
        float sy = centerY;
        double handLength = this.radius * 0.85f;
        // The second, from 0 to 59, is mapped onto the same 60-step dial as the tick marks.
        double secondAngle = ValueHelper.indexToAngle(this.calendar.get(Calendar.SECOND), 60, 360, 90);
        float ex = (float) PolarHelper.polarX(secondAngle, handLength, this.centerX, handLength, this.centerX);
        float ey = (float) PolarCoordY.polarY(secondAngle, handLength, this.centerY, handLength, this.centerY);

        canvas.drawLine(sx, sy, ex, ey, paint);

        // Tail of the second hand on the opposite side of the centre
        paint.setStrokeWidth(radius / 25);
        // The tail starts 30% of the radius beyond the centre, in the opposite direction from the
        // hand, and is drawn back to the centre.
        sx = (float) (this.centerX - (this.radius * 0.30f) * Math.cos(Math.toRadians(secondAngle)));
        sy = (float) (this.centerY - (this.radius * 0.30f) * Math.sin(Math.toRadians(secondAngle)));
        canvas.drawLine(sx, sy, centerX, centerY, paint);
        // A radius / 20 disc in handColor covers the smaller radius / 25 centre dot, so a visible
        // second hand also recolours the hub.
        canvas.drawCircle(this.centerX, this.centerY, this.radius / 20, paint);
    }

    /**
     * Sets no fields, so configure must be called before the view draws anything.
     */
    public AnalogClockView2(Context context) {
        super(context);
    }
}
