/*
 * Renders an analog clock face for one fixed moment onto a View canvas: a filled disc, sixty tick
 * dots with twelve hour numerals, optional label, month, day and weekday boxes, then hour, minute
 * and second hands. configure must run first, because it copies every setting into fields, stores
 * the moment in the calendar and creates the shared paint; until then onDraw draws nothing. onDraw
 * reads only those fields, so showing a new time means calling configure again and redrawing the
 * view. One paint is reused by every drawing step and mutated as it goes, so each step sets the
 * colour, style and stroke width it relies on, and the draw order decides what ends up on top.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import drawing.TextAlignHelper;
import geometry.PolarCoordY;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Sizes come from radius by integer division, so small faces lose detail: with radius 30, radius /
 * 40 and radius / 70 are both 0, so the tick dots vanish, and strokes derived the same way become
 * 0, which Android draws as hairlines.
 */
public final class ClockView4 extends View {
    /**
     * Pixel centre of the face on the canvas; every dot, text box and hand is placed relative to
     * it.
     */
    public float centerX;
    public float centerY;

    /**
     * Holds the moment to display; configure overwrites it with the given date and onDraw only
     * reads it, so the clock does not advance on its own.
     */
    public Calendar calendar = Calendar.getInstance();

    /**
     * Half the size passed to configure, rounded down by integer division, e.g. size 301 gives
     * 150.
     */
    public int radius;

    public boolean showSecondHand;
    public boolean showDayOfMonth;
    public boolean showWeekday;
    public boolean showMonth;

    /**
     * Created in configure; onDraw checks it for null to skip drawing before the first configure.
     */
    public Paint paint;

    public int secondHandColor;
    public int textColor, minuteHandColor, hourHandColor;
    public int centerColor;
    public Typeface typeface;
    /**
     * Compared with equals in configure, so a null id throws there.
     */
    public String fontId;
    /**
     * 1 selects Arabic hour numerals; any other value selects Roman ones.
     */
    public int numeralStyle;

    /**
     * Text drawn on the face when showTime is true; configure replaces this default with its
     * argument.
     */
    public String label = "ALEX";
    public boolean showTime;
    /**
     * Boxed; onDraw unboxes it only when showTime is true, and a null then throws.
     */
    public Boolean use24Hour;
    /**
     * Boxed and unboxed on every onDraw, so it must be non-null once configure has run.
     */
    public Boolean showShadow;

    public ClockView4(Context context) {
        super(context);
    }

    /**
     * Stores every setting, loads the typeface and builds a fresh paint. The date is read into
     * calendar with setTime, so later changes to the caller's Date object do not reach the clock.
     */
    public final void configure(String label, float centerX, float centerY, int size, Date date, boolean showSecondHand, boolean showDayOfMonth, boolean showWeekday, boolean showMonth, int secondHandColor, int textColor, int centerColor, int minuteHandColor, String fontId, Boolean showTime, Boolean use24Hour, Boolean showShadow, int hourHandColor, int numeralStyle) {
        this.label = label;
        this.use24Hour = use24Hour;
        this.centerX = centerX;
        this.showShadow = showShadow;
        this.showTime = showTime;
        this.centerY = centerY;
        this.numeralStyle = numeralStyle;
        this.radius = size / 2;
        this.showSecondHand = showSecondHand;
        this.showDayOfMonth = showDayOfMonth;
        this.showWeekday = showWeekday;
        this.showMonth = showMonth;
        this.secondHandColor = secondHandColor;
        this.textColor = textColor;
        this.centerColor = centerColor;
        this.minuteHandColor = minuteHandColor;
        this.hourHandColor = hourHandColor;
        this.fontId = fontId;
        this.calendar.setTime(date);

        // A new paint on each call drops the shader, shadow and path effect left by earlier draws;
        // the stroke style and width set here are overwritten in onDraw before the paint draws
        // anything.
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(5.0f);

        // Pick the bundled font asset for the chosen font id; unknown ids keep the current typeface
        String fontFile = null;
        if (this.fontId.equals("1")) {
            fontFile = "font_1.otf";
        } else if (this.fontId.equals("2")) {
            fontFile = "font_2.ttf";
        } else if (this.fontId.equals("3")) {
            fontFile = "font_3.ttf";
        } else if (this.fontId.equals("4")) {
            fontFile = "font_4.otf";
        } else if (this.fontId.equals("5")) {
            fontFile = "font_5.otf";
        } else if (this.fontId.equals("6")) {
            fontFile = "font_6.ttf";
        } else if (this.fontId.equals("7")) {
            fontFile = "font_7.ttf";
        } else if (this.fontId.equals("8")) {
            fontFile = "font_8.otf";
        } else if (this.fontId.equals("9")) {
            fontFile = "font_9.otf";
        } else if (this.fontId.equals("10")) {
            fontFile = "font_10.otf";
        } else if (this.fontId.equals("11")) {
            fontFile = "font_11.otf";
        } else if (this.fontId.equals("12")) {
            fontFile = "font_12.ttf";
        } else if (this.fontId.equals("13")) {
            fontFile = "font_13.ttf";
        } else if (this.fontId.equals("14")) {
            fontFile = "font_14.TTF";
        } else if (this.fontId.equals("15")) {
            fontFile = "font_15.ttf";
        } else if (this.fontId.equals("16")) {
            fontFile = "font_16.ttf";
        } else if (this.fontId.equals("17")) {
            fontFile = "font_17.otf";
        } else if (this.fontId.equals("18")) {
            fontFile = "font_18.ttf";
        } else if (this.fontId.equals("19")) {
            fontFile = "font_19.otf";
        } else if (this.fontId.equals("20")) {
            fontFile = "font_20.ttf";
        }
        if (fontFile != null) {
            // A missing or unreadable asset makes createFromAsset throw; the exception is printed
            // and typeface keeps its previous value, which is null on a fresh view.
            try {
                this.typeface = Typeface.createFromAsset(getContext().getAssets(), fontFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Runs even when no asset was loaded; with a null typeface the paint falls back to the
            // default font.
            this.paint.setTypeface(this.typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null paint means configure has not run yet, so the view stays blank.
        if (paint != null) {
            // Five evenly spaced blue-grey stops run diagonally across the face's bounding square
            // from top-left to bottom-right, with CLAMP repeating the end colours outside it.
            // Nothing clears this shader later in the method, so it stays on the paint for every
            // tick, text and hand drawn below.
            paint.setShader(new LinearGradient(centerX - radius, centerY - radius, centerX + radius, centerY + radius, new int[]{Color.parseColor("#263238"), Color.parseColor("#37474F"), Color.parseColor("#546E7A"), Color.parseColor("#607D8B"), Color.parseColor("#78909C")}, null, Shader.TileMode.CLAMP));
            // A separate paint keeps the disc colour and fill style out of the shared paint's
            // state.
            Paint centerCircle = new Paint();
            centerCircle.setColor(centerColor);
            centerCircle.setStyle(Paint.Style.FILL_AND_STROKE);
            centerCircle.setAntiAlias(true);
            double faceRadius = radius;
            // The disc is 10 percent larger than radius, so the dots on the radius circle sit
            // inside its edge; radius 100 gives a disc of radius 110, truncated to an int.
            canvas.drawCircle(centerX, centerY, (float) ((int) (faceRadius + (faceRadius * 0.1d))), centerCircle);
            // Unboxing throws if showShadow is null.
            if (this.showShadow.booleanValue()) {
                // Each RGB channel is flipped around 255 and alpha is kept, e.g. a face colour of
                // 0xFF203040 gives a shadow of 0xFFDFCFBF, blurred by 3 pixels and offset 1 right
                // and 2 down.
                int faceColor = this.centerColor;
                // Shadow in the inverted face colour
                this.paint.setShadowLayer(3.0f, 1.0f, 2.0f, Color.argb(Color.alpha(faceColor), 255 - Color.red(faceColor), 255 - Color.green(faceColor), 255 - Color.blue(faceColor)));
            } else {
                // A zero blur radius removes the shadow layer, so the colour passed here has no
                // visible effect.
                this.paint.setShadowLayer(0.0f, 0.0f, 0.0f, -12303292);
            }
            Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.getFontMetrics(fontMetrics);

            this.paint.setColor(this.textColor);
            this.paint.setStyle(Paint.Style.FILL);

            // From here on the paint fills shapes and uses round joins and caps; the round cap
            // also gives the hour and minute hands their rounded ends later on.
            this.paint.setColor(this.textColor);
            this.paint.setAntiAlias(true); // set antialias true
            this.paint.setStrokeWidth(this.radius / 50); // set stroke width
            this.paint.setDither(true); // set dither true
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setStrokeJoin(Paint.Join.ROUND); // set the join to round
            this.paint.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to round too
            this.paint.setPathEffect(new CornerPathEffect(this.radius / 100));
            // Runs 61 times, and tick 60 lands on the same spot as tick 0. Tick 0 draws only its
            // dot while tick 60 draws the 12 numeral, so the top numeral appears once and the top
            // dot is drawn twice.
            for (int tick = 0; tick <= 60; tick++) {
                // Tick t sits t * 6 degrees clockwise from the top: subtracting pi / 2 moves angle
                // 0 to 12 o'clock, and because the canvas y axis points down, a growing angle
                // turns clockwise. Tick 15 gives 0 radians, straight to the right of the centre.
                double angle = (Math.PI * ((double) tick)) / 30.0d - 1.5707963267948966d;
                // Dot positions are truncated to whole pixels.
                int dotX = (int) ((Math.cos(angle) * this.radius) + (double) this.centerX);
                int dotY = (int) ((Math.sin(angle) * this.radius) + (double) this.centerY);
                // Every fifth tick is an hour mark, getting a numeral and a larger dot.
                if (tick % 5 == 0) {
                    // Integer division, e.g. radius 150 gives text size 37.
                    this.paint.setTextSize((float) (this.radius / 4));
                    if (tick != 0) {
                        Paint.FontMetrics numeralMetrics = new Paint.FontMetrics();
                        this.paint.setTextAlign(Paint.Align.CENTER);
                        this.paint.getFontMetrics(numeralMetrics);
                        String str;
                        // tick / 5 runs from 1 to 12 here, because tick 0 skips this branch.
                        if (this.numeralStyle == 1) {
                            str = "" + (tick / 5);
                        } else {
                            str = "";
                            int hourNumber = tick / 5;
                            if (hourNumber == 1) {
                                str = "I";
                            } else if (hourNumber == 2) {
                                str = "II";
                            } else if (hourNumber == 3) {
                                str = "III";
                            } else if (hourNumber == 4) {
                                str = "IV";
                            } else if (hourNumber == 5) {
                                str = "V";
                            } else if (hourNumber == 6) {
                                str = "VI";
                            } else if (hourNumber == 7) {
                                str = "VII";
                            } else if (hourNumber == 8) {
                                str = "VIII";
                            } else if (hourNumber == 9) {
                                str = "IX";
                            } else if (hourNumber == 10) {
                                str = "X";
                            } else if (hourNumber == 11) {
                                str = "XI";
                            } else if (hourNumber == 12) {
                                str = "XII";
                            }
                        }
                        double textCenterX = this.centerX;
                        // Numerals sit on a circle at 80 percent of the radius, inside the dots at
                        // full radius. The angle comes from ValueHelper and the factors from
                        // CosineHelper and SineHelper; each coordinate is the centre plus that
                        // radius times its factor.
                        double screenRadius = this.radius * 0.8f;
                        double polarAngle = ValueHelper.indexToAngle(tick, 60.0f, 360.0f, 90.0f);
                        double cosine = CosineHelper.cosDeg(polarAngle, screenRadius, textCenterX);
                        double textCenterY = this.centerY;
                        double screenRadiusY = this.radius * 0.8f;
                        double sine = SineHelper.sinDeg(polarAngle, screenRadiusY, textCenterY);

                        // Subtracting half of ascent plus descent moves the baseline so the glyphs
                        // are centred vertically on the computed point: with ascent -30 and
                        // descent 8 the baseline drops by 11. CENTER alignment handles the
                        // horizontal centring.
                        canvas.drawText(str, (float) (textCenterX + screenRadius * cosine), -(numeralMetrics.ascent + numeralMetrics.descent) / 2.0f + (float) (screenRadiusY * sine + textCenterY), this.paint);
                    }
                    this.paint.setAntiAlias(true);
                    // Hour dots have radius radius / 40, which is 0 when radius is below 40.
                    canvas.drawCircle((float) dotX, (float) dotY, (float) (this.radius / 40), this.paint);
                } else {
                    this.paint.setStrokeWidth((float) (this.radius / 50));
                    // Minute dots are smaller, at radius / 70.
                    canvas.drawCircle((float) dotX, (float) dotY, (float) (this.radius / 70), this.paint);
                    this.paint.setStrokeWidth((float) (this.radius / 25));
                }
            }
            // Label, month, day and weekday text all share this size, half the numeral size.
            this.paint.setTextSize((float) (this.radius / 8));
            // When set, draws the label field at angle 90 on a circle of half the radius.
            if (this.showTime) {
                Date time = this.calendar.getTime();
                // Unboxing throws if use24Hour is null. "HH" gives hours 00 to 23; "hh" gives 01
                // to 12 with the am/pm marker.
                SimpleDateFormat simpleDateFormat = this.use24Hour.booleanValue() ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("hh:mm a");
                simpleDateFormat.format(time);
                Paint.FontMetrics labelMetrics = new Paint.FontMetrics();
                this.paint.setTextAlign(Paint.Align.CENTER);
                this.paint.getFontMetrics(labelMetrics);
                this.paint.setColor(this.textColor);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float) (this.radius / 100));
                double labelCenterX = this.centerX;
                double labelRadius = this.radius * 0.5f;
                double labelCosine = CosineHelper.cosDeg(90.0d, labelRadius, labelCenterX);
                double labelCenterY = this.centerY;
                double labelRadiusY = this.radius * 0.5f;
                double labelY = PolarCoordY.polarY(90.0d, labelRadiusY, labelCenterY, labelRadiusY, labelCenterY);
                double labelOffset = -((labelMetrics.ascent + labelMetrics.descent) / 2.0f);
                this.paint.setStyle(Paint.Style.FILL);
                // setAlpha has to follow setColor, because setColor replaces alpha as well; the
                // next setColor in a later step restores the full textColor alpha, so the
                // translucency reaches only the label.
                this.paint.setAlpha(180);
                // Both coordinates are truncated to whole pixels before drawing.
                canvas.drawText(this.label, (float) ((int) (labelRadius * labelCosine + labelCenterX)), (float) ((int) (labelY + labelOffset)), this.paint);
            }
            if (this.showMonth) {
                // Calendar.MONTH runs from 0 for January to 11 for December, matching this array's
                // indexes.
                String[] monthNames = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
                String monthName = monthNames[this.calendar.get(Calendar.MONTH)];
                Paint.FontMetrics monthMetrics = new Paint.FontMetrics();
                this.paint.setTextAlign(Paint.Align.CENTER);
                this.paint.getFontMetrics(monthMetrics);
                this.paint.setColor(this.textColor);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float) (this.radius / 100));
                // Measured with a leading space, so the box is slightly wider than the visible
                // month name.
                float halfWidth = this.paint.measureText(" " + monthName) / 2.0f;
                float textSize = this.paint.getTextSize();
                double monthCenterX = this.centerX;
                double monthRadius = this.radius * 0.5f;
                double monthCosine = CosineHelper.cosDeg(180.0d, monthRadius, monthCenterX);
                double monthCenterY = this.centerY;
                double monthRadiusY = this.radius * 0.5f;
                double monthY = PolarCoordY.polarY(180.0d, monthRadiusY, monthCenterY, monthRadiusY, monthCenterY);
                double monthOffset = -((monthMetrics.ascent + monthMetrics.descent) / 2.0f);
                // The box and its text are centred on the x returned by TextAlignHelper.textX, at
                // angle 180 and half the radius.
                float boxX = (int) TextAlignHelper.textX(this.paint, 180, monthRadius, monthCosine, monthCenterX);
                float boxY = (int) (monthY + monthOffset);
                // Outlined in STROKE style with width radius / 100, spanning from one text size
                // above the baseline down to the baseline.
                canvas.drawRect(boxX - halfWidth, boxY - textSize, boxX + halfWidth, boxY, this.paint);
                // FILL gives solid glyphs inside the outlined box; the name is drawn without the
                // measured leading space, centred on boxX.
                this.paint.setStyle(Paint.Style.FILL);
                canvas.drawText(monthName, boxX, boxY, this.paint);
            }
            if (this.showDayOfMonth) {
                // Runs from 1 to 31 and is drawn with the same leading space it is measured with,
                // so box and text match.
                int dayOfMonth = this.calendar.get(Calendar.DAY_OF_MONTH);
                Paint.FontMetrics dayMetrics = new Paint.FontMetrics();
                this.paint.setTextAlign(Paint.Align.CENTER);
                this.paint.getFontMetrics(dayMetrics);
                this.paint.setColor(this.textColor);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float) (this.radius / 100));
                float halfWidth = this.paint.measureText(" " + dayOfMonth) / 2.0f;
                float textSize = this.paint.getTextSize();
                double dayCenterX = this.centerX;
                double dayRadius = this.radius * 0.5f;
                // Angle 0 at half the radius, opposite the month box at angle 180.
                double dayCosine = CosineHelper.cosDeg(0.0d, dayRadius, dayCenterX);
                double dayCenterY = this.centerY;
                double dayRadiusY = this.radius * 0.5f;
                double dayY = PolarCoordY.polarY(0.0d, dayRadiusY, dayCenterY, dayRadiusY, dayCenterY);
                double dayOffset = -((dayMetrics.ascent + dayMetrics.descent) / 2.0f);
                float boxX = (int) TextAlignHelper.textX(this.paint, 180, dayRadius, dayCosine, dayCenterX);
                float boxY = (int) (dayY + dayOffset);
                canvas.drawRect(boxX - halfWidth, boxY - textSize, boxX + halfWidth, boxY, this.paint);
                this.paint.setStyle(Paint.Style.FILL);
                canvas.drawText(" " + dayOfMonth, boxX, boxY, this.paint);
            }
            if (this.showWeekday) {
                String[] weekdayNames = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps it
                // onto indexes 0 to 6.
                String weekdayName = weekdayNames[this.calendar.get(Calendar.DAY_OF_WEEK) - 1];
                Paint.FontMetrics weekdayMetrics = new Paint.FontMetrics();
                this.paint.setTextAlign(Paint.Align.CENTER);
                this.paint.getFontMetrics(weekdayMetrics);
                this.paint.setColor(this.textColor);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth((float) (this.radius / 100));
                float halfWidth = this.paint.measureText(" " + weekdayName) / 2.0f;
                float textSize = this.paint.getTextSize();
                double weekdayCenterX = this.centerX;
                // Same angle 0 as the day box, but at a quarter of the radius instead of half.
                double weekdayRadius = this.radius * 0.25f;
                double weekdayCosine = CosineHelper.cosDeg(0.0d, weekdayRadius, weekdayCenterX);
                double weekdayCenterY = this.centerY;
                double weekdayRadiusY = this.radius * 0.25f;
                double weekdayY = PolarCoordY.polarY(0.0d, weekdayRadiusY, weekdayCenterY, weekdayRadiusY, weekdayCenterY);
                double weekdayOffset = -((weekdayMetrics.ascent + weekdayMetrics.descent) / 2.0f);
                float boxX = (int) TextAlignHelper.textX(this.paint, 180, weekdayRadius, weekdayCosine, weekdayCenterX);
                float boxY = (int) (weekdayY + weekdayOffset);
                canvas.drawRect(boxX - halfWidth, boxY - textSize, boxX + halfWidth, boxY, this.paint);
                this.paint.setStyle(Paint.Style.FILL);
                canvas.drawText("" + weekdayName, boxX, boxY, this.paint);
            }

            // Minutes as a fraction of an hour, e.g. 30 minutes gives 0.5; the hour hand uses it
            // to move between hour marks.
            float minuteFraction = ((float) this.calendar.get(Calendar.MINUTE)) / 60.0f;

            this.paint.setColor(this.hourHandColor);
            // Hour hand: the widest stroke at radius / 15, reaching 60 percent of the radius.
            this.paint.setStrokeWidth((float) (this.radius / 15));
            float hourStartX = this.centerX;
            float hourStartY = this.centerY;
            double hourCenterX = hourStartX;
            double hourRadius = this.radius * 0.6f;
            // Degrees with the same -90 offset as the ticks, so 0 points up. HOUR_OF_DAY is 0 to
            // 23, and afternoon hours pass 360 and land where the morning ones do: at 15:30 the
            // angle is 15.5 / 12 * 360 - 90 = 375, the same direction as 15 degrees, just past the
            // 3.
            double hourAngle = (this.calendar.get(Calendar.HOUR_OF_DAY) + minuteFraction) / 12.0f * 360.0f - 90.0f;
            float hourEndX = (float) PolarHelper.polarX(hourAngle, hourRadius, hourCenterX, hourRadius, hourCenterX);
            double hourCenterY = this.centerY;
            double hourRadiusY = this.radius * 0.6f;
            canvas.drawLine(hourStartX, hourStartY, hourEndX, (float) PolarCoordY.polarY(hourAngle, hourRadiusY, hourCenterY, hourRadiusY, hourCenterY), this.paint);
            // A thinner strip in the second-hand colour is drawn over the inner 30 percent of the
            // hour hand at the same angle.
            this.paint.setStrokeWidth((float) (this.radius / 30));
            this.paint.setColor(this.secondHandColor);
            float hourInnerStartX = this.centerX;
            float hourInnerStartY = this.centerY;
            double hourInnerCenterX = hourInnerStartX;
            double hourInnerRadius = this.radius * 0.3f;
            double hourCosine = CosineHelper.cosDeg(hourAngle, hourInnerRadius, hourInnerCenterX);
            double hourInnerCenterY = this.centerY;
            double hourInnerRadiusY = this.radius * 0.3f;
            canvas.drawLine(hourInnerStartX, hourInnerStartY, (float) (hourInnerRadius * hourCosine + hourInnerCenterX), (float) (hourInnerRadiusY * SineHelper.sinDeg(hourAngle, hourInnerRadiusY, hourInnerCenterY) + hourInnerCenterY), this.paint);
            canvas.save();
            // Minute hand: radius / 25 wide and 75 percent of the radius long, drawn after the
            // hour hand so it lies on top.
            this.paint.setStrokeWidth((float) (this.radius / 25));
            this.paint.setColor(this.minuteHandColor);
            float minuteStartX = this.centerX;
            float minuteStartY = this.centerY;
            double minuteCenterX = minuteStartX;
            double minuteRadius = this.radius * 0.75f;
            // Minute 0 gives -90 and minute 15 gives 0, matching the angles of ticks 0 and 15.
            double minuteAngle = minuteFraction * 360.0f - 90.0f;
            float minuteEndX = (float) PolarHelper.polarX(minuteAngle, minuteRadius, minuteCenterX, minuteRadius, minuteCenterX);
            double minuteCenterY = this.centerY;
            double minuteRadiusY = this.radius * 0.75f;
            canvas.drawLine(minuteStartX, minuteStartY, minuteEndX, (float) PolarCoordY.polarY(minuteAngle, minuteRadiusY, minuteCenterY, minuteRadiusY, minuteCenterY), this.paint);
            // Overlay strip along the inner 40 percent of the minute hand.
            this.paint.setStrokeWidth((float) (this.radius / 45));
            this.paint.setColor(this.secondHandColor);
            float minuteInnerStartX = this.centerX;
            float minuteInnerStartY = this.centerY;
            double minuteInnerCenterX = minuteInnerStartX;
            double minuteInnerRadius = this.radius * 0.4f;
            double minuteCosine = CosineHelper.cosDeg(minuteAngle, minuteInnerRadius, minuteInnerCenterX);
            double minuteInnerCenterY = this.centerY;
            double minuteInnerRadiusY = this.radius * 0.4f;
            canvas.drawLine(minuteInnerStartX, minuteInnerStartY, (float) (minuteInnerRadius * minuteCosine + minuteInnerCenterX), (float) (minuteInnerRadiusY * SineHelper.sinDeg(minuteAngle, minuteInnerRadiusY, minuteInnerCenterY) + minuteInnerCenterY), this.paint);
            canvas.save();
            this.paint.setColor(this.minuteHandColor);
            // Centre dot where the hands meet; when the second hand is shown, its larger cap
            // covers this dot.
            canvas.drawCircle(this.centerX, this.centerY, (float) (this.radius / 25), this.paint);
            if (this.showSecondHand) {
                setBoolSecHand(canvas);
            }
        }
    }

    /**
     * Draws the second hand, its tail and a centre cap with the shared paint. It reads paint and
     * calendar, so configure must have run. onDraw calls it last, so it lies above everything
     * else.
     */
    public void setBoolSecHand(Canvas canvas) {
        this.paint.setColor(this.secondHandColor);
        this.paint.setAntiAlias(true); // set antialias true
        this.paint.setStrokeWidth(this.radius / 50); // set stroke width
        this.paint.setDither(true); // set dither true
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeJoin(Paint.Join.ROUND); // set the join to round
        this.paint.setStrokeCap(Paint.Cap.ROUND); // set the paint cap to round too
        // Re-applies the onDraw settings so the hand looks the same whatever an earlier step left
        // on the paint.
        this.paint.setPathEffect(new CornerPathEffect(this.radius / 100));

        int second = this.calendar.get(Calendar.SECOND);
        float startX = this.centerX;
        float startY = this.centerY;
        double handCenterX = startX;
        double handRadius = this.radius * 0.85f;
        // Same conversion as the hour numerals, with the second in place of the tick index, so
        // second s points at tick s.
        double degree = ValueHelper.indexToAngle(second, 60.0f, 360.0f, 90.0f);
        double cosine = CosineHelper.cosDeg(degree, handRadius, handCenterX);
        double handCenterY = this.centerY;
        double handRadiusY = this.radius * 0.85f;
        // The hand reaches 85 percent of the radius, longer than the minute hand at 75 percent.
        canvas.drawLine(startX, startY, (float) (handRadius * cosine + handCenterX), (float) (handRadiusY * SineHelper.sinDeg(degree, handRadiusY, handCenterY) + handCenterY), this.paint);

        // Short tail on the opposite side of the centre
        this.paint.setStrokeWidth((float) (this.radius / 25));
        // Subtracting the cosine and sine steps back through the centre, so the tail points
        // opposite the hand, 30 percent of the radius long; Math.toRadians treats degree as
        // degrees.
        float tailX = (float) (((double) this.centerX) - (Math.cos(Math.toRadians(degree)) * ((double) (this.radius * 0.3f))));
        float tailY = (float) (((double) this.centerY) - (Math.sin(Math.toRadians(degree)) * ((double) (this.radius * 0.3f))));
        canvas.drawLine(tailX, tailY, this.centerX, this.centerY, this.paint);
        // The cap radius, radius / 20, is larger than the radius / 25 centre dot from onDraw, so
        // it covers that dot.
        canvas.drawCircle(this.centerX, this.centerY, (float) (this.radius / 20), this.paint);
    }
}
