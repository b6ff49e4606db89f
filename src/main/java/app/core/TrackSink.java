/*
 * Receives one track from an extractor: its format, the sample bytes, then each sample's time,
 * flags, size and offset.
 */
package app.core;

public interface TrackSink {
    void format(TrackFormat format);

    /**
     * Takes up to length bytes from input and returns how many, or -1 at the end of input.
     */
    int sampleData(StreamInput input, int length, boolean allowEndOfInput);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
