/*
 * Links a CancellableFontCallback to the one TextLayoutHelper it serves, adding no behaviour.
 */
package app.text;

import app.font.CancellableFontCallback;

/**
 * The target of a CancellableFontCallback: the helper its typeface goes to.
 */
public class HelperFontTarget implements CancellableFontCallback.TypefaceTarget {
    public final TextLayoutHelper helper;

    public HelperFontTarget(TextLayoutHelper helper) {
        this.helper = helper;
    }
}
