/*
 * Checks font and text-resource helpers under Robolectric. CancellableFontCallback and
 * PaintTypefaceCallback apply a retrieved Typeface to a TextLayoutHelper or a TextPaint.
 * TypedArrayResources reads colours, drawables and the font scale from a Context. CountingHelper
 * and Recorder are probes that count layout recalculations and log callback events in order.
 */
package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.appcompat.widget.TintTypedArray;
import com.google.android.material.resources.TextAppearanceFontCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.text.HelperFontTarget;
import app.text.TextLayoutHelper;

@RunWith(RobolectricTestRunner.class)
public class TextPartsTest {
    /**
     * Counts recalculate calls while still running the real recalculation, so textWidth is updated
     * as usual.
     */
    static class CountingHelper extends TextLayoutHelper {
        int recalcs;

        @Override
        public void recalculate() {
            recalcs++;
            super.recalculate();
        }
    }

    /**
     * Appends each event with its argument to log, so the order of calls shows up in one string.
     */
    static class Recorder extends TextAppearanceFontCallback {
        String log = "";

        @Override
        public void onFontRetrievalFailed(int reason) {
            log += "failed" + reason;
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            log += "retrieved" + fontResolvedSynchronously;
        }
    }

    /**
     * A new callback cancels the one the helper currently holds. On an asynchronous retrieval it
     * sets the typeface on the paint and recalculates; a synchronous retrieval does not
     * recalculate again, leaving the count at 1. Once installed as the helper's callback, a
     * failure falls back to the typeface given at construction with one more recalculation, and a
     * later retrieval changes nothing.
     */
    @Test
    public void cancellableCallbackAppliesNewTypefacesUntilCancelled() {
        CountingHelper helper = new CountingHelper();
        // The text is non-empty so that recalculation gives a positive width.
        helper.text = "12:34";
        CancellableFontCallback old = new CancellableFontCallback(new HelperFontTarget(helper), null);
        helper.fontCallback = old;
        CancellableFontCallback cb = new CancellableFontCallback(new HelperFontTarget(helper), Typeface.SERIF);
        cb.onFontRetrieved(Typeface.MONOSPACE, false);
        assertTrue(old.mCancelled);
        assertSame(Typeface.MONOSPACE, helper.textPaint.getTypeface());
        assertTrue(helper.textWidth > 0);
        cb.onFontRetrieved(Typeface.MONOSPACE, true);
        assertEquals(1, helper.recalcs);
        helper.fontCallback = cb;
        cb.onFontRetrievalFailed(1);
        assertSame(Typeface.SERIF, helper.typeface);
        cb.onFontRetrieved(Typeface.DEFAULT, false);
        assertSame(Typeface.SERIF, helper.typeface);
        assertEquals(2, helper.recalcs);
    }

    @Test
    public void paintCallbackAppliesAndPassesBothOutcomesOn() {
        TextPaint paint = new TextPaint();
        Recorder inner = new Recorder();
        // Applies a retrieved typeface to the paint through TypefaceApplier and forwards both
        // success and failure, with their arguments, to the wrapped callback.
        PaintTypefaceCallback cb = new PaintTypefaceCallback(new TypefaceApplier(), paint, inner);
        cb.onFontRetrieved(Typeface.MONOSPACE, true);
        cb.onFontRetrievalFailed(-3);
        assertSame(Typeface.MONOSPACE, paint.getTypeface());
        assertEquals("retrievedtruefailed-3", inner.log);
    }

    /**
     * Uses the platform button style: index 0 is its text colour and index 1 its background. The
     * colour readers must agree with the TypedArray's own result, whether they are given a
     * TypedArray or a TintTypedArray.
     */
    @Test
    public void readsColoursAndDrawablesFromTypedArrays() {
        Context context = RuntimeEnvironment.getApplication();
        int[] attrs = {android.R.attr.textColor, android.R.attr.background, android.R.attr.backgroundTint};
        int style = android.R.style.Widget_Button;
        TypedArray a = context.obtainStyledAttributes(style, attrs);
        int colour = a.getColorStateList(0).getDefaultColor();
        assertEquals(colour, TypedArrayResources.readColorStateList(context, a, 0).getDefaultColor());
        assertEquals(colour, TypedArrayResources.readTintColorStateList(context,
                TintTypedArray.obtainStyledAttributes(context, style, attrs), 0).getDefaultColor());
        assertTrue(TypedArrayResources.readDrawable(context, a, 1) != null);
        // This style sets no backgroundTint, so the colour reader returns null rather than a
        // default.
        assertNull(TypedArrayResources.readColorStateList(context, a, 2));
        a.recycle();
    }

    /**
     * A context with fontScale 1.3 counts as large, and the unmodified application context does
     * not.
     */
    @Test
    public void largeFontScaleStartsAt1point3() {
        Context context = RuntimeEnvironment.getApplication();
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.fontScale = 1.3f;
        assertTrue(TypedArrayResources.isLargeFontScale(context.createConfigurationContext(config)));
        assertFalse(TypedArrayResources.isLargeFontScale(context));
    }
}
