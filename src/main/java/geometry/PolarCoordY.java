/*
 * Gives a point's y on a circle: a 90, r2 50 and y2 200 give 50 * 1 + 200 = 250.
 */
package geometry;

public final class PolarCoordY {
    /**
     * Returns r2 * sin(a degrees) + y2, the y twin of PolarHelper.polarX. Only a, r2 and y2 affect
     * the result.
     */
    public static double polarY(double a, double r, double y, double r2, double y2) {
        return r2 * Math.sin(Math.toRadians(a)) + y2;
    }
}
