/*
 * Delivers a retrieved font, or the fallback typeface given at construction when retrieval fails,
 * to a text layout helper reached through the target, unless this callback has been cancelled.
 * Applying a typeface cancels whatever callback the helper currently holds, so later deliveries
 * from that callback are ignored.
 */
package app.font;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class CancellableFontCallback extends TextAppearanceFontCallback {
    public final TypefaceTarget mTarget;
    /**
     * Set by applyTypeface on whichever callback the helper holds at that moment; once true, every
     * later delivery to this instance is ignored.
     */
    public boolean mCancelled = false;
    public final Typeface mTypeface;

    public CancellableFontCallback(TypefaceTarget target, Typeface typeface) {
        this.mTypeface = typeface;
        this.mTarget = target;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        applyTypeface(this.mTypeface);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        applyTypeface(typeface);
    }

    public final void applyTypeface(Typeface typeface) {
        if (!this.mCancelled) {
            app.text.TextLayoutHelper helper = ((app.text.HelperFontTarget) this.mTarget).helper;
            CancellableFontCallback cb = helper.fontCallback;
            if (cb != null) {
                cb.mCancelled = true;
            }
            boolean changed = helper.typeface != typeface;
            if (changed) {
                helper.typeface = typeface;
                helper.recalculate();
            }
        }
    }

    public interface TypefaceTarget {}
}
