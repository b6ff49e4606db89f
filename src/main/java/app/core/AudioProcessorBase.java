/*
 * Base for PCM audio processors: configure records the format and lets the subclass accept it and
 * name its output, and allocateOutput makes the buffer getOutput returns.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * configure records the input format before onConfigure sees it; the buffer from the last
 * allocateOutput is the output of the last queueInput.
 */
public abstract class AudioProcessorBase {
    public PcmAudioFormat inputFormat;
    public ByteBuffer outputBuffer;

    public abstract PcmAudioFormat onConfigure(PcmAudioFormat format) throws UnsupportedFormatException;

    public abstract void queueInput(ByteBuffer buffer);

    public final PcmAudioFormat configure(PcmAudioFormat format) throws UnsupportedFormatException {
        // Set first, so inputFormat holds the new format even when onConfigure throws.
        this.inputFormat = format;
        return onConfigure(format);
    }

    public final ByteBuffer allocateOutput(int size) {
        // Each call replaces the previous buffer; getOutput gives null before the first call.
        this.outputBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        return this.outputBuffer;
    }

    public final ByteBuffer getOutput() {
        return this.outputBuffer;
    }
}
