/*
 * Computes an x coordinate on a circle from a degree angle, and maps device type codes to names.
 */
package app.clock;

public final class PolarHelper {
    /**
     * Returns r2·cos(a°) + x2; r and x are not read.
     */
    public static double polarX(double a, double r, double x, double r2, double x2) {
        double c = Math.cos(Math.toRadians(a));
        return r2 * c + x2;
    }

    public static String deviceTypeName(int t) {
        switch (t) {
            case 1:
                return "ctv";
            case 2:
                return "mobile";
            case 3:
                return "other";
            default:
                throw null;
        }
    }
}
