/*
 * Tests media pieces of app.core as plain JUnit. PcmToPcm16Processor converts 8-bit and float PCM
 * to 16-bit. HeaderSniffingExtractor recognises a stream by a leading magic value and then passes
 * the whole stream to one track as a single sample. VariantHolder builds an extractor by
 * reflection through ExtensionLoader. Input comes from in-memory BufferedStreamInput buffers, and
 * output is captured by anonymous TrackSink and StreamOutput implementations.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

public class MediaPartsTest {

    /**
     * Configures a processor for 44100 Hz stereo in the given encoding and checks that the output
     * keeps rate and channels with encoding 2. It then feeds the whole buffer and returns the
     * output read as little-endian. The position check shows that queueInput consumes all input in
     * one call.
     */
    private static ByteBuffer convert(int encoding, ByteBuffer input) throws Exception {
        PcmToPcm16Processor processor = new PcmToPcm16Processor();
        PcmAudioFormat out = processor.configure(new PcmAudioFormat(44100, 2, encoding));
        assertEquals(2, out.encoding);
        assertEquals(44100, out.sampleRate);
        assertEquals(2, out.channelCount);
        processor.queueInput(input);
        assertEquals(input.limit(), input.position());
        return processor.getOutput().order(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    public void convertsEightBitAndFloatToSixteenBit() throws Exception {
        // 8-bit PCM is unsigned around 128, so 200 becomes 200 - 128 = 72, shifted up eight bits
        // to 18432 in one two-byte sample.
        ByteBuffer eight = convert(3, ByteBuffer.wrap(new byte[] {(byte) 200}));
        assertEquals(2, eight.remaining());
        assertEquals(72 << 8, eight.getShort(0));

        // The floats are written in native order, which is how the processor reads them. Two
        // floats give two 16-bit samples, four bytes.
        ByteBuffer floats = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putFloat(0.5f).putFloat(-2f);
        floats.flip();
        ByteBuffer sixteen = convert(4, floats);
        assertEquals(4, sixteen.remaining());
        // 0.5 scales to 0.5 × 32767 = 16383.5, which lands on 16383. -2 lies outside [-1, 1] and
        // is clamped to -32767, not -32768.
        assertEquals(16383, sixteen.getShort(0));
        assertEquals(-32767, sixteen.getShort(2));
    }

    /**
     * Input already in encoding 2 needs no conversion, so configure returns the NOT_SET marker. An
     * encoding the processor does not handle, here 5, raises UnsupportedFormatException.
     */
    @Test
    public void sixteenBitNeedsNoConversionAndOtherEncodingsThrow() throws Exception {
        assertSame(PcmAudioFormat.NOT_SET, new PcmToPcm16Processor().configure(new PcmAudioFormat(8000, 1, 2)));
        try {
            new PcmToPcm16Processor().configure(new PcmAudioFormat(8000, 1, 5));
            fail();
        } catch (UnsupportedFormatException expected) {
        }
    }

    /**
     * sniff compares the first four bytes with the magic value and must rewind afterwards, so
     * position is 0 again before reading. A different header gives false.
     */
    @Test
    public void sniffsMagicInHeader() {
        HeaderSniffingExtractor extractor = new HeaderSniffingExtractor(0x89504E47, 4, "image/png");
        BufferedStreamInput png = new BufferedStreamInput(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10});
        assertTrue(extractor.sniff(png));
        assertEquals(0, png.position);
        assertFalse(extractor.sniff(new BufferedStreamInput(new byte[] {'G', 'I', 'F', '8', '9'})));
    }

    /**
     * Drives the extractor after init until read returns -1. The sink copies whatever bytes it is
     * handed and records the single sampleMetadata call.
     */
    @Test
    public void readsWholeStreamAsOneSample() {
        final ByteArrayOutputStream taken = new ByteArrayOutputStream();
        final String[] mime = new String[1];
        final long[] metadata = new long[3];
        final int[] samples = new int[1];
        final TrackSink sink = new TrackSink() {
            public void format(TrackFormat format) {
                mime[0] = format.sampleMimeType;
            }

            public int sampleData(StreamInput input, int length, boolean allowEndOfInput) {
                byte[] buffer = new byte[length];
                int count = input.read(buffer, 0, length);
                if (count > 0) {
                    taken.write(buffer, 0, count);
                }
                return count;
            }

            public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
                samples[0]++;
                metadata[0] = timeUs;
                metadata[1] = size;
                metadata[2] = flags;
            }
        };
        // The extractor asks the output for a track and reports the mime type given to its
        // constructor as that track's format.
        HeaderSniffingExtractor extractor = new HeaderSniffingExtractor(0x89504E47, 4, "image/png");
        extractor.init(new StreamOutput() {
            public TrackSink track(int id, int type) {
                return sink;
            }

            public void endTracks() {
            }

            public void seekMap(UnseekableMap seekMap) {
            }
        });
        assertTrue(extractor.getSupportedFormats().isEmpty());
        // A 3000-byte input takes four calls before -1. All bytes reach the sink, and one sample
        // is committed at time 0 with size 3000 and flags 1.
        BufferedStreamInput input = new BufferedStreamInput(new byte[3000]);
        int calls = 0;
        while (extractor.read(input, new SeekPosition()) != -1) {
            calls++;
        }
        assertEquals(4, calls);
        assertEquals("image/png", mime[0]);
        assertEquals(3000, taken.size());
        assertEquals(1, samples[0]);
        assertEquals(0, metadata[0]);
        assertEquals(3000, metadata[1]);
        assertEquals(1, metadata[2]);
    }

    /**
     * ExtensionLoader finds a constructor by class name and parameter types, and an existing class
     * is built with the given arguments. For a missing class the first lookup fails and
     * instantiateExtractor returns null. The failure is remembered, so the second call does not
     * look again, and the counter stays at one.
     */
    @Test
    public void instantiatesExistingExtensionAndLatchesMissingOne() {
        VariantHolder found = new VariantHolder(new ExtensionLoader(HeaderSniffingExtractor.class.getName(),
                int.class, int.class, String.class));
        HeaderSniffingExtractor built = (HeaderSniffingExtractor) found.instantiateExtractor(1, 4, "audio/x");
        assertEquals("audio/x", built.mimeType);

        final int[] lookups = new int[1];
        VariantHolder missing = new VariantHolder(new ExtensionLoader("app.core.NoSuchExtractor") {
            @Override
            public java.lang.reflect.Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
                lookups[0]++;
                return super.getConstructor();
            }
        });
        assertNull(missing.instantiateExtractor());
        assertNull(missing.instantiateExtractor());
        assertEquals(1, lookups[0]);
    }
}
