/*
 * Collects the sample MIME type for a TrackFormat; the setter returns this so calls can chain.
 */
package app.core;

public final class FormatBuilder {
    public String sampleMimeType;

    public final FormatBuilder setSampleMimeType(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
        return this;
    }
}
