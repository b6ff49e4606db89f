/*
 * Looks up color state lists and drawables from styled attribute arrays, falling back to the
 * array's own value when there is no resource id or AppCompatResources gives null, and reports
 * whether the font scale counts as large.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

/**
 * Reads themed attributes. A resource id is tried through AppCompatResources first.
 */
public final class TypedArrayResources {

    /**
     * color
     **/
    public static ColorStateList readColorStateList(Context context, TypedArray typedArray, int id) {
        if (typedArray.hasValue(id)) {
            int resourceId = typedArray.getResourceId(id, 0);
            // A literal color stored in the attribute has no resource id, so getResourceId returns
            // the default 0 and the lookup skips straight to the array's own value.
            if (resourceId != 0) {
                ColorStateList color = AppCompatResources.getColorStateList(context, resourceId);
                if (color != null) {
                    return color;
                }
            }
        }
        // Also reached when the attribute is absent, in which case TypedArray returns null.
        return typedArray.getColorStateList(id);
    }

    /**
     * Same steps as readColorStateList, for AppCompat's TintTypedArray wrapper.
     */
    public static ColorStateList readTintColorStateList(Context context, TintTypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList color = AppCompatResources.getColorStateList(context, resourceId);
                if (color != null) {
                    return color;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Drawable
     **/
    public static Drawable readDrawable(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        // Reached for absent attributes, for non-reference values, or when AppCompatResources
        // returns null.
        return typedArray.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // Inclusive threshold: a scale of exactly 1.3 counts as large, 1.29 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

}
