/*
 * An in-memory StreamInput over a caller's array: read consumes bytes and moves position forward,
 * while peekFully copies the next bytes without moving it.
 */
package app.core;

import java.io.EOFException;
import java.io.UncheckedIOException;

/**
 * Reads the caller's bytes from position on; peeks leave position where it is.
 */
public final class BufferedStreamInput implements StreamInput {
    public final byte[] data;
    /**
     * Index of the next unread byte, from 0 up to data.length.
     */
    public int position;

    public BufferedStreamInput(byte[] data) {
        this.data = data;
    }

    @Override
    public final int read(byte[] target, int offset, int length) {
        // With every byte consumed this signals the end with -1, even when length is 0.
        if (this.position == this.data.length) {
            return -1;
        }
        // A short tail gives a short count: at position 8 of 10 bytes, a request for 5 copies 2
        // and moves position to 10.
        int count = Math.min(length, this.data.length - this.position);
        System.arraycopy(this.data, this.position, target, offset, count);
        this.position += count;
        return count;
    }

    /**
     * Returns false when fewer than length bytes remain and allowEndOfInput is set; without it the
     * shortfall throws.
     */
    public final boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        // Nothing is copied unless the whole length is available, so a false result leaves target
        // untouched.
        if (length > this.data.length - this.position) {
            if (allowEndOfInput) {
                return false;
            }
            throw new UncheckedIOException(new EOFException());
        }
        System.arraycopy(this.data, this.position, target, offset, length);
        return true;
    }
}
