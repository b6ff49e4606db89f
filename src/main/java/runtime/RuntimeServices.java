/*
 * Single process-wide instance holding the shared ErrorReporter.
 */
package runtime;

public final class RuntimeServices {

    public static final RuntimeServices instance = new RuntimeServices();

    public final ErrorReporter errorReporter = new ErrorReporter();
}
