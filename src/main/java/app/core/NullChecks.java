/*
 * Checks arguments at once, so a null fails where it enters instead of at some later use.
 */
package app.core;

public final class NullChecks {
    /**
     * Throws a NullPointerException naming the parameter when value is null.
     */
    public static void checkNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
