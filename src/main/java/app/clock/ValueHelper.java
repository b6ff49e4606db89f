/*
 * Small helpers for index-to-degree conversion, three-string joining and four-entry map filling.
 */
package app.clock;

import java.util.HashMap;

public final class ValueHelper {
    /**
     * (i/count)·total − offset, e.g. i=15, count 60, total 360, offset 90 gives 0.
     */
    public static float indexToAngle(float i, float count, float total, float offset) {
        return (i / count) * (total) - offset;
    }

    public static String join3(String a, String b, String c) {
        return a + b + c;
    }

    public static void putEntries(int a, HashMap<String, Integer> m, String ka, int b, String kb, int c, String kc, int d, String kd) {
        m.put(ka, a);
        m.put(kb, b);
        m.put(kc, c);
        m.put(kd, d);
    }
}
