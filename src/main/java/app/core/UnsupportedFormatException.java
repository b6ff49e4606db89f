/*
 * Declared by AudioProcessorBase.onConfigure for input it cannot handle; the message gives only
 * the encoding.
 */
package app.core;

public final class UnsupportedFormatException extends Exception {
    public UnsupportedFormatException(PcmAudioFormat format) {
        super("Unhandled input format: encoding " + format.encoding);
    }
}
