/*
 * Sets the given typeface on a paint; text later drawn or measured with that paint uses it.
 */
package app.font;

import android.graphics.Typeface;
import android.text.TextPaint;

public class TypefaceApplier {
    public void applyToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
    }
}
