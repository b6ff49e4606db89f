/*
 * Forwards reported errors to Logger.error; nothing is kept or thrown again.
 */
package runtime;

import logging.Logger;

public class ErrorReporter {

    /**
     * The error is logged with the place it came from as the message.
     */
    public void report(Throwable th, String source) {
        Logger.error(source, th);
    }
}
