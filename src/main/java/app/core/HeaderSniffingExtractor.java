/*
 * Treats a whole stream as one opaque sample of a fixed MIME type. sniff accepts input whose
 * peeked header matches the magic value, and init declares a single track and an unseekable map.
 * read then copies the input into that track in chunks and, at the end, commits everything as one
 * sample. state is 0 before init, 1 while copying and 2 after the end, so init must run before
 * read.
 */
package app.core;

import java.util.List;
import java.util.Objects;

import checks.Checks;

import com.google.common.collect.ImmutableList;

public final class HeaderSniffingExtractor implements StreamExtractor {

    public int state;
    public final int magic;
    public final int headerSize;
    public final String mimeType;
    public StreamOutput extractorOutput;
    public TrackSink trackOutput;
    public int bytesWritten;

    public HeaderSniffingExtractor(int magic, int headerSize, String mimeType) {
        this.magic = magic;
        this.headerSize = headerSize;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean sniff(StreamInput input) {
        // An extractor built with -1 for either value cannot sniff and fails this check.
        Checks.checkState(this.magic != -1 && this.headerSize != -1);

        ByteArrayReader reader = new ByteArrayReader(this.headerSize);
        ((BufferedStreamInput) input).peekFully(reader.data, 0, this.headerSize, false);

        return reader.readInt() == this.magic;
    }

    @Override
    public final void init(StreamOutput output) {
        this.extractorOutput = output;
        this.trackOutput = output.track(1024, 4);

        FormatBuilder builder = new FormatBuilder();
        builder.setSampleMimeType(this.mimeType);

        this.trackOutput.format(new TrackFormat(builder));
        this.extractorOutput.endTracks();
        this.extractorOutput.seekMap(new UnseekableMap());
        this.state = 1;
    }

    @Override
    public final List getSupportedFormats() {
        return ImmutableList.of();
    }

    @Override
    public final void seek(long position, long timeUs) {
        // A seek to a non-zero position is ignored once the stream has ended; a seek to 0 always
        // restarts copying with a zero count.
        if (position != 0 && this.state != 1) {
            return;
        }
        this.state = 1;
        this.bytesWritten = 0;
    }

    @Override
    public final int read(StreamInput input, SeekPosition seekPosition) {
        if (this.state != 1) {
            if (this.state == 2) {
                return -1;
            }
            throw new IllegalStateException();
        }

        TrackSink sink = this.trackOutput;
        Objects.requireNonNull(sink);

        // Each call moves up to 1024 bytes. A 2500-byte input takes 1024, 1024 and 452 bytes, and
        // the fourth call sees -1 and writes one sample of size 2500 at time 0.
        int bytesRead = sink.sampleData(input, 1024, true);

        if (bytesRead == -1) {
            this.state = 2;
            this.trackOutput.sampleMetadata(0L, 1, this.bytesWritten, 0, null);
            this.bytesWritten = 0;
        } else {
            this.bytesWritten += bytesRead;
        }
        return 0;
    }
}
