/*
 * Draws an analogue clock face onto a Canvas for one moment in time set by configure. configure
 * copies the caller's options into public fields, turns a font code into an asset typeface and
 * builds the shared Paint. onDraw reads those fields and paints the filled face, a gradient ring,
 * minute dots and hour numerals, the optional brand, month, day and weekday labels, and then the
 * hour and minute hands. When enabled, setBoolSecHand is called from the end of onDraw to add the
 * second hand. configure must run before onDraw, because onDraw draws nothing while paint is null,
 * and every section reuses the one Paint, so each resets the colour and style it needs.
 */
package app.clock;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import geometry.PolarCoordY;
import drawing.TextAlignHelper;

/**
 * All state lives in public mutable fields written by configure. Nothing shown here calls
 * invalidate, so a new configure appears on screen only when something else requests a redraw.
 */
public final class ClockView3 extends View {
    /**
     * Shared by onDraw and setBoolSecHand. Shadow layer, path effect, text size and alignment stay
     * set across sections and frames until they are overwritten or configure builds a new Paint.
     */
    public Paint paint;
    /**
     * Half the diameter by integer division, so a diameter of 301 gives 150. The radius / n sizes
     * below are also integer divisions and fall to zero for small radii; for example radius / 50
     * is 0 when the radius is below 50.
     */
    public int radius;
    public float centerX;
    public float centerY;
    /**
     * Holds the single instant shown. configure sets it, and onDraw and setBoolSecHand read its
     * hour, minute, second, month and day fields.
     */
    public Calendar calendar;

    public boolean showDayOfMonth;
    public boolean showWeekday;
    public boolean showMonth;
    public boolean showDate;
    public boolean showSecondHand;
    public int minuteHandColor;
    public int dialColor;
    public int faceColor;
    public int secondHandColor;
    public String fontName;
    /**
     * Boxed like showShadow, and both are unboxed in onDraw, so a null value throws
     * NullPointerException there.
     */
    public Boolean use24HourFormat;
    public String brandText = "ALEX";

    public Boolean showShadow;

    public Typeface fontTypeface;
    public int hourHandColor;

    /**
     * A value of 1 selects Arabic hour numerals; any other value selects Roman.
     */
    public int numeralStyle;

    /**
     * Only the calendar is created here. paint stays null until configure runs, which makes onDraw
     * return without drawing.
     */
    public ClockView3(Context context) {
        super(context);
        calendar = Calendar.getInstance();
    }


    /**
     * Stores every option, points the calendar at time and rebuilds paint from scratch, which
     * discards all state earlier draws left on it. fontName must be non-null because equals is
     * called on it. showSectionDate is unboxed when it is copied into the primitive showDate.
     */
    public final void configure(String brandText,float centerX, float centerY, int diameter, Date time, boolean showSecondHand,
                                boolean showDayOfMonth, boolean showWeekday, boolean showMonth,
                                int minuteHandColor, int dialColor, int faceColor, int secondHandColor,
                                String fontName, Boolean showSectionDate,
                                Boolean use24HourFormat, Boolean showShadow, int hourHandColor, int numeralStyle) {


        this.brandText=brandText;
        this.use24HourFormat=use24HourFormat;
        this.centerX = centerX;
        this.showShadow=showShadow;
        this.showDate=showSectionDate;
        this.centerY = centerY;
        this.numeralStyle=numeralStyle;
        radius = diameter / 2;
        this.showSecondHand = showSecondHand;
        this.showDayOfMonth = showDayOfMonth;
        this.showWeekday = showWeekday;
        this.showMonth = showMonth;
        this.minuteHandColor = minuteHandColor;
        this.dialColor = dialColor;
        this.faceColor = faceColor;
        this.secondHandColor = secondHandColor;
        this.hourHandColor = hourHandColor;
        this.fontName = fontName;
        calendar.setTime(time);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5.0f);

        String assetName = null;
        // Codes "1" to "20" map to bundled asset files. Any other code leaves assetName null, so
        // fontTypeface keeps what an earlier configure loaded, or stays null, which gives the
        // Paint its default typeface.
        if (fontName.equals("1")) {
            assetName = "font_1.otf";
        } else if (fontName.equals("2")) {
            assetName = "font_2.ttf";
        } else if (fontName.equals("3")) {
            assetName = "font_3.ttf";
        } else if (fontName.equals("4")) {
            assetName = "font_4.otf";
        } else if (fontName.equals("5")) {
            assetName = "font_5.otf";
        } else if (fontName.equals("6")) {
            assetName = "font_6.ttf";
        } else if (fontName.equals("7")) {
            assetName = "font_7.ttf";
        } else if (fontName.equals("8")) {
            assetName = "font_8.otf";
        } else if (fontName.equals("9")) {
            assetName = "font_9.otf";
        } else if (fontName.equals("10")) {
            assetName = "font_10.otf";
        } else if (fontName.equals("11")) {
            assetName = "font_11.otf";
        } else if (fontName.equals("12")) {
            assetName = "font_12.ttf";
        } else if (fontName.equals("13")) {
            assetName = "font_13.ttf";
        } else if (fontName.equals("14")) {
            assetName = "font_14.TTF";
        } else if (fontName.equals("15")) {
            assetName = "font_15.ttf";
        } else if (fontName.equals("16")) {
            assetName = "font_16.ttf";
        } else if (fontName.equals("17")) {
            assetName = "font_17.otf";
        } else if (fontName.equals("18")) {
            assetName = "font_18.ttf";
        } else if (fontName.equals("19")) {
            assetName = "font_19.otf";
        } else if (fontName.equals("20")) {
            assetName = "font_20.ttf";
        }

        // A failure to load the asset is printed and swallowed, so configure still finishes and
        // fontTypeface keeps its previous value.
        if (assetName != null) {
            try {
                AssetManager assets = getContext().getAssets();
                fontTypeface = Typeface.createFromAsset(assets, assetName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        try {
            paint.setTypeface(fontTypeface);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Paints back to front, so later items cover earlier ones: face fill, ring, dots and numerals,
     * text labels, hour and minute hands, centre cap, then the second hand.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paint == null) {
            return;
        }
        paint.setColor(dialColor);


        // With a null positions array the five colours are spread evenly along the gradient, and
        // CLAMP extends the end colours beyond the gradient's ends.
        int[] ringcolor = {Color.parseColor("#D38312"),Color.parseColor("#A83279"),Color.parseColor("#24fe41"), Color.parseColor("#478AEA"), Color.parseColor("#8446CC")};

        // The gradient runs diagonally from the top-left to the bottom-right corner of the square
        // that bounds the radius.
        Shader mShader = new LinearGradient(centerX - radius, centerY - radius, centerX + radius, centerY + radius, ringcolor, null, Shader.TileMode.CLAMP);

        Paint bigcirclepaint = new Paint();

        bigcirclepaint.setColor(faceColor);
        bigcirclepaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The face is filled out to 1.1 times the radius, so it reaches past the dot circle. With
        // radius 200 the cast gives 220.
        canvas.drawCircle(centerX,centerY,(int)((double)radius + (double)radius * 0.1),bigcirclepaint);


        Paint ringpaint = new Paint();
        ringpaint.setShader(mShader);

        Shader dialringcolor = new LinearGradient(centerX,centerY,0,radius,Color.BLACK,Color.DKGRAY,Shader.TileMode.MIRROR);

        ringpaint.setAntiAlias(true);
        // The ring is stroked on the same 1.1 circle, half its width on each side. Radius 200
        // gives width 14, so the ring spans 213 to 227.
        ringpaint.setStrokeWidth((int)((double) radius * 0.07));
        ringpaint.setStyle(Paint.Style.STROKE);

        canvas.drawCircle(centerX,centerY,(int)((double)radius + (double)radius * 0.1),ringpaint);

        // The shadow is set on the shared paint, so it applies to everything drawn with paint
        // afterwards (numerals, dots, labels, hands) but not to the face and ring, which use their
        // own paints.
        if (showShadow) {
            //setShadowLayer(radius,dx,dy,color), color is the inverted face color
            paint.setShadowLayer(3, 1, 2, Color.argb(Color.alpha(faceColor), ~Color.red(faceColor) & 0xff, ~Color.green(faceColor) & 0xff, ~Color.blue(faceColor) & 0xff));
        } else {
            //disable shadow
            paint.setShadowLayer(0,0,0,Color.DKGRAY);
        }


        Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.getFontMetrics(fontMetrics);

//minute indicator
        paint.setColor(dialColor);
        paint.setStyle(Paint.Style.FILL);

        paint.setColor(dialColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(radius / 50);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Corner rounding of radius / 100 pixels; for any radius under 100 the integer division
        // gives 0.
        paint.setPathEffect(new CornerPathEffect((radius / 100)));

        // i takes 61 values, 6 degrees apart. i = 0 and i = 60 land on the same top point, but
        // only i = 60 draws a numeral, so the top label comes from i / 5 = 12.
        for (int i = 0; i <= 60; i++) {
            // The angle i·π/30 − π/2 puts i = 0 at y = centerY − radius, the top in screen
            // coordinates, and moves clockwise. For example, i = 15 gives angle 0, the rightmost
            // point.
            int x = (int) (radius * Math.cos(i * Math.PI / 30.0 - Math.PI / 2.0) + centerX);
            int y = (int) (radius * Math.sin(i * Math.PI / 30.0 - Math.PI / 2.0) + centerY);



            // Every fifth position gets a dot of radius / 40 and, except at i = 0, a numeral. The
            // other positions get a smaller dot of radius / 70.
            if (i % 5 == 0) {

                // Numeral size is a quarter of the radius, so radius 200 gives 50.
                paint.setTextSize(radius / 4);
                if (i != 0) {
                    Paint.FontMetrics nfontMetrics = new Paint.FontMetrics();
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.getFontMetrics(nfontMetrics);

                    String digitHours = "";

                    // Inside this branch i / 5 runs from 1 to 12, so the Arabic form yields "1" to
                    // "12" and the switch has a case for every value.
                    if(numeralStyle==1) {
                        digitHours =  i/5 +"";
                    }
                    else {
                        switch (i / 5) {
                            case 1:
                                digitHours = "I";
                                break;
                            case 2:
                                digitHours = "II";
                                break;
                            case 3:
                                digitHours = "III";
                                break;
                            case 4:
                                digitHours = "IV";
                                break;
                            case 5:
                                digitHours = "V";
                                break;
                            case 6:
                                digitHours = "VI";
                                break;
                            case 7:
                                digitHours = "VII";
                                break;
                            case 8:
                                digitHours = "VIII";
                                break;
                            case 9:
                                digitHours = "IX";
                                break;
                            case 10:
                                digitHours = "X";
                                break;
                            case 11:
                                digitHours = "XI";
                                break;
                            case 12:
                                digitHours = "XII";
                                break;
                        }
                    }


                    double numeralAngle = ValueHelper.indexToAngle(i, 60f, 360f, 90f);

                    // The position is scaled by 0.8 of the radius. Subtracting half of ascent plus
                    // descent moves the baseline so the glyphs sit vertically centred on that
                    // point; for example, ascent −40 and descent 10 shift it down by 15.
                    canvas.drawText(digitHours, (float) (centerX + 0.8F * radius * CosineHelper.cosDeg(numeralAngle, 0.8F * radius, centerX)), -(nfontMetrics.ascent + nfontMetrics.descent) / 2 + (float) (centerY + 0.8F * radius * SineHelper.sinDeg(numeralAngle, 0.8F * radius, centerY)), paint);

                }

                paint.setAntiAlias(true);

                canvas.drawCircle(x,y, radius/40, paint);
            } else { // minutes


                paint.setStrokeWidth(radius / 50);
                canvas.drawCircle(x,y, radius/70, paint);
                paint.setStrokeWidth(radius / 25);

            }
        }


        //brand text
        paint.setTextSize(radius / 8);
        // The radius / 8 text size set just above stays in force for the brand, month, day and
        // weekday labels; with radius 200 it is 25.
        String digitalDate;
        if (showDate) {
            Date now = calendar.getTime();
            SimpleDateFormat sdf;
            // In the default locale, 14:05 formats as "14:05" with the first pattern and "02:05
            // PM" with the second.
            if (use24HourFormat) {
                sdf = new SimpleDateFormat("HH:mm");
            } else {
                sdf = new SimpleDateFormat("hh:mm a");
            }

            digitalDate = sdf.format(now);

            fontMetrics = new Paint.FontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getFontMetrics(fontMetrics);

            paint.setColor(dialColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 100);
            // The same vertical centring as the numerals, recomputed for the smaller text size.
            float textOffset = -(fontMetrics.ascent + fontMetrics.descent) / 2;
            paint.setStyle(Paint.Style.FILL);
            // Alpha 180 of 255 makes the brand text partly transparent. Every later section calls
            // setColor, which replaces the whole colour including alpha, so the fade does not
            // carry over.
            paint.setAlpha(180);
            // The brand text is drawn only when the date flag is on, at half the radius with the
            // helpers' 90-degree arguments.
            canvas.drawText(brandText, (int) (centerX + 0.5F * radius * CosineHelper.cosDeg(90, 0.5F * radius, centerX)), (int) (PolarCoordY.polarY(90, 0.5F * radius, centerY, 0.5F * radius, centerY) + textOffset), paint);

        }


        //month
        if (showMonth) {

            String[] months = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
            // Calendar.MONTH is zero-based, so January is 0 and indexes "JAN".
            int monthNow = calendar.get(Calendar.MONTH);
            String month = months[monthNow];

            fontMetrics = new Paint.FontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getFontMetrics(fontMetrics);

            paint.setColor(dialColor);
            paint.setStyle(Paint.Style.STROKE);

            paint.setStrokeWidth(radius / 100);
            // Half the width of the label with a leading space, so the box is centred on x and
            // slightly wider than the text. eheight, the text size, is the box's height above the
            // baseline y.
            float dx = paint.measureText(" " + month) / 2;
            float eheight = paint.getTextSize();

            double cosFactor = CosineHelper.cosDeg(180, 0.5F * radius, centerX);
            double yPos = PolarCoordY.polarY(180, 0.5F * radius, centerY, 0.5F * radius, centerY);
            float textOffset = -(fontMetrics.ascent + fontMetrics.descent) / 2;
            int x = (int) TextAlignHelper.textX(paint, 180, 0.5F * radius, cosFactor, centerX);
            int y = (int) (yPos + textOffset);


            // The box is stroked as an outline, then the style switches to FILL for the text.
            canvas.drawRect(x - dx, y - eheight, x + dx, y, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(month, x, y, paint);


        }

        //date
        if (showDayOfMonth) {
            // Day of month, 1 to 31, drawn with a leading space; the same string sized the box.
            int date = calendar.get(Calendar.DAY_OF_MONTH);

            fontMetrics = new Paint.FontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getFontMetrics(fontMetrics);

            paint.setColor(dialColor);
            paint.setStyle(Paint.Style.STROKE);

            paint.setStrokeWidth(radius / 100);
            float dx = paint.measureText(" " + date) / 2;
            float eheight = paint.getTextSize();

            double cosFactor = CosineHelper.cosDeg(0, 0.5F * radius, centerX);
            double yPos = PolarCoordY.polarY(0, 0.5F * radius, centerY, 0.5F * radius, centerY);
            float textOffset = -(fontMetrics.ascent + fontMetrics.descent) / 2;
            int x = (int) TextAlignHelper.textX(paint, 180, 0.5F * radius, cosFactor, centerX);
            int y = (int) (yPos + textOffset);

            canvas.drawRect(x - dx, y - eheight, x + dx, y, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(" " + date, x, y, paint);
        }

        //weekday
        if (showWeekday) {
            String[] days = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

            int dayNow = calendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the
            // array index.
            String day = days[dayNow - 1];

            fontMetrics = new Paint.FontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getFontMetrics(fontMetrics);

            paint.setColor(dialColor);
            paint.setStyle(Paint.Style.STROKE);

            paint.setStrokeWidth(radius / 100);
            float dx = paint.measureText(" " + day) / 2;
            float eheight = paint.getTextSize();

            double cosFactor = CosineHelper.cosDeg(0, 0.25F * radius, centerX);
            // The weekday uses a quarter of the radius, half the distance used for the month and
            // day labels.
            double yPos = PolarCoordY.polarY(0, 0.25F * radius, centerY, 0.25F * radius, centerY);
            float textOffset = -(fontMetrics.ascent + fontMetrics.descent) / 2;
            int x = (int) TextAlignHelper.textX(paint, 180, 0.25F * radius, cosFactor, centerX);
            int y = (int) (yPos + textOffset);

            canvas.drawRect(x - dx, y - eheight, x + dx, y, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText("" + day, x, y, paint);

        }


        float hourNow;
        // Whole minutes only: seconds are not added, so the minute hand moves in one-minute steps.
        float minuteNow = calendar.get(Calendar.MINUTE);
        float realMinute = minuteNow / 60F;
        //hour
        hourNow = calendar.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs from 0 to 23, and dividing by 12 gives turns of the dial. At 15:30 this
        // is 15.5 / 12 ≈ 1.29, and realHour × 360 − 90 gives 375, equivalent to the 15 that 3:30
        // gives.
        float realHour = (hourNow + realMinute) / 12F;

        paint.setColor(hourHandColor);
        paint.setStrokeWidth(radius / 15);
        // A thick line of width radius / 15 out to 0.6 of the radius. The −90 is the same
        // quarter-turn shift the dot positions use.
        canvas.drawLine(centerX, centerY, (float) PolarHelper.polarX(realHour * 360 - 90, 0.6F * radius, centerX, 0.6F * radius, centerX), (float) PolarCoordY.polarY(realHour * 360 - 90, 0.6F * radius, centerY, 0.6F * radius, centerY), paint);

        //inner line on the hour hand
        paint.setStrokeWidth(radius / 30);
        paint.setColor(minuteHandColor);

        // A thinner line in the minute-hand colour, drawn over the inner half of the hour hand
        // (0.3 against 0.6 of the radius).
        canvas.drawLine(centerX, centerY, (float) (centerX + 0.3f * radius * CosineHelper.cosDeg(realHour * 360 - 90, 0.3f * radius, centerX)), (float) (centerY + 0.3f * radius * SineHelper.sinDeg(realHour * 360 - 90, 0.3f * radius, centerY)), paint);


        //minute
        canvas.save();
        paint.setStrokeWidth(radius / 25);
        paint.setColor(secondHandColor);
        // The minute hand body uses secondHandColor at width radius / 25, out to 0.75 of the
        // radius. At 45 minutes the angle is 0.75 × 360 − 90 = 180.
        canvas.drawLine(centerX, centerY, (float) PolarHelper.polarX(realMinute * 360 - 90, 0.75f * radius, centerX, 0.75f * radius, centerX), (float) PolarCoordY.polarY(realMinute * 360 - 90, 0.75f * radius, centerY, 0.75f * radius, centerY), paint);

        paint.setStrokeWidth(radius / 45);
        paint.setColor(minuteHandColor);
        canvas.drawLine(centerX, centerY, (float) (centerX + 0.4f * radius * CosineHelper.cosDeg(realMinute * 360 - 90, 0.4f * radius, centerX)), (float) (centerY + 0.4f * radius * SineHelper.sinDeg(realMinute * 360 - 90, 0.4f * radius, centerY)), paint);
        canvas.save();
        paint.setColor(secondHandColor);
        // A centre cap of radius / 25 covers the point where the hands meet.
        canvas.drawCircle(centerX, centerY, radius / 25, paint);

        // Drawn last, so the second hand lies over everything else.
        if (showSecondHand) {
            setBoolSecHand(canvas);
        }
    }


    /**
     * Needs the paint built by configure. The shadow layer set earlier in onDraw is still on the
     * paint, so the second hand gets it too.
     */
    public void setBoolSecHand(Canvas canvas) {


        paint.setColor(minuteHandColor);

        paint.setAntiAlias(true);
        paint.setStrokeWidth(radius / 50);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setPathEffect(new CornerPathEffect((radius / 100)));

        // Called with the same arguments the numeral loop passes for index i, so second s gets the
        // angle that the loop computes for i = s.
        double angle = ValueHelper.indexToAngle(calendar.get(Calendar.SECOND), 60f, 360f, 90f);

        canvas.drawLine(centerX, centerY, (float) (centerX + 0.85F * radius * CosineHelper.cosDeg(angle, 0.85F * radius, centerX)), (float) (centerY + 0.85F * radius * SineHelper.sinDeg(angle, 0.85F * radius, centerY)), paint);


        // The tail is drawn thicker (radius / 25) than the main shaft (radius / 50).
        paint.setStrokeWidth(radius / 25);

        // short tail on the opposite side of the center
        canvas.drawLine(
                (float) (centerX - radius * 0.3F * Math.cos(Math.toRadians(angle))),
                (float) (centerY - radius * 0.3F * Math.sin(Math.toRadians(angle))),
                centerX, centerY, paint);


        // A hub of radius / 20 in the minute-hand colour, still in FILL style, larger than the
        // earlier cap and covering the joint of shaft and tail.
        canvas.drawCircle(centerX,centerY,radius / 20 ,paint);

    }

}
