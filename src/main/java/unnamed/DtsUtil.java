/*
 * Reads fields from a DTS frame header in four byte layouts, chosen by the frame's first byte:
 * 0x7F, 0xFE, 0xFF and 0x1F. getFrameSize and both getSamplesPerFrame overloads pick bits straight
 * from the raw bytes, with fixed offsets for each layout. createFormat instead normalizes the
 * header into contiguous big-endian bits through createBitstreamReader, then reads the channel,
 * sample-rate and bitrate fields in sequence. isSyncWord accepts the four 32-bit sync words whose
 * first bytes select these layouts.
 */
package unnamed;
import com.google.android.exoplayer2.util.ParsableBitArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * DTS帧工具。
 */
public final class DtsUtil {

    /**
     * DTS核心格式帧的最大比特率。
     */
    public static final int DTS_CORE_MAX_BITRATE = 192000;

    /**
     * DTS HD格式帧的最大比特率。
     */
    public static final int DTS_HD_MAX_BITRATE = 2250000;

    private static final int SYNC_WORD_CORE = 0x7FFE8001;
    /**
     * Equals 0x7F; createBitstreamReader reads a frame starting with it as-is, without copying or
     * swapping.
     */
    private static final byte SYNC_BYTE_CORE_BE = (byte) (SYNC_WORD_CORE >> 24);
    /** 核心同步字的字节交换形式。 */
    private static final int SYNC_WORD_ALT = 0xFE7F0180;
    /**
     * Equals 0xFF, the first byte of SYNC_WORD_14BIT_BE; the parsers treat frames starting with it
     * as 14-bit and byte-swapped.
     */
    private static final byte SYNC_BYTE_LE = (byte) 0xFF;

    // 14比特格式的同步字
    private static final int SYNC_WORD_14BIT_LE = 0x1FFFE800;
    private static final int SYNC_WORD_14BIT_BE = 0xFF1F00E8;
    /**
     * Equals 0xFE, the first byte of SYNC_WORD_ALT; the parsers handle frames starting with it as
     * byte-swapped but not 14-bit.
     */
    private static final byte SYNC_BYTE_14BIT_BE = (byte) (SYNC_WORD_ALT >> 24);
    /**
     * Equals 0x1F, the first byte of SYNC_WORD_14BIT_LE; only frames starting with it are
     * compacted from 16-bit to 14-bit words.
     */
    private static final byte SYNC_BYTE_14BIT_LE = (byte) (SYNC_WORD_14BIT_LE >> 24);

    /**
     * Indexed by the 6-bit channel-arrangement field read in createFormat; a later flag there may
     * add one more channel.
     */
    private static final int[] CHANNEL_COUNTS = {
            1,
            2,
            2,
            2,
            2,
            3,
            3,
            4,
            4,
            5,
            6,
            6,
            6,
            7,
            8,
            8
    };

    /**
     * Indexed by a 4-bit code, hence 16 entries; -1 marks codes that have no rate.
     */
    private static final int[] SAMPLE_RATES = {
            -1,
            8000,
            16000,
            32000,
            -1,
            -1,
            11025,
            22050,
            44100,
            -1,
            -1,
            12000,
            24000,
            48000,
            -1,
            -1
    };

    /**
     * Values in kbit/s, indexed by a 5-bit code; codes at or beyond the 29 entries give -1 in
     * createFormat.
     */
    private static final int[] BITRATES = {
            64,
            112,
            128,
            192,
            224,
            256,
            384,
            448,
            512,
            640,
            768,
            896,
            1024,
            1152,
            1280,
            1536,
            1920,
            2048,
            2304,
            2560,
            2688,
            2816,
            2823,
            2944,
            3072,
            3840,
            4096,
            6144,
            7680
    };

    private DtsUtil() {
        // 防止实例化。
    }

    /**
     * 返回DTS帧头的帧大小。
     *
     * @param frame 包含DTS帧头的字节数组。
     * @return DTS帧头的帧大小。
     */
    public static int getFrameSize(byte[] frame) {
        int firstByte = frame[0];
        boolean is14bit = false;
        int frameSize;
        // The signed first byte is promoted to int, and the byte case constants are sign-extended
        // the same way, so 0xFF matches as -1.
        switch (firstByte) {
            case SYNC_BYTE_LE:
                is14bit = true;
                // In this layout the size field is split across non-adjacent bytes as 2 + 8 + 4
                // bits, from bytes 7, 6 and 9.
                frameSize = ((frame[7] & 0x03) << 12) | ((frame[6] & 0xff) << 4);
                frameSize |= ((frame[9] & 0x3C) >> 2);
                break;
            case SYNC_BYTE_14BIT_LE:
                is14bit = true;
                frameSize = ((frame[6] & 0x03) << 12) | ((frame[7] & 0xff) << 4);
                frameSize |= ((frame[8] & 0x3C) >> 2);
                break;
            case SYNC_BYTE_14BIT_BE:
                // The same fields as the default case, with each byte pair exchanged: top bits
                // from byte 4, middle from 7, low nibble from 6.
                frameSize = ((frame[4] & 0x03) << 12) | ((frame[7] & 0xff) << 4);
                frameSize |= ((frame[6] & 0xF0) >> 4);
                break;
            default:
                frameSize = ((frame[5] & 0x03) << 12) | ((frame[6] & 0xff) << 4);
                frameSize |= ((frame[7] & 0xF0) >> 4);
                break;
        }
        // The header stores the size minus one.
        frameSize += 1;
        // 14-bit layouts are scaled by 16/14 with integer division: a field of 1023 gives 1024,
        // then 16384 / 14 = 1170.
        return is14bit ? (frameSize * 16) / 14 : frameSize;
    }

    /**
     * 针对DTS帧头返回一帧数据中包含的样本数。
     *
     * @param frame 包含DTS帧头的字节数组。
     * @return 该帧DTS帧头的样本数。
     */
    public static int getSamplesPerFrame(byte[] frame) {
        // Every layout holds a 7-bit field equal to the number of 32-sample blocks minus one; a
        // field of 15 gives 16 blocks, which is 512 samples.
        int blocks;
        int firstByte = frame[0];
        switch (firstByte) {
            case SYNC_BYTE_LE:
                blocks = (((frame[4] & 0x07) << 4) | ((frame[7] & 0x3C) >> 2)) + 1;
                break;
            case SYNC_BYTE_14BIT_LE:
                blocks = (((frame[5] & 0x07) << 4) | ((frame[6] & 0x3C) >> 2)) + 1;
                break;
            case SYNC_BYTE_14BIT_BE:
                blocks = (((frame[5] & 0x01) << 6) | ((frame[4] & 0xFC) >> 2)) + 1;
                break;
            default:
                blocks = (((frame[4] & 0x01) << 6) | ((frame[5] & 0xFC) >> 2)) + 1;
                break;
        }
        return blocks * 32;
    }

    /**
     * True for the first bytes 0xFE and 0xFF, the two layouts whose byte pairs are swapped back
     * before bit parsing.
     */
    private static boolean isLittleEndianHeader(byte[] frame) {
        return frame[0] == SYNC_BYTE_14BIT_BE || frame[0] == SYNC_BYTE_LE;
    }

    /**
     * 解析DTS帧头，创建DTS格式内容。
     *
     * @param frame        包含DTS帧头的字节数组。
     * @param trackId      格式测轨道ID。
     * @param language     格式音轨语言。
     * @param drmInitData  用于FormatDRM会话。
     * @return DTS格式的内容。
     */
    public static Format createFormat(
            byte[] frame, @Nullable String trackId, @Nullable String language, @Nullable DrmInitData drmInitData) {
        ParsableBitArray frameBits = createBitstreamReader(frame);

        // 跳过一些标头
        frameBits.skipBits(/* count= */ 60);

        // After the 60 skipped bits, three fields follow back to back: a 6-bit channel
        // arrangement, a 4-bit sample-rate code and a 5-bit bitrate code.
        int channelMode = frameBits.readBits(/* numBits= */ 6);
        int channelCount = CHANNEL_COUNTS[channelMode];

        int sampleRateMode = frameBits.readBits(/* numBits= */ 4);
        // An unlisted code yields a sample rate of -1.
        int sampleRate = SAMPLE_RATES[sampleRateMode];


        int bitratePos = frameBits.readBits(/* numBits= */ 5);
        // Codes 29 to 31 lie past the table and give -1.
        int bitrate = bitratePos >= BITRATES.length ? -1 : /* kbps to bps */ BITRATES[bitratePos] * 1000 / 2;

        frameBits.skipBits(/* count= */ 10);

        // A nonzero 2-bit field adds one channel; for example, arrangement 9 with this field set
        // gives 5 + 1 = 6.
        channelCount += frameBits.readBits(/* numBits= */ 2) > 0 ? 1 : 0;

        return new Format.Builder()
                .setId(trackId)
                .setSampleMimeType("audio/vnd.dts")

                .setAverageBitrate(bitrate)

                .setChannelCount(channelCount)

                .setSampleRate(sampleRate)

                .setDrmInitData(drmInitData)
                .setLanguage(language)
                .build();
    }

    /**
     * Core frames are wrapped directly, so the reader shares the caller's array; every other
     * layout is copied first, so swapping and compaction leave the input untouched.
     */
    private static ParsableBitArray createBitstreamReader(byte[] frameData) {
        if (frameData[0] == SYNC_BYTE_CORE_BE) {
            return new ParsableBitArray(frameData);
        }
        byte[] frameDataBE = Arrays.copyOf(frameData, frameData.length);
        if (isLittleEndianHeader(frameDataBE)) {
            // Exchanges each byte pair; with an odd length the last byte stays where it is.
            for (int i = 0; i < frameDataBE.length - 1; i += 2) {
                byte temp = frameDataBE[i];
                frameDataBE[i] = frameDataBE[i + 1];
                frameDataBE[i + 1] = temp;
            }
        }
        ParsableBitArray frameBits = new ParsableBitArray(frameDataBE);
        // 14比特格式：每16比特中去掉高2比特，压缩成连续的14比特数据
        if (frameDataBE[0] == SYNC_BYTE_14BIT_LE) {
            // Reader and writer share the same array, and reading runs ahead of writing (16 bits
            // read per 14 written), so compaction never overwrites unread bits; a tail under 16
            // bits is left as it is.
            ParsableBitArray reader = new ParsableBitArray(frameDataBE);
            while (reader.bitsLeft() >= 16) {
                reader.skipBits(2);
                frameBits.putInt(reader.readBits(14), 14);
            }
        }
        // Rewinds to bit 0 of the possibly compacted array, so createFormat starts reading at the
        // header.
        frameBits.reset(frameDataBE);
        return frameBits;
    }

    /**
     * 根据DTS帧头，返回当前DTS帧对应的采样数
     *
     * @param buffer {@link ByteBuffer}从当前位置开始包含帧头，除此之外，没有对{@link ByteBuffer}的位置或限制进行假设。
     * @return 该帧DTS帧头的样本数。
     */
    public static int getSamplesPerFrame(ByteBuffer buffer) {
        int blocks;
        // Offsets are relative to the current position, and absolute get() is used, so the
        // buffer's position and limit stay unchanged.
        int offset = buffer.position();
        int firstByte = buffer.get(offset);
        switch (firstByte) {
            case SYNC_BYTE_LE:
                blocks = (((buffer.get(offset + 4) & 0x07) << 4) | ((buffer.get(offset + 7) & 0x3C) >> 2)) + 1;
                break;
            case SYNC_BYTE_14BIT_LE:
                blocks = (((buffer.get(offset + 5) & 0x07) << 4) | ((buffer.get(offset + 6) & 0x3C) >> 2)) + 1;
                break;
            case SYNC_BYTE_14BIT_BE:
                blocks = (((buffer.get(offset + 5) & 0x01) << 6) | ((buffer.get(offset + 4) & 0xFC) >> 2)) + 1;
                break;
            default:
                blocks = (((buffer.get(offset + 4) & 0x01) << 6) | ((buffer.get(offset + 5) & 0xFC) >> 2)) + 1;
                break;
        }
        return blocks * 32;
    }

    /**
     * 判断同步字是否是DTS音频。
     *
     * @param word 同步字。
     * @return 标明了同步字是否是DTS音频的一个布尔值。
     */
    public static boolean isSyncWord(int word) {
        // Accepts the core word in either byte order and both 14-bit words.
        return word == SYNC_WORD_CORE
                || word == SYNC_WORD_14BIT_BE
                || word == SYNC_WORD_14BIT_LE
                || word == SYNC_WORD_ALT;
    }
}
