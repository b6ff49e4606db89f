/*
 * Draws an analog clock face on an Android view from a fixed moment held in a Calendar. configure
 * stores the time, colours, flags and size and builds the one shared Paint, loading an optional
 * font asset into it. onDraw then paints, in order, the dial disc, the 60 ticks and 12 numerals,
 * the optional label, month, date and weekday boxes, the hour and minute hands, and last the
 * second hand via setBoolSecHand. Because the same Paint carries its style, width, colour and text
 * size from step to step, reordering the drawing steps changes how later parts look. Nothing is
 * drawn until configure has run, and the calendar only changes when configure is called again.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import drawing.TextAlignHelper;
import geometry.PolarCoordY;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClock extends View
{
    /**
     * Horizontal centre of the face in view pixels; every polar position below is offset by it.
     */
    public float centerX;
    /**
     * Created in the constructor and only reset by configure, so the face shows the time last
     * passed in, not the live time.
     */
    public Calendar calendar;
    public float centerY;
    /**
     * Half of the size given to configure, by integer division, so size 301 gives 150; all
     * lengths, widths and text sizes are fractions of this value.
     */
    public int radius;
    public boolean showLabel; // show label text
    public boolean showDate; // show current date
    public boolean showWeekday; // show current weekday
    public boolean showMonth; // show current month
    public boolean showSecondHand; // show second hand
    /**
     * Stays null until configure runs, which is what the null check in onDraw relies on to skip
     * drawing.
     */
    public Paint paint;
    public int accentColor;
    public int markColor;
    public int minuteHandColor;
    public int dialColor;
    public int hourHandColor;
    public String fontStyle;
    public Typeface typeface;
    /**
     * Unboxed in onDraw when the label is shown, so it must be non-null by then.
     */
    public Boolean is24Hour;
    public String label = "ALEX";
    /**
     * Unboxed on every draw, so configure must receive a non-null value.
     */
    public Boolean showShadow;
    public int numeralStyle; // 1 for Arabic numerals, otherwise Roman

    /**
     * Copies every setting into the fields, replaces the calendar's time with date, and builds a
     * fresh anti-aliased stroke Paint. fontStyle must be non-null, because the chain of equals
     * calls runs on it.
     */
    public final void configure(String label, float centerX, float centerY, int size, Date date, boolean showSecondHand, boolean showDate, boolean showWeekday, boolean showMonth, int accentColor, int markColor, int dialColor, int minuteHandColor, String fontStyle, Boolean showLabel, Boolean is24Hour, Boolean showShadow, int hourHandColor, int numeralStyle)
    {
        this.label = label;
        this.is24Hour = is24Hour;
        this.centerX = centerX;
        this.showShadow = showShadow;
        this.showLabel = showLabel;
        this.centerY = centerY;
        this.numeralStyle = numeralStyle;
        // Integer halving drops odd pixels: size 201 gives radius 100.
        this.radius = size / 2;
        this.showSecondHand = showSecondHand;
        this.showDate = showDate;
        this.showWeekday = showWeekday;
        this.showMonth = showMonth;
        this.accentColor = accentColor;
        this.markColor = markColor;
        this.dialColor = dialColor;
        this.minuteHandColor = minuteHandColor;
        this.hourHandColor = hourHandColor;
        this.fontStyle = fontStyle;
        this.calendar.setTime(date);
        // A new Paint each call discards any shader, shadow or text settings left from earlier
        // draws.
        this.paint = new Paint();


        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5.0F);

        // Maps the style strings "1" to "20" to asset file names; any other string leaves fontFile
        // null and skips loading.
        String fontFile = null;
        if (this.fontStyle.equals("1")) {
            fontFile = "font_1.otf";
        } else if (this.fontStyle.equals("2")) {
            fontFile = "font_2.ttf";
        } else if (this.fontStyle.equals("3")) {
            fontFile = "font_3.ttf";
        } else if (this.fontStyle.equals("4")) {
            fontFile = "font_4.otf";
        } else if (this.fontStyle.equals("5")) {
            fontFile = "font_5.otf";
        } else if (this.fontStyle.equals("6")) {
            fontFile = "font_6.ttf";
        } else if (this.fontStyle.equals("7")) {
            fontFile = "font_7.ttf";
        } else if (this.fontStyle.equals("8")) {
            fontFile = "font_8.otf";
        } else if (this.fontStyle.equals("9")) {
            fontFile = "font_9.otf";
        } else if (this.fontStyle.equals("10")) {
            fontFile = "font_10.otf";
        } else if (this.fontStyle.equals("11")) {
            fontFile = "font_11.otf";
        } else if (this.fontStyle.equals("12")) {
            fontFile = "font_12.ttf";
        } else if (this.fontStyle.equals("13")) {
            fontFile = "font_13.ttf";
        } else if (this.fontStyle.equals("14")) {
            fontFile = "font_14.TTF";
        } else if (this.fontStyle.equals("15")) {
            fontFile = "font_15.ttf";
        } else if (this.fontStyle.equals("16")) {
            fontFile = "font_16.ttf";
        } else if (this.fontStyle.equals("17")) {
            fontFile = "font_17.otf";
        } else if (this.fontStyle.equals("18")) {
            fontFile = "font_18.ttf";
        } else if (this.fontStyle.equals("19")) {
            fontFile = "font_19.otf";
        } else if (this.fontStyle.equals("20")) {
            fontFile = "font_20.ttf";
        }
        // When loading fails or no file matched, typeface keeps its previous value, which is null
        // on the first call, so the default face is used.
        if (fontFile != null) {
            try {
                this.typeface = Typeface.createFromAsset(this.getContext().getAssets(), fontFile);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }


        Typeface face = this.typeface;
        try {
            this.paint.setTypeface(face);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.paint != null) {
            Paint clockPaint = this.paint;


            // The gradient runs diagonally across the square that bounds the circle, from the
            // top-left to the bottom-right corner, and is clamped outside it.
            LinearGradient shader = new LinearGradient(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius,
                    this.centerY + this.radius,
                    new int[]{Color.parseColor("#662D8C"), Color.parseColor("#ED1E79"), Color.parseColor("#02AABD"), Color.parseColor("#00CDAC"), Color.parseColor("#DD2476")}, null, Shader.TileMode.CLAMP);

            clockPaint.setShader(shader);

            Paint paint1 = new Paint();
            paint1.setColor(dialColor);
            paint1.setStyle(Paint.Style.FILL_AND_STROKE);
            paint1.setAntiAlias(true);

            // The dial is painted 10 percent wider than the tick circle so the ticks sit inside
            // it; radius 200 gives a disc of 220.
            canvas.drawCircle(this.centerX, this.centerY, (int) (this.radius + this.radius * 0.1), paint1);
            if (showShadow)
            {
                // shadow in the inverted dial colour
                Paint shadowPaint = this.paint;
                // Each colour channel is inverted while alpha is kept, since ~c & 255 equals 255 -
                // c; a red channel of 0x20 becomes 0xDF.
                int col = dialColor;
                int alpha = Color.alpha(col);
                int red = Color.red(col);
                int blue = Color.blue(col);
                int green = Color.green(col);
                shadowPaint.setShadowLayer(3, 1, 2, Color.argb(alpha, ~red & 255, ~green & 255, ~blue & 255));
            }
            else
            {
                // A zero blur radius removes any shadow layer set on an earlier draw.
                this.paint.setShadowLayer(0, 0, 0, Color.DKGRAY);
            }


            Paint.FontMetrics fm = new Paint.FontMetrics();
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.getFontMetrics(fm);

            this.paint.setColor(this.markColor);
            paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.markColor);

            // Tick 60 lands on the same spot as tick 0; it is the pass that prints the 12 numeral,
            // because tick 0 draws only its line.
            for (int tick = 0; tick <= 60; ++tick)
            {
                // Angle in radians with zero at the top: tick 0 gives -pi/2, the top point, and
                // tick 15 gives 0, the right-hand point, since screen y grows downward.
                double sA = tick * Math.PI / 30 - Math.PI / 2;
                String appText = "";

                // Outer end of the tick on the full radius; the inner end comes from the helpers
                // further down.
                int start = (int) (this.radius * Math.cos(sA) + this.centerX);
                int end = (int) (this.radius * Math.sin(sA) + this.centerY);


                // Every fifth tick is an hour position: it gets the wider stroke and, apart from
                // tick 0, a numeral.
                if (tick % 5 == 0) {
                    // Integer division gives 1 to 12 for ticks 5 to 60.
                    int hour = tick / 5;

                    // Integer division on the int radius: radius 150 gives text size 37.
                    this.paint.setTextSize((float) (this.radius / 4));
                    if (tick != 0)
                    {

                        String appText1 = appText;
                        Paint.FontMetrics fm1 = new Paint.FontMetrics();
                        this.paint.setTextAlign(Paint.Align.CENTER);
                        this.paint.getFontMetrics(fm1);

                        // Style 1 prints Arabic digits; every other value takes the Roman branch,
                        // which covers hours 1 to 12.
                        if (this.numeralStyle == 1)
                        {
                            appText = appText1 + hour;
                        }
                        else
                        {

                            if (hour == 1)
                            {
                                appText = appText1 + "I";
                            }
                            else if (hour == 2)
                            {
                                appText = appText1 + "II";
                            }
                            else if (hour == 3)
                            {
                                appText = appText1 + "III";
                            }
                            else if (hour == 4)
                            {
                                appText = appText1 + "IV";
                            }
                            else if (hour == 5)
                            {
                                appText = appText1 + "V";
                            }
                            else if (hour == 6)
                            {
                                appText = appText1 + "VI";
                            }
                            else if (hour == 7)
                            {
                                appText = appText1 + "VII";
                            }
                            else if (hour == 8)
                            {
                                appText = appText1 + "VIII";
                            }
                            else if (hour == 9)
                            {
                                appText = appText1 + "IX";
                            }
                            else if (hour == 10)
                            {
                                appText = appText1 + "X";
                            }
                            else if (hour == 11)
                            {
                                appText = appText1 + "XI";
                            }
                            else if (hour == 12)
                            {
                                appText = appText1 + "XII";
                            }
                        }


                        // The numeral sits on a ring at 80 percent of the radius; the helper
                        // results are scaled by that radius and offset by the centre to give its
                        // position.
                        double sA1 = ValueHelper.indexToAngle(tick, 60.0F, 360.0F, 90.0F);
                        double textRadius = this.radius * 0.8F;
                        double cosFactor = CosineHelper.cosDeg(sA1, textRadius, this.centerX);
                        double sinFactor = SineHelper.sinDeg(sA1, textRadius, this.centerY);
                        // Adding -(ascent + descent) / 2 moves the baseline so the glyphs are
                        // centred on the point vertically; with an ascent of -30 and a descent of
                        // 8 the shift is +11.
                        canvas.drawText(appText, (float) (cosFactor * textRadius + this.centerX),
                                -(fm1.ascent + fm1.descent) / 2.0F + (float) (textRadius * sinFactor + this.centerY), this.paint);

                    }
                    double sA1 = ValueHelper.indexToAngle(tick, 60.0F, 360.0F, 90.0F);
                    // Hour ticks run inward to 92 percent of the radius, longer than the 98
                    // percent used for minute ticks.
                    double tickRadius = this.radius * 0.92F;
                    double cosFactor = CosineHelper.cosDeg(sA1, tickRadius, this.centerX);
                    double cX = tickRadius * cosFactor + this.centerX;
                    double cY = tickRadius * SineHelper.sinDeg(sA1, tickRadius, this.centerY) + this.centerY;

                    // Uses whatever stroke width is current: radius/25 after any minute tick,
                    // while tick 0 inherits the width left from configure or from the end of the
                    // previous draw.
                    canvas.drawLine((float) start, (float) end, (float) cX, (float) cY, this.paint);
                }
                else
                {
                    // Minute ticks are half as wide as hour ticks: radius 200 gives 4 here and 8
                    // for hour ticks. A radius under 50 yields 0, which Android draws as a
                    // hairline.
                    this.paint.setStrokeWidth((float) (this.radius / 50));

                    double sA1 = ValueHelper.indexToAngle(tick, 60.0F, 360.0F, 90.0F);
                    double tickRadius = this.radius * 0.98F;
                    double cosFactor = CosineHelper.cosDeg(sA1, tickRadius, this.centerX);
                    double cX = tickRadius * cosFactor + this.centerX;
                    double cY = tickRadius * SineHelper.sinDeg(sA1, tickRadius, this.centerY) + this.centerY;

                    canvas.drawLine((float) start, (float) end, (float) cX, (float) cY, this.paint);

                    // Restores the hour-tick width so the next multiple-of-five tick draws wider.
                    this.paint.setStrokeWidth((float) (this.radius / 25));
                }
            }

            // A smaller text size, radius/8, is shared by the label and all three info boxes
            // below.
            this.paint.setTextSize((float) (this.radius / 8));
            // Draws the label text, not the time, above the centre at half the radius.
            if (this.showLabel)
            {
                Date date = this.calendar.getTime();
                DateFormat format;
                if (this.is24Hour.booleanValue())
                {
                    format = new SimpleDateFormat("HH:mm");
                }
                else
                {
                    format = new SimpleDateFormat("hh:mm a");
                }

                format.format(date);
                Paint.FontMetrics fontmetrix = new Paint.FontMetrics();
                this.paint.setTextAlign(Paint.Align.CENTER);
                this.paint.getFontMetrics(fontmetrix);


                this.paint.setColor(this.markColor);
                paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float) (this.radius / 100));

                double labelRadius = this.radius * 0.5F;
                double cosFactor = CosineHelper.cosDeg(90.0, labelRadius, this.centerX);
                double cY = PolarCoordY.polarY(90.0, labelRadius, this.centerY, labelRadius, this.centerY);

                double textOffset = -(fontmetrix.ascent + fontmetrix.descent) / 2.0F;

                // Fill style and alpha 180 make the label partly transparent; the next setColor
                // restores full alpha from markColor.
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setAlpha(180);
                canvas.drawText(label, (int) (labelRadius * cosFactor + this.centerX), (int) (cY + textOffset), this.paint);

            }
            // The month comes from Calendar.MONTH, which runs 0 to 11, so it indexes the array
            // directly.
            if (this.showMonth)
            {
                String[] months = { "JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC" };
                String monthName = months[this.calendar.get(Calendar.MONTH)];
                Paint.FontMetrics fontmetrix = new Paint.FontMetrics();
                this.paint.setTextAlign(Paint.Align.CENTER);
                this.paint.getFontMetrics(fontmetrix);


                this.paint.setColor(this.markColor);
                paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float) (this.radius / 100));
                // Despite its name, this value is half the measured width of the month text with a
                // leading space; it sets the half-width of the box around the text.
                float strokeWidth = (this.paint.measureText(" " + monthName) / 2);
                float textSize = this.paint.getTextSize();

                double boxRadius = this.radius * 0.5F;
                double cosFactor = CosineHelper.cosDeg(180.0, boxRadius, this.centerX);
                double cY = PolarCoordY.polarY(180.0, boxRadius, this.centerY, boxRadius, this.centerY);

                // Same vertical centring offset as the numerals, taken from this block's font
                // metrics.
                float appText1 = -(fontmetrix.ascent + fontmetrix.descent) / 2;

                float x1 = (int) TextAlignHelper.textX(this.paint, 180, boxRadius, cosFactor, this.centerX);
                float y2 = (int) (appText1 + cY);

                // The outline box spans one text size above the baseline and half the padded text
                // width on each side of x1.
                canvas.drawRect((float) ((int) x1) - strokeWidth, (float) ((int) y2) - textSize, (float) ((int) x1) + strokeWidth, (float) ((int) y2), this.paint);
                this.paint.setStyle(Paint.Style.FILL);
                float textSize1 = (float) ((int) y2);
                canvas.drawText(monthName, (float) ((int) x1), textSize1, this.paint);
            }
            // Shows the day of the month in an outlined box; the drawn text carries the same
            // leading space that was measured for the box width.
            if (this.showDate)
            {
                String dd = Integer.toString(this.calendar.get(Calendar.DAY_OF_MONTH));
                Paint.FontMetrics fontmetrix = new Paint.FontMetrics();
                this.paint.setTextAlign(Paint.Align.CENTER);
                this.paint.getFontMetrics(fontmetrix);


                this.paint.setColor(this.markColor);
                paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float) (this.radius / 100));
                float strokeWidth = (this.paint.measureText(" " + dd) / 2);
                float textSize = this.paint.getTextSize();

                double boxRadius = this.radius * 0.5F;
                double cosFactor = CosineHelper.cosDeg(0.0, boxRadius, this.centerX);
                double cY = PolarCoordY.polarY(0.0, boxRadius, this.centerY, boxRadius, this.centerY);

                float appText1 = -(fontmetrix.ascent + fontmetrix.descent) / 2;
                // The angle passed to TextAlignHelper is 180 here, while the cosine and polar
                // helpers are given 0.0.
                float x1 = (int) TextAlignHelper.textX(this.paint, 180, boxRadius, cosFactor, this.centerX);
                float y2 = (int) (appText1 + cY);


                canvas.drawRect(x1 - strokeWidth, y2 - textSize, x1 + strokeWidth, y2, this.paint);
                this.paint.setStyle(Paint.Style.FILL);
                canvas.drawText(" " + dd, x1, y2, this.paint);
            }

            // Calendar.DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, hence the minus one into
            // the array that starts at SUN.
            if (this.showWeekday)
            {
                String[] weeks = { "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT" };
                String weekName = weeks[this.calendar.get(Calendar.DAY_OF_WEEK) - 1];
                Paint.FontMetrics fontmetrix = new Paint.FontMetrics();
                this.paint.setTextAlign(Paint.Align.CENTER);
                this.paint.getFontMetrics(fontmetrix);


                this.paint.setColor(this.markColor);
                paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float) (this.radius / 100));
                float strokeWidth = (this.paint.measureText(" " + weekName) / 2);
                float textSize = this.paint.getTextSize();

                // Uses a quarter of the radius instead of the half used for the date box, so this
                // box is placed closer to the centre.
                double boxRadius = this.radius * 0.25F;
                double cosFactor = CosineHelper.cosDeg(0.0, boxRadius, this.centerX);
                double cY = PolarCoordY.polarY(0.0, boxRadius, this.centerY, boxRadius, this.centerY);

                float appText1 = -(fontmetrix.ascent + fontmetrix.descent) / 2;
                float x1 = (int) TextAlignHelper.textX(this.paint, 180, boxRadius, cosFactor, this.centerX);
                float y2 = (int) (appText1 + cY);


                canvas.drawRect(x1 - strokeWidth, y2 - textSize, x1 + strokeWidth, y2, this.paint);
                this.paint.setStyle(Paint.Style.FILL);
                canvas.drawText(weekName, x1, y2, this.paint);
            }

            // Only whole minutes are used, so the minute hand steps once a minute and the hour
            // hand moves in minute steps.
            float minuteFraction = this.calendar.get(Calendar.MINUTE) / 60.0F;
            this.paint.setColor(this.hourHandColor);
            this.paint.setStrokeWidth((float) (this.radius / 15));

            // hour hand
            double hourAngle = (this.calendar.get(Calendar.HOUR_OF_DAY) + minuteFraction) / 12.0F * 360.0F - 90.0F;
            double hourLength = this.radius * 0.6F;
            float hourX = (float) PolarHelper.polarX(hourAngle, hourLength, this.centerX, hourLength, this.centerX);
            canvas.drawLine(this.centerX, this.centerY, hourX, (float) PolarCoordY.polarY(hourAngle, hourLength, this.centerY, hourLength, this.centerY), this.paint);
            // A thinner, shorter accent line over the base of the hand gives it a two-tone look.
            this.paint.setStrokeWidth((float) (this.radius / 30));
            this.paint.setColor(this.accentColor);
            double hourInnerLength = this.radius * 0.3F;
            double hourCos = CosineHelper.cosDeg(hourAngle, hourInnerLength, this.centerX);
            canvas.drawLine(this.centerX, this.centerY, (float) (hourInnerLength * hourCos + this.centerX),
                    (float) (hourInnerLength * SineHelper.sinDeg(hourAngle, hourInnerLength, this.centerY) + this.centerY), this.paint);
            canvas.save();

            // minute hand
            this.paint.setStrokeWidth((float) (this.radius / 25));
            this.paint.setColor(this.minuteHandColor);
            // Minute 45 gives 0.75 * 360 - 90 = 180 degrees, which points left.
            double minuteAngle = minuteFraction * 360.0F - 90.0F;
            double minuteLength = this.radius * 0.75F;
            float minuteX = (float) PolarHelper.polarX(minuteAngle, minuteLength, this.centerX, minuteLength, this.centerX);
            canvas.drawLine(this.centerX, this.centerY, minuteX, (float) PolarCoordY.polarY(minuteAngle, minuteLength, this.centerY, minuteLength, this.centerY), this.paint);
            this.paint.setStrokeWidth((float) (this.radius / 45));
            this.paint.setColor(this.accentColor);
            double minuteInnerLength = this.radius * 0.4F;
            double minuteCos = CosineHelper.cosDeg(minuteAngle, minuteInnerLength, this.centerX);
            canvas.drawLine(this.centerX, this.centerY, (float) (minuteInnerLength * minuteCos + this.centerX),
                    (float) (minuteInnerLength * SineHelper.sinDeg(minuteAngle, minuteInnerLength, this.centerY) + this.centerY), this.paint);
            canvas.save();
            this.paint.setColor(this.minuteHandColor);
            // A cap at the centre of radius/25, filled because every earlier block leaves the
            // paint in fill style.
            canvas.drawCircle(this.centerX, this.centerY, this.radius / 25, this.paint);
            if (this.showSecondHand)
            {
                // Drawn last so the second hand lies over the other hands and the centre cap.
                setBoolSecHand(canvas);
            }
        }
    }

    /**
     * Draws the second hand in the accent colour from the current seconds value. The main line
     * uses the stroke width left by the caller, and the tail and centre cap use radius/25.
     */
    public void setBoolSecHand(Canvas canvas)
    {
        int second = this.calendar.get(Calendar.SECOND);

        this.paint.setColor(this.accentColor);
        // The angle from ValueHelper is used as degrees below, through Math.toRadians, for the
        // tail.
        double sA = ValueHelper.indexToAngle(second, 60.0F, 360.0F, 90.0F);
        double handLength = this.radius * 0.85F;
        canvas.drawLine(this.centerX, this.centerY, (float) PolarHelper.polarX(sA, handLength, this.centerX, handLength, this.centerX),
                (float) PolarCoordY.polarY(sA, handLength, this.centerY, handLength, this.centerY), this.paint);
        this.paint.setStrokeWidth((float) (this.radius / 25));

        // short tail on the opposite side of the centre
        double tailLength = this.radius * 0.3F;
        // Subtracting the direction vector from the centre puts the 30 percent tail on the side
        // opposite the hand's tip.
        canvas.drawLine((float) (this.centerX - Math.cos(Math.toRadians(sA)) * tailLength),
                (float) (this.centerY - Math.sin(Math.toRadians(sA)) * tailLength), this.centerX, this.centerY, this.paint);
        // This cap is larger than the minute cap, radius/20 against radius/25, so it covers it.
        canvas.drawCircle(this.centerX, this.centerY, this.radius / 20, this.paint);

    }

    /**
     * The only constructor; it creates the calendar that configure writes into, and the paint
     * stays null until configure is called.
     */
    public AnalogClock(Context context) {
        super(context);
        this.calendar = Calendar.getInstance();
    }
}
