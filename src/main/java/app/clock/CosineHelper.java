/*
 * Returns the cosine of an angle given in degrees, converting to radians first, so the result
 * always lies between -1 and 1.
 */
package app.clock;

/**
 * The clock's cosine helper, the twin of SineHelper.sinDeg. Only the angle a, in degrees, is used;
 * callers scale the result by the radius and add the centre themselves.
 */
public final class CosineHelper {
    public static double cosDeg(double a, double r, double x) {
        return Math.cos(Math.toRadians(a));
    }
}
