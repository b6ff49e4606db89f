/*
 * Declares shared flag instances whose values start at the defaults given here.
 */
package app.core;

public final class ConfigFlags {

    /**
     * Whether errors of the native display session are reported; off by default.
     */
    public static final ConfigFlag OMID_ERROR_REPORTING = new ConfigFlag("omid_error_reporting", Boolean.FALSE);
}
