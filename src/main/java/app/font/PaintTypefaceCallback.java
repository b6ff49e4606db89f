package app.font;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.fragment.app.r_2;

public final class PaintTypefaceCallback extends r_2 {
    public final r_2 mCallback;
    public final TextPaint mPaint;
    public final TypefaceApplier mTypefaceApplier;

    public PaintTypefaceCallback(TypefaceApplier typefaceApplier, TextPaint textPaint, r_2 callback) {
        this.mTypefaceApplier = typefaceApplier;
        this.mPaint = textPaint;
        this.mCallback = callback;
    }

    @Override
    public final void k(int i) {
        this.mCallback.k(i);
    }

    @Override
    public final void l(Typeface typeface, boolean z) {
        this.mTypefaceApplier.applyToPaint(this.mPaint, typeface);
        this.mCallback.l(typeface, z);
    }
}
