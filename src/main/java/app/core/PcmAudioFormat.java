/*
 * Immutable description of PCM audio passed to AudioProcessorBase.configure; its encoding is what
 * UnsupportedFormatException reports.
 */
package app.core;

/**
 * NOT_SET has -1 for every field.
 */
public final class PcmAudioFormat {
    /**
     * One shared instance, so callers can compare against it by reference.
     */
    public static final PcmAudioFormat NOT_SET = new PcmAudioFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public PcmAudioFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
