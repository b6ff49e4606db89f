/*
 * Keeps the stored width in step with text and typeface: after changing either, callers run
 * recalculate, which sets the paint and measures again.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import app.font.CancellableFontCallback;

/**
 * Holds a text, its paint and typeface, and the width the text was last measured at.
 */
public class TextLayoutHelper {
    public CancellableFontCallback fontCallback;
    public Typeface typeface;
    public final TextPaint textPaint = new TextPaint();
    /**
     * Starts empty rather than null, so recalculate works before any text is set and gives width
     * 0.
     */
    public CharSequence text = "";
    public float textWidth;

    /**
     * Applies the typeface to the text paint and measures the text again.
     */
    public void recalculate() {
        this.textPaint.setTypeface(this.typeface);
        this.textWidth = this.textPaint.measureText(this.text, 0, this.text.length());
    }
}
