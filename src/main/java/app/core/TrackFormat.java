/*
 * Copies the builder's MIME type when built, so later builder changes do not reach it.
 */
package app.core;

public final class TrackFormat {
    public final String sampleMimeType;

    public TrackFormat(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
    }
}
