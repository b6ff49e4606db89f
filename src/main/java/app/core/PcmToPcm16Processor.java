package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Converts the encodings accepted in onConfigure to encoding 2 at the same sample rate and channel
 * count, two bytes per output sample.
 */
public final class PcmToPcm16Processor extends AudioProcessorBase {
    @Override
    public final PcmAudioFormat onConfigure(PcmAudioFormat format) throws UnsupportedFormatException {
        int i = format.encoding;
        if (i != 3) {
            // Input already in encoding 2 needs no conversion, so NOT_SET is returned instead of a
            // format.
            if (i == 2) {
                return PcmAudioFormat.NOT_SET;
            }
            if (i != 268435456 && i != 21 && i != 1342177280 && i != 22 && i != 1610612736 && i != 4) {
                throw new UnsupportedFormatException(format);
            }
        }
        return new PcmAudioFormat(format.sampleRate, format.channelCount, 2);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size follows the input byte count. For example, 12 input bytes give 24 for
        // encoding 3, 8 for encodings 21 and 1342177280, 6 for encodings 4, 22 and 1610612736, and
        // 12 for encoding 268435456.
        int i = limit - position;
        int i2 = this.inputFormat.encoding;
        if (i2 != 3) {
            if (i2 != 4) {
                if (i2 != 21) {
                    if (i2 == 22) {
                        i /= 2;
                    } else if (i2 != 268435456) {
                        if (i2 != 1342177280) {
                            if (i2 != 1610612736) {
                                throw new IllegalStateException();
                            }
                            i /= 2;
                        } else {
                            i = (i / 3) + (i / 3);
                        }
                    }
                } else {
                    i = (i / 3) + (i / 3);
                }
            } else {
                i /= 2;
            }
        } else {
            i += i;
        }
        // Each loop below writes two bytes per input sample, which matches this size.
        ByteBuffer output = allocateOutput(i);
        int i3 = this.inputFormat.encoding;
        if (i3 != 3) {
            if (i3 != 4) {
                if (i3 != 21) {
                    if (i3 != 22) {
                        if (i3 != 268435456) {
                            if (i3 != 1342177280) {
                                if (i3 != 1610612736) {
                                    throw new IllegalStateException();
                                }
                                while (position < limit) {
                                    output.put(byteBuffer.get(position + 1));
                                    output.put(byteBuffer.get(position));
                                    position += 4;
                                }
                            } else {
                                while (position < limit) {
                                    output.put(byteBuffer.get(position + 1));
                                    output.put(byteBuffer.get(position));
                                    position += 3;
                                }
                            }
                        } else {
                            while (position < limit) {
                                output.put(byteBuffer.get(position + 1));
                                output.put(byteBuffer.get(position));
                                position += 2;
                            }
                        }
                    } else {
                        while (position < limit) {
                            output.put(byteBuffer.get(position + 2));
                            output.put(byteBuffer.get(position + 3));
                            position += 4;
                        }
                    }
                } else {
                    while (position < limit) {
                        output.put(byteBuffer.get(position + 1));
                        output.put(byteBuffer.get(position + 2));
                        position += 3;
                    }
                }
            } else {
                while (position < limit) {
                    // Clamping to [-1, 1] keeps the product within 16-bit range. For example, 0.5
                    // becomes 16383 after truncation, and the low byte is written first.
                    int max = (int) (Math.max(-1.0f, Math.min(byteBuffer.getFloat(position), 1.0f)) * 32767.0f);
                    output.put((byte) (max & 255));
                    output.put((byte) ((max >> 8) & 255));
                    position += 4;
                }
            }
        } else {
            // Each unsigned byte becomes the high byte with 128 subtracted, after a zero low byte.
            // For example, 200 gives a high byte of 72.
            while (position < limit) {
                output.put((byte) 0);
                output.put((byte) ((byteBuffer.get(position) & 255) - 128));
                position++;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) output).flip();
    }
}
