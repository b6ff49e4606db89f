/*
 * Draws an analog clock face for one fixed moment onto a custom Android view, using settings
 * passed to configure. configure stores the colors, flags and font choice, sets the calendar to
 * the given date and builds the shared Paint. onDraw does nothing until that Paint exists. It then
 * paints the face, the border ring, the 60 ticks with 12 numerals, the optional label, month,
 * day-of-month and weekday boxes, and the hour and minute hands, then calls setBoolSecHand for the
 * optional second hand. All of these drawing steps reuse one Paint, so each step's stroke width,
 * style, color and shadow carry into the next unless that step resets them.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import drawing.TextAlignHelper;
import geometry.PolarCoordY;

public final class ClockView2 extends View {
    /**
     * Drawn by onDraw in the showDate branch; configure replaces it with its label argument.
     */
    public String label = "NOVA";
    public Paint paint;
    /**
     * Holds half of the size passed to configure, not the size itself; every length in onDraw and
     * setBoolSecHand is a fraction or integer division of this value.
     */
    public int radius;
    public int textColor;
    public float centerX;
    public float centerY;
    public int secondHandColor;

    public boolean showSecondHand;
    /**
     * Created with the current time, then overwritten by configure's date; onDraw only reads it,
     * so the face keeps showing that moment until configure is called again.
     */
    public Calendar calendar = Calendar.getInstance();
    public int hourHandColor;
    public int minuteHandColor;
    public int faceColor;
    public int numeralStyle;
    public Typeface fontTypeface;
    public String fontStyle;

    /**
     * These two flags are boxed, but onDraw unboxes them in if tests, so configure must give them
     * a non-null value before the view draws.
     */
    public Boolean use24Hour;
    public Boolean showShadow;
    public boolean showDate;
    public boolean showDayOfWeek;
    public boolean showMonth;
    public boolean showDayOfMonth;

    /**
     * Must run before the view can draw anything, because onDraw skips all work while paint is
     * null. Each call builds a new Paint, so values left on the old Paint by earlier draws, such
     * as a shadow or alpha, are dropped. The showDate argument is unboxed when it is stored, so
     * passing null throws here.
     */
    public final void configure(String label, float centerX, float centerY, int radius, Date date, boolean showSecondHand, boolean showDayOfMonth, boolean showDayOfWeek, boolean showMonth, int minuteHandColor, int textColor, int faceColor, int secondHandColor, String fontStyle, Boolean showDate, Boolean use24Hour, Boolean showShadow, int hourHandColor, int numeralStyle) {
        this.label = label;
        this.use24Hour = use24Hour;
        this.centerX = centerX;
        this.showShadow = showShadow;
        this.showDate = showDate;
        this.centerY = centerY;
        this.numeralStyle = numeralStyle;

        // Integer division halves the passed size and rounds odd values down, so 400 and 401 both
        // become 200.
        this.radius = (radius / 2);
        this.showSecondHand = showSecondHand;
        this.showDayOfMonth = showDayOfMonth;
        this.showDayOfWeek = showDayOfWeek;
        this.showMonth = showMonth;
        this.minuteHandColor = minuteHandColor;
        this.textColor = textColor;
        this.faceColor = faceColor;
        this.secondHandColor = secondHandColor;
        this.hourHandColor = hourHandColor;
        this.fontStyle = fontStyle;

        // Fixes the moment the hands and date texts show; the view holds no timer of its own.
        calendar.setTime(date);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // This width stays in effect for the first major tick in onDraw (i = 0), which is drawn
        // before any tick code sets a width.
        paint.setStrokeWidth(5.0f);
        // Pick the bundled font asset for the selected style; unknown styles keep the current typeface
        String fontFile = null;
        // fontStyle is dereferenced directly, so a null style throws a NullPointerException before
        // the chain is checked.
        if (fontStyle.equals("1")) {
            fontFile = "font_1.otf";
        } else if (fontStyle.equals("2")) {
            fontFile = "font_2.ttf";
        } else if (fontStyle.equals("3")) {
            fontFile = "font_3.ttf";
        } else if (fontStyle.equals("4")) {
            fontFile = "font_4.otf";
        } else if (fontStyle.equals("5")) {
            fontFile = "font_5.otf";
        } else if (fontStyle.equals("6")) {
            fontFile = "font_6.ttf";
        } else if (fontStyle.equals("7")) {
            fontFile = "font_7.ttf";
        } else if (fontStyle.equals("8")) {
            fontFile = "font_8.otf";
        } else if (fontStyle.equals("9")) {
            fontFile = "font_9.otf";
        } else if (fontStyle.equals("10")) {
            fontFile = "font_10.otf";
        } else if (fontStyle.equals("11")) {
            fontFile = "font_11.otf";
        } else if (fontStyle.equals("12")) {
            fontFile = "font_12.ttf";
        } else if (fontStyle.equals("13")) {
            fontFile = "font_13.ttf";
        } else if (fontStyle.equals("14")) {
            fontFile = "font_14.TTF";
        } else if (fontStyle.equals("15")) {
            fontFile = "font_15.ttf";
        } else if (fontStyle.equals("16")) {
            fontFile = "font_16.ttf";
        } else if (fontStyle.equals("17")) {
            fontFile = "font_17.otf";
        } else if (fontStyle.equals("18")) {
            fontFile = "font_18.ttf";
        } else if (fontStyle.equals("19")) {
            fontFile = "font_19.otf";
        } else if (fontStyle.equals("20")) {
            fontFile = "font_20.ttf";
        }
        if (fontFile != null) {
            try {
                // If loading the asset throws, the exception is printed and fontTypeface keeps its
                // earlier value, which is null on the first call.
                fontTypeface = Typeface.createFromAsset(getContext().getAssets(), fontFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Typeface typeface = fontTypeface;
        try {
            // Runs even when no asset was chosen, so the Paint gets whatever fontTypeface already
            // held.
            paint.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards against drawing before configure, for example when the system draws the view
        // right after construction.
        if (paint != null) {
            int[] XXXFreshColors = {Color.parseColor("#7b4397"), Color.parseColor("#dc2430"),
                    Color.parseColor("#136a8a"), Color.parseColor("#267871"),
                    Color.parseColor("#fcb045")};
            LinearGradient linearGradientFresh = new LinearGradient(
                    centerX - radius,
                    centerY - radius,
                    radius + centerX,
                    centerY + radius,
                    XXXFreshColors,
                    null,
                    Shader.TileMode.CLAMP
            );
            // Once a shader is set, shapes and text drawn with this paint take their colors from
            // the gradient over the square from (centerX - radius, centerY - radius) to (centerX +
            // radius, centerY + radius); the later setColor calls then mainly supply alpha.
            paint.setShader(linearGradientFresh);
            int[] DKMosColors = {Color.parseColor("#76FF03"), Color.parseColor("#64DD17"),
                    Color.parseColor("#64B678"), Color.parseColor("#478AEA"),
                    Color.parseColor("#8446CC")};
            LinearGradient linearGradientMos = new LinearGradient(
                    centerX - radius,
                    centerY - radius,
                    radius + centerX,
                    centerY + radius,
                    DKMosColors,
                    null,
                    Shader.TileMode.CLAMP
            );

            Paint backgroundCirclePaint = new Paint();
            backgroundCirclePaint.setColor(faceColor);
            backgroundCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The face disc is 10% wider than the tick circle; with radius 200 this gives 200 + 20
            // = 220, and the cast truncates any fraction.
            int zeroDt = (int) ((double) radius + ((double) radius * 0.1));
            canvas.drawCircle(centerX, centerY, zeroDt, backgroundCirclePaint);

            Paint paginationPaint = new Paint();
            LinearGradient linearGradient = new LinearGradient(centerX, centerY, 0, (float) radius, 0xFF000000, 0xFF444444, Shader.TileMode.MIRROR);
            paginationPaint.setAntiAlias(true);
            paginationPaint.setColor(0xFF000000);
            // The black ring reuses the face radius, and its width is 8% of radius, for example 16
            // px at radius 200, so half of it lies outside the filled disc.
            paginationPaint.setStrokeWidth((int) (radius * 0.08));
            paginationPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX, centerY, zeroDt, paginationPaint);

            if (showShadow) {
                // Shadow in the inverted face color
                int alpha = Color.alpha(faceColor);
                int red = Color.red(faceColor);
                int blue = Color.blue(faceColor);
                paint.setShadowLayer(3.0f, 1.0f, 2.0f,
                        Color.argb(alpha, ~red & 0xff, ~Color.green(faceColor) & 0xff, ~blue & 0xff));
            } else {
                // A blur radius of 0 clears any shadow left on the shared paint by an earlier draw
                // with shadows on.
                paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0xFF444444);
            }
            Paint.FontMetrics faceMetrics = new Paint.FontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getFontMetrics(faceMetrics);
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            // Runs 61 times because the bound is inclusive; i = 60 lands on the same spot as i =
            // 0.
            for (int i = 0; i <= 60; ++i) {
                // Subtracting a quarter turn puts i = 0 at the top; i = 15 gives 0 rad, and since
                // screen y grows downward, i = 30 gives π/2, the bottom.
                double radian = i * Math.PI / 30.0 - Math.PI / 2;
                // Start points lie on the tick circle and are truncated to ints; with radius 200,
                // center (300, 300) and i = 15, the point is (500, 300).
                int startX = (int) (Math.cos(radian) * radius + centerX);
                int startY = (int) (Math.sin(radian) * radius + centerY);
                if (i % 5 == 0) {// Major tick every five minutes
                    // Integer division sets the numeral size, for example 200 / 4 = 50.
                    paint.setTextSize(radius / 4);
                    if (i != 0) {// 0 and 60 share the top position, so only XII is labelled
                        Paint.FontMetrics fm = new Paint.FontMetrics();
                        paint.setTextAlign(Paint.Align.CENTER);
                        paint.getFontMetrics(fm);
                        String str = "";
                        // Style 1 prints Arabic numerals as i / 5, for example 25 → "5"; any other
                        // value picks the Roman string for positions 1 to 12.
                        if (numeralStyle == 1) {
                            str = "" + i / 5;
                        } else {
                            if ((i / 5 == 1)) {
                                str = "I";
                            } else if ((i / 5 == 2)) {
                                str = "II";
                            } else if ((i / 5 == 3)) {
                                str = "III";
                            } else if ((i / 5 == 4)) {
                                str = "IV";
                            } else if ((i / 5 == 5)) {
                                str = "V";
                            } else if ((i / 5 == 6)) {
                                str = "VI";
                            } else if ((i / 5 == 7)) {
                                str = "VII";
                            } else if ((i / 5 == 8)) {
                                str = "VIII";
                            } else if ((i / 5 == 9)) {
                                str = "IX";
                            } else if ((i / 5 == 10)) {
                                str = "X";
                            } else if ((i / 5 == 11)) {
                                str = "XI";
                            } else if ((i / 5 == 12)) {
                                str = "XII";
                            }
                        }
                        double labelRadius = radius * 0.8f;
                        double labelAngle = ValueHelper.indexToAngle(i, 60.0f, 360.0f, 90.0f);
                        double labelCos = CosineHelper.cosDeg(labelAngle, labelRadius, centerX);
                        double labelSin = SineHelper.sinDeg(labelAngle, labelRadius, centerY);
                        // Adding -(ascent + descent) / 2 moves the baseline so the glyphs are
                        // centered on the computed point; with ascent -40 and descent 10 the shift
                        // is +15.
                        canvas.drawText(str, (float) (labelCos * labelRadius + centerX), (-(fm.ascent + fm.descent) / 2) + (float) (labelRadius * labelSin + centerY), paint);
                    }
                    // Major ticks start on the tick circle and run toward an end point that the
                    // helpers compute from 92% of radius.
                    double tickRadius = radius * 0.92f;
                    double angle = ValueHelper.indexToAngle(i, 60.0f, 360.0f, 90.0f);
                    double tickCos = CosineHelper.cosDeg(angle, tickRadius, centerX);
                    canvas.drawLine(startX, startY, (float) (tickCos * tickRadius + centerX), (float) (tickRadius * SineHelper.sinDeg(angle, tickRadius, centerY) + centerY), paint);
                } else {//刻度短线
                    paint.setStrokeWidth(radius / 50);
                    double tickRadius = radius * 0.98f;
                    double angle = ValueHelper.indexToAngle(i, 60.0f, 360.0f, 90.0f);
                    double tickCos = CosineHelper.cosDeg(angle, tickRadius, centerX);
                    canvas.drawLine(startX, startY, (float) (tickCos * tickRadius + centerX), (float) (tickRadius * SineHelper.sinDeg(angle, tickRadius, centerY) + centerY), paint);
                    paint.setStrokeWidth(radius / 25);
                }
            }
            // Shared text size for the label, month, day and weekday, for example 200 / 8 = 25.
            paint.setTextSize(radius / 8);
            if (showDate) {
                Date date = calendar.getTime();
                SimpleDateFormat simpleDateFormat;
                // Unboxes use24Hour, so a null value throws here whenever showDate is on.
                if (use24Hour) {
                    simpleDateFormat = new SimpleDateFormat("HH:mm");
                } else {
                    simpleDateFormat = new SimpleDateFormat("hh:mm a");
                }
                String strDateResult = simpleDateFormat.format(date);
                Paint.FontMetrics fm = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm);
                paint.setColor(textColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                double labelRadius = radius * 0.5f;
                double labelCos = CosineHelper.cosDeg(90.0, labelRadius, centerX);
                double v1 = PolarCoordY.polarY(90.0, radius * 0.5f, centerY, radius * 0.5f, centerY);
                double a1 = -(fm.ascent + fm.descent) / 2;
                paint.setStyle(Paint.Style.FILL);
                // 180 of 255 makes the label partly transparent; the next setColor(textColor)
                // replaces this alpha.
                paint.setAlpha(180);
                canvas.drawText(label, (int) (labelRadius * labelCos + centerX), (int) (v1 + a1), paint);
            }
            if (showMonth) {
                // Calendar.MONTH counts from 0, so January indexes "JAN" directly.
                String currentMonth = (new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"})[calendar.get(Calendar.MONTH)];
                Paint.FontMetrics fm = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm);
                paint.setColor(textColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                // Half the width of the text with a leading space, so the box is wider than the
                // text by one space; with 25 px text this space adds some padding around the
                // month.
                float gemHLength = paint.measureText(" " + currentMonth) / 2;
                float textSize = paint.getTextSize();
                double boxRadius = radius * 0.5f;
                double boxCos = CosineHelper.cosDeg(180.0, boxRadius, centerX);
                double boxY0 = PolarCoordY.polarY(180.0, radius * 0.5f, centerY, radius * 0.5f, centerY);
                double a1 = -(fm.ascent + fm.descent) / 2;
                float boxX = (int) TextAlignHelper.textX(paint, 180, boxCos, boxRadius, centerX);
                float boxY = (int) (boxY0 + a1);
                // The outline runs from the baseline up by one full text size and spans 2 ×
                // gemHLength, centered on boxX.
                canvas.drawRect(boxX - gemHLength, boxY - textSize, boxX + gemHLength, boxY, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(currentMonth, boxX, boxY, paint);
            }

            if (showDayOfMonth) {
                // DAY_OF_MONTH runs from 1 to 31; the drawn text keeps the leading space that was
                // measured for the box.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                Paint.FontMetrics fm = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm);
                paint.setColor(textColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                float gemHLength = paint.measureText(" " + day) / 2;
                float textSize = paint.getTextSize();
                double boxRadius = radius * 0.5f;
                double boxCos = CosineHelper.cosDeg(0.0, boxRadius, centerX);
                double boxY0 = PolarCoordY.polarY(0.0, radius * 0.5f, centerY, radius * 0.5f, centerY);
                double a1 = -(fm.ascent + fm.descent) / 2;
                float boxX = (int) TextAlignHelper.textX(paint, 180, boxCos, boxRadius, centerX);
                float boxY = (int) (boxY0 + a1);
                canvas.drawRect(boxX - gemHLength, boxY - textSize, boxX + gemHLength, boxY, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(" " + day, boxX, boxY, paint);
            }
            if (showDayOfWeek) {
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 maps it onto this array.
                String currentDate = (new String[]{"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"})[calendar.get(Calendar.DAY_OF_WEEK) - 1];
                Paint.FontMetrics fm = new Paint.FontMetrics();
                paint.setTextAlign(Paint.Align.CENTER);
                paint.getFontMetrics(fm);
                paint.setColor(textColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 100);
                float gemHLength = paint.measureText(" " + currentDate) / 2;
                float textSize = paint.getTextSize();
                // The weekday box uses a quarter of radius instead of half, so it sits nearer the
                // center than the month and day boxes.
                double boxRadius = radius * 0.25f;
                double boxCos = CosineHelper.cosDeg(0.0, boxRadius, centerX);
                double boxY0 = PolarCoordY.polarY(0.0, radius * 0.25f, centerY, radius * 0.25f, centerY);
                double a1 = -(fm.ascent + fm.descent) / 2;
                float boxX = (int) TextAlignHelper.textX(paint, 180, boxRadius, boxCos, centerX);
                float boxY = (int) (boxY0 + a1);
                canvas.drawRect(boxX - gemHLength, boxY - textSize, boxX + gemHLength, boxY, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText("" + currentDate, boxX, boxY, paint);
            }

            // The minute's share of an hour, for example 45 minutes → 0.75; it moves the hour hand
            // smoothly and sets the minute hand angle.
            float minuteFraction = calendar.get(Calendar.MINUTE) / 60.0f;
            //Draw the hour hand
            paint.setColor(hourHandColor);
            paint.setStrokeWidth(radius / 15);
            double hourRadius = radius * 0.6f;
            // Uses the 24-hour field over a 12-hour dial, so afternoon angles pass 360; 15:30
            // gives (15 + 0.5) / 12 × 360 − 90 = 375, a full turn plus 15°, which points the same
            // way as 3:30.
            double hourAngle = (calendar.get(Calendar.HOUR_OF_DAY) + minuteFraction) / 12.0f * 360.0f - 90.0f;
            float hourEndX = (float) PolarHelper.polarX(hourAngle, hourRadius, centerX, hourRadius, centerX);
            canvas.drawLine(centerX, centerY, hourEndX, (float) PolarCoordY.polarY(hourAngle, radius * 0.6f, centerY, radius * 0.6f, centerY), paint);
            //Inner part of the hour hand
            paint.setStrokeWidth(radius / 30);
            paint.setColor(minuteHandColor);
            double hourInnerRadius = radius * 0.3f;
            double hourInnerCos = CosineHelper.cosDeg(hourAngle, hourInnerRadius, centerX);
            canvas.drawLine(centerX, centerY, (float) (hourInnerRadius * hourInnerCos + centerX), (float) (hourInnerRadius * SineHelper.sinDeg(hourAngle, hourInnerRadius, centerY) + centerY), paint);
            canvas.save();
            //Draw the minute hand
            paint.setStrokeWidth(radius / 25);
            // The minute hand body is stroked in secondHandColor; its thinner inner part below
            // uses minuteHandColor.
            paint.setColor(secondHandColor);
            double minuteRadius = radius * 0.75f;
            // At 45 minutes this is 0.75 × 360 − 90 = 180°.
            double minuteAngle = minuteFraction * 360.0f - 90.0f;
            float minuteEndX = (float) PolarHelper.polarX(minuteAngle, minuteRadius, centerX, minuteRadius, centerX);
            canvas.drawLine(centerX, centerY, minuteEndX, (float) PolarCoordY.polarY(minuteAngle, radius * 0.75f, centerY, radius * 0.75f, centerY), paint);
            //Inner part of the minute hand
            paint.setStrokeWidth(radius / 45);
            paint.setColor(minuteHandColor);
            double minuteInnerRadius = radius * 0.4f;
            double minuteInnerCos = CosineHelper.cosDeg(minuteAngle, minuteInnerRadius, centerX);
            canvas.drawLine(centerX, centerY, (float) (minuteInnerRadius * minuteInnerCos + centerX), (float) (minuteInnerRadius * SineHelper.sinDeg(minuteAngle, minuteInnerRadius, centerY) + centerY), paint);
            canvas.save();
            paint.setColor(secondHandColor);
            // Paint style is FILL at this point from the earlier text steps, so the hub is a solid
            // dot of radius radius / 25, for example 8 px at radius 200.
            canvas.drawCircle(centerX, centerY, radius / 25, paint);
            if (showSecondHand) {
                setBoolSecHand(canvas);
            }
        }
    }

    /**
     * Depends on paint and calendar from configure; it is called only from inside onDraw's paint
     * check. The main line keeps the stroke width left by the inner minute hand (radius / 45), and
     * only the tail and hub use radius / 25.
     */
    public void setBoolSecHand(Canvas canvas) {
        paint.setColor(minuteHandColor);
        double secondRadius = radius * 0.85f;
        // Places the current second with the same index-to-angle arguments used for the tick
        // marks, so second s lines up with tick i = s.
        double calendar2 = ValueHelper.indexToAngle(calendar.get(Calendar.SECOND), 60.0f, 360.0f, 90.0f);
        float secondEndX = (float) PolarHelper.polarX(calendar2, secondRadius, centerX, secondRadius, centerX);
        canvas.drawLine(centerX, centerY, secondEndX, (float) PolarCoordY.polarY(calendar2, radius * 0.85f, centerY, radius * 0.85f, centerY), paint);
        paint.setStrokeWidth(radius / 25);
        // Short tail on the opposite side of the center
        canvas.drawLine((float) (centerX - radius * 0.3f * Math.cos(Math.toRadians(calendar2))),
                (float) (centerY - radius * 0.3f * Math.sin(Math.toRadians(calendar2))),
                centerX, centerY, paint);
        // With radius 200 this hub is 10 px, larger than the 8 px dot drawn in onDraw, so it
        // covers that dot in minuteHandColor.
        canvas.drawCircle(centerX, centerY, radius / 20, paint);
    }

    /**
     * Only passes the context up; nothing draws until configure has been called.
     */
    public ClockView2(Context context) {
        super(context);
    }

}
