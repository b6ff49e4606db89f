/*
 * Contract for extractors that ExtensionLoader loads by name: sniff checks the input, init takes
 * the output, and read consumes data.
 */
package app.core;

import java.util.List;

public interface StreamExtractor {
    boolean sniff(StreamInput input);

    void init(StreamOutput output);

    List getSupportedFormats();

    void seek(long position, long timeUs);

    int read(StreamInput input, SeekPosition seekPosition);
}
