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
import androidx.fragment.app.r_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.text.HelperFontTarget;
import app.text.TextLayoutHelper;

@RunWith(RobolectricTestRunner.class)
public class TextPartsTest {
    static class CountingHelper extends TextLayoutHelper {
        int recalcs;

        @Override
        public void recalculate() {
            recalcs++;
            super.recalculate();
        }
    }

    static class Recorder extends r_2 {
        String log = "";

        @Override
        public void k(int i) {
            log += "k" + i;
        }

        @Override
        public void l(Typeface typeface, boolean z) {
            log += "l" + z;
        }
    }

    @Test
    public void cancellableCallbackAppliesNewTypefacesUntilCancelled() {
        CountingHelper helper = new CountingHelper();
        helper.text = "12:34";
        CancellableFontCallback old = new CancellableFontCallback(new HelperFontTarget(helper), null);
        helper.fontCallback = old;
        CancellableFontCallback cb = new CancellableFontCallback(new HelperFontTarget(helper), Typeface.SERIF);
        cb.l(Typeface.MONOSPACE, false);
        assertTrue(old.mCancelled);
        assertSame(Typeface.MONOSPACE, helper.textPaint.getTypeface());
        assertTrue(helper.textWidth > 0);
        cb.l(Typeface.MONOSPACE, true);
        assertEquals(1, helper.recalcs);
        helper.fontCallback = cb;
        cb.k(1);
        assertSame(Typeface.SERIF, helper.typeface);
        cb.l(Typeface.DEFAULT, false);
        assertSame(Typeface.SERIF, helper.typeface);
        assertEquals(2, helper.recalcs);
    }

    @Test
    public void paintCallbackAppliesAndPassesBothOutcomesOn() {
        TextPaint paint = new TextPaint();
        Recorder inner = new Recorder();
        PaintTypefaceCallback cb = new PaintTypefaceCallback(new TypefaceApplier(), paint, inner);
        cb.l(Typeface.MONOSPACE, true);
        cb.k(-3);
        assertSame(Typeface.MONOSPACE, paint.getTypeface());
        assertEquals("ltruek-3", inner.log);
    }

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
        assertNull(TypedArrayResources.readColorStateList(context, a, 2));
        a.recycle();
    }

    @Test
    public void largeFontScaleStartsAt1point3() {
        Context context = RuntimeEnvironment.getApplication();
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.fontScale = 1.3f;
        assertTrue(TypedArrayResources.isLargeFontScale(context.createConfigurationContext(config)));
        assertFalse(TypedArrayResources.isLargeFontScale(context));
    }
}
