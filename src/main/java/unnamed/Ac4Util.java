package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Ac4Util {

    public static final int SYNC_WORD = 0xAC40;
    public static final int SYNC_WORD_CRC = 0xAC41;
    public static final int HEADER_BITS = 16;
    public static final int BASIC_HEADER_SIZE = 7;
    public static final int MAX_BITRATE = 336_000;

    private static final int CHANNEL_COUNT = 2;

    /**
     * Sample counts per frame, indexed by the bitrate index.
     */
    private static final int[] SAMPLE_COUNT_TABLE =
            new int[] {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    private Ac4Util() {
        // Prevent instantiation.
    }

    /**
     * Constructs a simple header for AC-4 sample.
     *
     * @param size of the sample excluding the header.
     * @param scratchHeader scratch header buffer.
     */
    public static void writeSimpleHeader(int size, ParsableByteArray scratchHeader) {
        // Writes sync word 0xAC40 (no CRC) and the 0xFFFF escape, so the size always goes in the
        // 24-bit field of bytes 4 to 6. Only the low 24 bits of size survive; 1000 becomes 00 03
        // E8.
        scratchHeader.reset(BASIC_HEADER_SIZE);
        byte[] output = scratchHeader.getData();
        output[0] = (byte) 0xAC;
        output[1] = (byte) 0x40;
        output[2] = (byte) 0xFF;
        output[3] = (byte) 0xFF;
        output[4] = (byte) ((size >> 16) & 0xFF);
        output[5] = (byte) ((size >> 8) & 0xFF);
        output[6] = (byte) (size & 0xFF);
    }

    /**
     * Reads a chunked value: each chunk adds its bits, and a set continuation bit adds one and
     * shifts left. With bits 2, reading 3 then continuing gives (3 + 1) << 2 = 16; a final chunk
     * of 2 gives 18.
     */
    private static int readVariableLength(BitBuffer data, int bits) {
        // Each further chunk follows while the continuation bit is set.
        int result = 0;
        while (true) {
            result += data.readBits(bits);
            if (!data.readBit()) {
                return result;
            }
            result = (result + 1) << bits;
        }
    }

    /**
     * Parses the sample count for one frame from an AC-4 sync frame. The <code>buffer</code>
     * should hold 16 bytes starting with the sync word; its position is left unchanged.
     */
    public static int parseSampleCount(ByteBuffer buffer) {
        byte[] frameData = new byte[16];
        // get needs 16 remaining bytes, or it throws BufferUnderflowException before the position
        // can be restored.
        int position = buffer.position();
        buffer.get(frameData);
        ((Buffer) buffer).position(position);
        return parseSyncFrame(new BitBuffer(frameData)).sampleCount;
    }

    /**
     * Parses the format information from the given data.
     *
     * @param data The data to parse.
     * @param trackId The track identifier to set on the format.
     * @param language The language to set on the format.
     * @param drmInitData {@link DrmInitData} to be included in the format, or {@code null}.
     * @return The parsed format.
     */
    public static Format createFormat(
            ParsableByteArray data,
            String trackId,
            String language,
            @Nullable DrmInitData drmInitData) {
        data.skipBytes(1);
        // Skips one byte, then bit 5 of the next picks the rate: set gives 48000, clear gives
        // 44100. Leaves data advanced by two bytes.
        int fsIdx = (data.readUnsignedByte() & 0x20) >> 5;
        int sampleRate = fsIdx == 1 ? 48000 : 44100;
        return new Format.Builder()
                .setId(trackId)
                .setSampleMimeType("audio/ac4")
                .setChannelCount(CHANNEL_COUNT)
                .setSampleRate(sampleRate)
                .setDrmInitData(drmInitData)
                .setLanguage(language)
                .build();
    }

    /** Holds a parsed AC-4 sync frame header. */
    public static final class SyncFrame {

        public final int bitstreamVersion;
        public final int channelCount;
        public final int sampleRate;
        public final int frameSize;
        public final int sampleCount;

        private SyncFrame(
                int bitstreamVersion, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.bitstreamVersion = bitstreamVersion;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }

    /**
     * Parses an AC-4 sync frame header. The <code>data</code> should be 16 bytes long and starts with
     * the sync word.
     *
     * @param data Wrapper for sync frame's data.
     * @return Parsed sync frame header.
     */
    public static SyncFrame parseSyncFrame(BitBuffer data) {
        int syncHeader = data.readBits(16);
        boolean isCrcPresent = syncHeader == 0xAC41;
        int frameSize = data.readBits(16);
        int headerSize;
        if (frameSize == 0xFFFF) {
            frameSize = data.readBits(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        // Example: a 16-bit size of 256 gives 256 + 4 = 260 bytes, or 262 with CRC. After the
        // 0xFFFF escape the 24-bit size gets 7 added instead.
        frameSize += headerSize;
        frameSize += (isCrcPresent ? 2 : 0);
        int bitStreamVersion = data.readBits(2);
        // The value 3 is extended by a variable-length field.
        if (bitStreamVersion == 3) {
            bitStreamVersion += readVariableLength(data, 2);
        }
        int sequenceCounter = data.readBits(10);
        boolean bWaitFrames = data.readBit();
        if (bWaitFrames) {
            int waitFrames = data.readBits(3);
            if (waitFrames > 0) {
                data.skipBits(2);
            }
        }
        boolean fsIndex48 = data.readBit();
        int bitrateIndex = data.readBits(4);
        int sampleRate = fsIndex48 ? 48000 : 44100;
        int sampleCount = 0;
        // At 44100 Hz only bitrate index 13 has a count (2048). Any other index there, and indexes
        // 14 and 15 at 48000 Hz, leave sampleCount at 0.
        if (sampleRate == 44100 && bitrateIndex == 13) {
            sampleCount = SAMPLE_COUNT_TABLE[bitrateIndex];
        } else if (sampleRate == 48000 && bitrateIndex < SAMPLE_COUNT_TABLE.length) {
            sampleCount = SAMPLE_COUNT_TABLE[bitrateIndex];
            // Some frames carry one extra sample depending on their sequence position: bitrate
            // index 8 with counter 7 (7 % 5 = 2) gives 800 + 1 = 801.
            switch (sequenceCounter % 5) {
                case 1:
                case 3:
                    // need to add one to the sample length only for certain bitrate_indicators
                    if (bitrateIndex == 3 || bitrateIndex == 8) {
                        ++sampleCount;
                    }
                    break;
                case 2:
                    // need to add one to the sample length only for certain bitrate_indicators
                    if (bitrateIndex == 8 || bitrateIndex == 11) {
                        ++sampleCount;
                    }
                    break;
                case 4:
                    // need to add one to the sample length only for certain bitrate_indicators
                    if (bitrateIndex == 3 || bitrateIndex == 8 || bitrateIndex == 11) {
                        ++sampleCount;
                    }
                    break;
                default:
                    // do nothing
            }
        }
        return new SyncFrame(
                bitStreamVersion,
                CHANNEL_COUNT,
                sampleRate,
                frameSize,
                sampleCount);
    }

    /**
     * Returns the size of the frame whose header is in the given data, including the header.
     *
     * @param data The byte array containing the frame data.
     * @param syncword The sync word of the frame.
     * @return The frame size or {@code -1} if it could not be parsed.
     */
    public static int parseFrameSize(byte[] data, int syncword) {
        // Bytes 0 and 1 are not checked; syncword alone decides the 2 CRC bytes. Fewer than 7
        // bytes gives -1 even when the short form would fit.
        if (data.length < 7) {
            return -1; // need more data
        }
        int headerSize;
        int frameSize = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        if (frameSize == 0xFFFF) {
            frameSize = ((data[4] & 0xff) << 16) | ((data[5] & 0xff) << 8) | (data[6] & 0xff);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        frameSize += headerSize;
        frameSize += (syncword == SYNC_WORD_CRC ? 2 : 0); // add CRC if present
        return frameSize;
    }

}
