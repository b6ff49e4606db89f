/*
 * Returns the sine of a degree angle; only a is read.
 */
package app.clock;

public final class SineHelper {
    public static double sinDeg(double a, double r, double y) {
        double s = Math.sin(Math.toRadians(a));
        return s;
    }
}
