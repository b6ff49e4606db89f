/*
 * Draws an analog clock face on an Android canvas from a fixed time snapshot and style settings. A
 * caller first passes time, geometry, colors, toggles and a font id to configure, which stores
 * them in public fields, copies the time into calendar and builds the shared paint. onDraw then
 * reads those fields to paint a filled disc with a red ring, 60 ticks with 12 numerals, an
 * optional footer, month, day and weekday labels, and the hour and minute hands. If enabled, it
 * adds a second hand via setBoolSecHand. The one paint object is restyled step by step, so each
 * drawing step depends on the settings left by the steps before it.
 */
package app.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;
import android.view.View;

import drawing.TextAlignHelper;
import geometry.PolarCoordY;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final
class ClockView extends View {

	/**
	 * Shared by configure, onDraw and setBoolSecHand; it stays null until configure runs, and
	 * onDraw draws nothing while it is null.
	 */
	public Paint paint;
	
	public float centerX, centerY;
	/**
	 * Half the width passed to configure, by integer division: width 301 gives 150. Ticks start on
	 * this circle, and the background disc reaches 1.1 times it.
	 */
	public int radius;
	public boolean showSeconds;
	public boolean showDayNumber , showWeekday, showMonth;
	public int minuteHandColor, textColor, circleColor, secondHandColor;
	public String fontId;
	
	/**
	 * Holds the time to display; configure overwrites it with the given Date and onDraw only reads
	 * it, so the face stays frozen until configure is called again with a new time.
	 */
	public Calendar calendar = Calendar.getInstance();
	/**
	 * Kept across configure calls: an unmatched fontId leaves the previous face in place, or null
	 * on the first call.
	 */
	public Typeface typeface;
	
	public String footerText="ROBIN";
	public boolean showDate;
	/**
	 * Boxed: onDraw unboxes shadowEnabled on every draw and is24Hour whenever showDate is set, so
	 * both must be non-null by then.
	 */
	public Boolean is24Hour,shadowEnabled;
	
	public int hourHandColor;
	public int numeralStyle; // 1 = Arabic, otherwise Roman

	/**
	 * Must run before onDraw can paint anything, because it creates the paint that onDraw checks
	 * for. showDate is unboxed into a primitive here, so a null showDate throws before the paint
	 * is built. It does not request a redraw itself.
	 */
	public final void configure (String footerText, float centerX, float centerY, int width, Date date, boolean SHOW_SECONDS,
						   boolean day, boolean weekday, boolean month, int minuteHandColor, int textColor, int circleColor,
						   int secondHandColor,  String fontId, Boolean showDate, Boolean is24Hour, Boolean shadowEnabled,
						   int hourHandColor, int numeralStyle){

		this.footerText =footerText;
		this.is24Hour =is24Hour;
		this.centerX = centerX;
		this.shadowEnabled=shadowEnabled;
		this.showDate=showDate;
		this.centerY = centerY;
		this.numeralStyle=numeralStyle;
		radius = width / 2;
		showSeconds = SHOW_SECONDS;
		showDayNumber = day;
		showWeekday = weekday;
		showMonth = month;
		this.minuteHandColor = minuteHandColor;
		this.textColor = textColor;
		this.circleColor = circleColor;
		this.secondHandColor = secondHandColor;
		this.hourHandColor = hourHandColor;
		this.fontId = fontId;

		// get specified time
		calendar.setTime(date);

		paint = new Paint();
		paint.setAntiAlias(true);
		// On the first draw, the first hour tick in onDraw uses this width of 5; later draws use
		// whatever width the previous draw left.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5);
		
		// set typeface
		try {
			// A null fontId throws here and is caught below, leaving typeface unchanged; ids
			// outside 1–20 match nothing and likewise keep it. Asset loading failures are caught
			// the same way.
			if(fontId.equals("1")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_1.otf");
			}
			else if(fontId.equals("2")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_2.ttf");
			}
			else if(fontId.equals("3")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_3.ttf");
			}
			else if(fontId.equals("4")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_4.otf");
			}
			else if(fontId.equals("5")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_5.otf");
			}
			else if(fontId.equals("6")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_6.ttf");
			}
			else if(fontId.equals("7")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_7.ttf");
			}
			else if(fontId.equals("8")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_8.otf");
			}
			else if(fontId.equals("9")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_9.otf");
			}
			else if(fontId.equals("10")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_10.otf");
			}
			else if(fontId.equals("11")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_11.otf");
			}
			else if(fontId.equals("12")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_12.ttf");
			}
			else if(fontId.equals("13")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_13.ttf");
			}
			else if(fontId.equals("14")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_14.TTF");
			}
			else if(fontId.equals("15")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_15.ttf");
			}
			else if(fontId.equals("16")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_16.ttf");
			}
			else if(fontId.equals("17")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_17.otf");
			}
			else if(fontId.equals("18")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_18.ttf");
			}
			else if(fontId.equals("19")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_19.otf");
			}
			else if(fontId.equals("20")){
				typeface = Typeface.createFromAsset(getContext().getAssets(),"font_20.ttf");
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when font loading failed, so the paint gets whatever the typeface field holds
		// at that point.
		try {
			paint.setTypeface(typeface);
		}catch(Exception e){
			e.printStackTrace();
		}
	}




	public ClockView(Context context) {
		super(context);
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// configure has not run yet.
		if (paint == null)
			return;

		Paint paintCircle = new Paint();
		paintCircle.setColor(circleColor);
		paintCircle.setStyle(Paint.Style.FILL_AND_STROKE);
		// Filled background disc 10% wider than radius, cast to int: radius 150 gives 165, so the
		// ticks and numerals sit inside it.
		canvas.drawCircle(centerX, centerY, (int)(radius + radius * 0.10), paintCircle);

		Paint paintC = new Paint();
		paintC.setAntiAlias(true);
		double radiusC = radius;
		paintC.setColor(Color.RED);
		// int(radius*0.02) is 3 for radius 150 and 0 for any radius under 50.
		paintC.setStrokeWidth((int)(radiusC*0.02));// it will decide the width of the circle line
		paintC.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(centerX, centerY, (int)(radiusC+radiusC*0.10), paintC);

		FontMetrics fm_time;

		if(shadowEnabled) {
			// shadow in the inverted circle color
			int c = circleColor;
			// Each RGB channel is bit-inverted and alpha is kept, e.g. circle 0xFF336699 gives
			// shadow 0xFFCC9966, so the shadow contrasts with the face.
			paint.setShadowLayer(3, 1, 2, Color.argb(Color.alpha(c), ~Color.red(c) & 0xff, ~Color.green(c) & 0xff, ~Color.blue(c) & 0xff));
		} else {
			// A zero radius removes the shadow layer, so this color never shows.
			paint.setShadowLayer(0, 0, 0, Color.DKGRAY);
		}

		// create fontMetrics
		fm_time = new FontMetrics();

		// draw text
		paint.setTextAlign(Paint.Align.CENTER);
		paint.getFontMetrics(fm_time);

		paint.setColor(textColor);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textColor);
		// set text clock
		for (int i = 0; i <= 60; i++) {
			// get point on circle
			double angle = (Math.PI * i / 30 - Math.PI / 2);
			// i runs 0 to 60 inclusive with angle = i*6° − 90°, so i=0 and i=60 both land at the
			// top (screen y grows downward) and i=15 at the right. The rim point (iX, iY) is where
			// every tick starts.
			double xc = radius*Math.cos(angle) + centerX;
			double yc = radius*Math.sin(angle) + centerY;
			int iX =(int) (xc);
			int iY =(int) (yc);

			// draw hour numerals and hour ticks
			if ((i%5)==0) {
				// Integer division: radius 150 gives numerals of size 37.
				paint.setTextSize(radius / 4);
				// i=0 draws only a tick; i=60 reaches the same spot and draws the 12, so 12
				// numerals appear in total.
				if (i!=0) {
					fm_time = new FontMetrics();
					paint.setTextAlign(Paint.Align.CENTER);
					// Metrics are re-read after the text size changes so the vertical centering
					// below matches the numeral height.
					paint.getFontMetrics(fm_time);

					String str = "";
					if (numeralStyle == 1) {
						// Arabic Numerals
						str = "" + (i / 5);
					} else {
						// Roman Numerals
						int h = i / 5; // 1 to 12
						if(h==1){ str= "I"; }
						else if(h==2){ str= "II"; }
						else if(h==3){ str= "III"; }
						else if(h==4){ str= "IV"; }
						else if(h==5){ str= "V"; }
						else if(h==6){ str= "VI"; }
						else if(h==7){ str= "VII"; }
						else if(h==8){ str= "VIII"; }
						else if(h==9){ str= "IX"; }
						else if(h==10){ str= "X"; }
						else if(h==11){ str= "XI"; }
						else if(h==12){ str= "XII"; }
					}
					// numeral placed on an inner circle of 0.8 radius
					double textAngle = ValueHelper.indexToAngle(i, 60f, 360f, 90f);
					// ascent is negative, so −(ascent+descent)/2 moves the baseline down by half
					// the glyph height, centering the numeral on its point. Both x and y scale the
					// cosDeg and sinDeg results by 0.8 radius around the center.
					canvas.drawText(str, (float) (radius * 0.8f * CosineHelper.cosDeg(textAngle, radius * 0.8f, centerX) + centerX),
							-((fm_time.ascent + fm_time.descent)/2) + (float) (radius * 0.8f * SineHelper.sinDeg(textAngle, radius * 0.8f, centerY) + centerY), paint);
				}

				// hour tick from the rim to 0.92 radius
				double tickAngle = ValueHelper.indexToAngle(i, 60f, 360f, 90f);
				// The hour tick runs inward from the rim point to the point built from cosDeg and
				// sinDeg at 0.92 radius. Its width is whatever the paint last held: radius/25
				// after a minute tick, and for i=0 the value left by configure or by the previous
				// draw.
				canvas.drawLine(iX, iY, (float) (CosineHelper.cosDeg(tickAngle, radius * 0.92f, centerX) * (radius * 0.92f) + centerX), (float) (radius * 0.92f * SineHelper.sinDeg(tickAngle, radius * 0.92f, centerY) + centerY), paint);
			}
			else {
				// draw tick marks in minutes
				paint.setStrokeWidth(radius / 50);

				// The same angle as above, in degrees: i/60*360 − 90, e.g. i=7 gives −48°.
				double tickAngle = ValueHelper.indexToAngle(i, 60f, 360f, 90f);
				canvas.drawLine(iX, iY, (float) (CosineHelper.cosDeg(tickAngle, radius * 0.98f, centerX) * (radius * 0.98f) + centerX), (float) (radius * 0.98f * SineHelper.sinDeg(tickAngle, radius * 0.98f, centerY) + centerY), paint);
				// Restores the wider stroke, so the next hour tick (every fifth i) is drawn at
				// radius/25.
				paint.setStrokeWidth(radius / 25);
			}
		}

		// text size for the date fields
		paint.setTextSize(radius / 8);
		SimpleDateFormat sdf;

		if(showDate) {

			Date time = calendar.getTime();
			if (is24Hour) {
				// "HH" counts hours 0–23, so midnight shows as 00:mm.
				sdf = new SimpleDateFormat("HH:mm");
			} else {
				sdf = new SimpleDateFormat("hh:mm a");
			}
			String st = sdf.format(time);

			FontMetrics fm;
			// create fontMetrics
			fm = new FontMetrics();

			// draw text
			paint.setTextAlign(Paint.Align.CENTER);
			paint.getFontMetrics(fm);

			paint.setColor(textColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(radius / 100);

			paint.setStyle(Paint.Style.FILL);
			// Set after setColor because setColor also replaces alpha; 180 of 255 draws the footer
			// about 71% opaque. The next setColor(textColor) in the later sections restores
			// textColor's own alpha.
			paint.setAlpha(180);

			// footer text below the center
			canvas.drawText(footerText,
					(int) (radius * 0.5f * CosineHelper.cosDeg(90, radius * 0.5f, centerX) + centerX),
					(int) (PolarCoordY.polarY(90, radius * 0.5f, centerY, radius * 0.5f, centerY)+ (-(fm.ascent + fm.descent) / 2f))-1, paint);
		}
		// draw month in clock
		if (showMonth) {
			String str = "";
			// Indexed by Calendar.MONTH, which counts from 0 for January, so no offset is needed.
			String months[] = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

			//get position of current month
			String currentMonth = months[calendar.get(Calendar.MONTH)];
			str = currentMonth;

			FontMetrics fm;
			// create fontMetrics
			fm = new FontMetrics();

			// draw text
			paint.setTextAlign(Paint.Align.CENTER);
			paint.getFontMetrics(fm);

			paint.setColor(textColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(radius / 100);
			// box around the text
			float timeText;
			// Half the width of the label with a leading space, which gives padding. The box spans
			// this half-width either side of iX and one text size above the baseline iY. With
			// radius 160, the text size is radius/8 = 20.
			timeText = paint.measureText(" " + str) / 2;
			float timeTextS = paint.getTextSize();

			// The month label sits at angle 180 on a circle of half the radius; the int cast snaps
			// it to whole pixels.
			float iX = (int) TextAlignHelper.textX(paint, 180, radius * 0.5f, CosineHelper.cosDeg(180, radius * 0.5f, centerX), centerX);
			float iY = (int) (PolarCoordY.polarY(180, radius * 0.5f, centerY, radius * 0.5f, centerY) + (-(fm.ascent + fm.descent) / 2f));
			// The outline box is drawn with STROKE at width radius/100 before the style switches
			// to FILL for the text, so the box stays hollow.
			canvas.drawRect(iX - timeText, iY - timeTextS, iX + timeText, iY, paint);

			paint.setStyle(Paint.Style.FILL);
			canvas.drawText(str, iX, iY, paint);
		}

		// draw dayNumber in clock
		if (showDayNumber) {
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			// The leading space pads the number, as the month and weekday boxes are padded by
			// measuring a spaced string.
			String str = " " + day;
			FontMetrics fm;
			// create fontMetrics
			fm = new FontMetrics();

			// draw text
			paint.setTextAlign(Paint.Align.CENTER);
			paint.getFontMetrics(fm);

			paint.setColor(textColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(radius / 100);
			// box around the text
			float timeText = paint.measureText(str) / 2;
			float timeTextS = paint.getTextSize();

			float iX = (int) TextAlignHelper.textX(paint, 180, radius * 0.5f, CosineHelper.cosDeg(0, radius * 0.5f, centerX), centerX);
			// Angle 0 at half radius, the opposite side from the month label at 180.
			float iY = (int) (PolarCoordY.polarY(0, radius * 0.5f, centerY, radius * 0.5f, centerY) + (-(fm.ascent + fm.descent) / 2f));
			canvas.drawRect(iX - timeText, iY - timeTextS, iX + timeText, iY, paint);

			paint.setStyle(Paint.Style.FILL);
			canvas.drawText(str, iX, iY, paint);
		}

		//generate weekday
		if (showWeekday) {
			String str = "";
			String weekDays[] = {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the −1 into a Sunday-first
			// array.
			String currentWeekDay = weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];

			str = currentWeekDay;

			FontMetrics fm;
			// create fontMetrics
			fm = new FontMetrics();

			// draw text
			paint.setTextAlign(Paint.Align.CENTER);
			paint.getFontMetrics(fm);

			paint.setColor(textColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(radius / 100);
			// box around the text
			float timeText;
			timeText = paint.measureText(" " + str) / 2;
			float timeTextS = paint.getTextSize();

			// The same angle 0 as the day number, but at a quarter radius, nearer the center.
			float iX = (int) TextAlignHelper.textX(paint, 180, radius * 0.25f, CosineHelper.cosDeg(0, radius * 0.25f, centerX), centerX);
			float iY = (int) (PolarCoordY.polarY(0, radius * 0.25f, centerY, radius * 0.25f, centerY) + (-(fm.ascent + fm.descent) / 2f));
			canvas.drawRect(iX - timeText, iY - timeTextS, iX + timeText, iY, paint);

			paint.setStyle(Paint.Style.FILL);
			canvas.drawText(str, iX, iY, paint);
		}

		// draw hour hand
		paint.setColor(hourHandColor);
		paint.setStrokeWidth(radius / 15);
		// Minute fraction, e.g. 30 minutes gives 0.5. It tilts the hour hand between hour marks
		// and alone drives the minute hand below.
		float c = calendar.get(Calendar.MINUTE) / 60f;// putting hour hand inclined with min
		// HOUR_OF_DAY runs 0–23, so afternoon values exceed one turn. 15:30 gives (15+0.5)/12 ≈
		// 1.292 and an angle of 465−90 = 375°, which is 15° plus a full turn, the same direction
		// as 3:30.
		float a = (((float)calendar.get(Calendar.HOUR_OF_DAY)) + c) / 12f;
		// The hour hand reaches 0.6 radius at stroke radius/15, the thickest line on the face.
		canvas.drawLine(centerX, centerY, (float) PolarHelper.polarX(a * 360f - 90f,radius * 0.6f, centerX, radius * 0.6f, centerX), (float) PolarCoordY.polarY(a * 360f - 90f,radius * 0.6f, centerY, radius * 0.6f, centerY), paint);

		// draw inner part of the hour hand
		paint.setStrokeWidth(radius / 30);
		paint.setColor(minuteHandColor);
		// A shorter, thinner overlay to 0.3 radius in minuteHandColor along the same angle, drawn
		// on top of the hour hand.
		canvas.drawLine(centerX, centerY, (float) (radius * 0.3f * CosineHelper.cosDeg(a * 360f - 90f, radius * 0.3f, centerX) + centerX), (float) (radius * 0.3f * SineHelper.sinDeg(a * 360f - 90f, radius * 0.3f, centerY) + centerY), paint);
		canvas.save();

		// draw minute hand
		paint.setStrokeWidth(radius / 25);
		paint.setColor(secondHandColor);

		// The minute hand angle uses only the minute fraction, so the hand moves once per minute
		// and ignores seconds.
		a = c;
		canvas.drawLine(centerX,centerY, (float) PolarHelper.polarX(a * 360f - 90f,radius * 0.75f, centerX, radius * 0.75f, centerX), (float) PolarCoordY.polarY(a * 360f - 90f,radius * 0.75f, centerY, radius * 0.75f, centerY), paint);

		// draw inner part of the minute hand
		paint.setStrokeWidth(radius / 45);
		paint.setColor(minuteHandColor);

		// An overlay to 0.4 radius in minuteHandColor, matching the one on the hour hand.
		canvas.drawLine(centerX, centerY, (float) (radius * 0.4f * CosineHelper.cosDeg(a * 360f - 90f, radius * 0.4f, centerX) + centerX), (float) (radius * 0.4f * SineHelper.sinDeg(a * 360f - 90f, radius * 0.4f, centerY) + centerY), paint);

		canvas.save();

		// paint the center circle
		paint.setColor(secondHandColor);
		// The hub is drawn after both hands so it covers the point where they meet; its size is
		// radius/25 by integer division.
		canvas.drawCircle(centerX, centerY, radius / 25, paint);

		if(showSeconds) {
			// Drawn last, so the second hand sits above the hub.
			setBoolSecHand(canvas);
		}
	}

	/**
	 * Draws the second hand with the shared paint at the stroke width onDraw left (radius/45); it
	 * is called from onDraw after the other hands. Second 15 gives angle 0°, pointing right.
	 */
	public void setBoolSecHand(Canvas canvas) {
		paint.setColor(minuteHandColor);
		float a = ValueHelper.indexToAngle(calendar.get(Calendar.SECOND), 60f, 360f, 90f);
		canvas.drawLine(centerX,centerY, (float) PolarHelper.polarX(a ,radius * 0.85f, centerX, radius * 0.85f, centerX), (float) PolarCoordY.polarY(a,radius * 0.85f, centerY, radius * 0.85f, centerY), paint);

		// tail of the second hand
		paint.setStrokeWidth(radius / 25);
		double cos = Math.cos(Math.toRadians(a));
		// The tail starts at the center minus 0.3 radius along the hand's direction, so it points
		// the opposite way; cos and sin of the same angle keep it in line.
		canvas.drawLine((float) (centerX-(radius*0.3f*cos)),(float) (centerY-(radius*0.3f*Math.sin(Math.toRadians(a)))) ,centerX ,centerY, paint);

		// A hub of radius/20 in minuteHandColor covers the radius/25 hub drawn in onDraw.
		canvas.drawCircle(centerX, centerY, radius / 20, paint);
	}

}
