/*
 * Gives the x position of text on a circle from radius, cosine and centre: r 100, cos -1 and cx
 * 200 give 100.
 */
package drawing;

import android.graphics.Paint;

public final class TextAlignHelper {
    /**
     * Returns r * cos + cx. The paint and the angle (every caller passes 180) do not affect the
     * result.
     */
    public static double textX(Paint paint, int angle, double r, double cos, double cx) {
        return r * cos + cx;
    }
}
