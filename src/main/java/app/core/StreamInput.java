/*
 * An ordered source of bytes; BufferedStreamInput is the in-memory form.
 */
package app.core;

public interface StreamInput {
    /**
     * Copies up to length bytes into target and returns how many, or -1 at the end of input.
     */
    int read(byte[] target, int offset, int length);
}
