/*
 * Reads from a zero-filled array of the given size, moving position forward as it goes.
 */
package app.core;

public final class ByteArrayReader {
    public final byte[] data;
    public int position;

    public ByteArrayReader(int size) {
        this.data = new byte[size];
    }

    /**
     * Big-endian.
     */
    public final int readInt() {
        // Each byte is masked to 0..255 before shifting so its sign does not spread; bytes 00 00
        // 01 02 give 258, and position moves by 4.
        return ((this.data[this.position++] & 255) << 24) | ((this.data[this.position++] & 255) << 16)
                | ((this.data[this.position++] & 255) << 8) | (this.data[this.position++] & 255);
    }
}
