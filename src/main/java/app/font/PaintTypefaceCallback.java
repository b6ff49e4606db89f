/*
 * Wraps another font callback so that a retrieved typeface is first applied to the given TextPaint
 * through the applier and only then forwarded, which lets the wrapped callback see the paint
 * already updated.
 */
package app.font;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintTypefaceCallback extends TextAppearanceFontCallback {
    public final TextAppearanceFontCallback mCallback;
    public final TextPaint mPaint;
    public final TypefaceApplier mTypefaceApplier;

    public PaintTypefaceCallback(TypefaceApplier typefaceApplier, TextPaint textPaint, TextAppearanceFontCallback callback) {
        this.mTypefaceApplier = typefaceApplier;
        this.mPaint = textPaint;
        this.mCallback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // On failure the paint keeps its current typeface, and only the wrapped callback is told.
        this.mCallback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        this.mTypefaceApplier.applyToPaint(this.mPaint, typeface);
        this.mCallback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
