/*
 * Converts several PCM input encodings into two-byte samples of encoding 2. onConfigure decides
 * which input encodings are accepted and the output format that results. queueInput uses the
 * configured inputFormat to size an output buffer, then copies two bytes per input sample into it.
 * Input already in encoding 2 yields NOT_SET, and unlisted encodings are rejected.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmToPcm16Processor extends AudioProcessorBase {
    @Override
    public final PcmAudioFormat onConfigure(PcmAudioFormat format) throws UnsupportedFormatException {
        int encoding = format.encoding;
        if (encoding != 3) {
            if (encoding == 2) {
                return PcmAudioFormat.NOT_SET;
            }
            // Encoding 3 bypasses this check and is accepted directly.
            if (encoding != 268435456 && encoding != 21 && encoding != 1342177280 && encoding != 22 && encoding != 1610612736 && encoding != 4) {
                throw new UnsupportedFormatException(format);
            }
        }
        return new PcmAudioFormat(format.sampleRate, format.channelCount, 2);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // The output size is the input sample count times two bytes. For example, 12 bytes of a
        // 3-byte-stride encoding give 4 samples and 8 output bytes, while the 2-byte stride of
        // 268435456 leaves the size unchanged.
        int size = limit - position;
        int encoding = this.inputFormat.encoding;
        if (encoding != 3) {
            if (encoding != 4) {
                if (encoding != 21) {
                    if (encoding == 22) {
                        size /= 2;
                    } else if (encoding != 268435456) {
                        if (encoding != 1342177280) {
                            if (encoding != 1610612736) {
                                throw new IllegalStateException();
                            }
                            size /= 2;
                        } else {
                            size = (size / 3) + (size / 3);
                        }
                    }
                } else {
                    size = (size / 3) + (size / 3);
                }
            } else {
                size /= 2;
            }
        } else {
            // Encoding 3 uses one byte per sample, so the output is twice the input.
            size += size;
        }
        ByteBuffer output = allocateOutput(size);
        if (encoding != 3) {
            if (encoding != 4) {
                if (encoding != 21) {
                    if (encoding != 22) {
                        if (encoding != 268435456) {
                            if (encoding != 1342177280) {
                                if (encoding != 1610612736) {
                                    throw new IllegalStateException();
                                }
                                // Each 4-byte group contributes bytes 1 then 0; bytes 2 and 3 are
                                // dropped.
                                while (position < limit) {
                                    output.put(byteBuffer.get(position + 1));
                                    output.put(byteBuffer.get(position));
                                    position += 4;
                                }
                            } else {
                                // Each 3-byte group contributes bytes 1 then 0; byte 2 is dropped.
                                while (position < limit) {
                                    output.put(byteBuffer.get(position + 1));
                                    output.put(byteBuffer.get(position));
                                    position += 3;
                                }
                            }
                        } else {
                            // Swaps the two bytes of each sample.
                            while (position < limit) {
                                output.put(byteBuffer.get(position + 1));
                                output.put(byteBuffer.get(position));
                                position += 2;
                            }
                        }
                    } else {
                        // Keeps bytes 2 and 3 of each 4-byte group, in order.
                        while (position < limit) {
                            output.put(byteBuffer.get(position + 2));
                            output.put(byteBuffer.get(position + 3));
                            position += 4;
                        }
                    }
                } else {
                    // Keeps bytes 1 and 2 of each 3-byte group, in order.
                    while (position < limit) {
                        output.put(byteBuffer.get(position + 1));
                        output.put(byteBuffer.get(position + 2));
                        position += 3;
                    }
                }
            } else {
                while (position < limit) {
                    // Floats are clamped to [-1, 1] and scaled by 32767 with truncation, so 0.5
                    // becomes 16383 and -2.0 becomes -32767; the low byte is written first.
                    int max = (int) (Math.max(-1.0f, Math.min(byteBuffer.getFloat(position), 1.0f)) * 32767.0f);
                    output.put((byte) (max & 255));
                    output.put((byte) ((max >> 8) & 255));
                    position += 4;
                }
            }
        } else {
            while (position < limit) {
                output.put((byte) 0);
                // Writes a zero low byte and the input byte minus 128 as the high byte, so 255
                // becomes 127 and 0 becomes -128.
                output.put((byte) ((byteBuffer.get(position) & 255) - 128));
                position++;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) output).flip();
    }
}
