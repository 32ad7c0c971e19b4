/*
 * Reads FLAC audio carried in Ogg packets. readHeaders takes header packets in order: first it
 * builds the stream metadata and output format, then it optionally reads a seek table, and it
 * stops at the first packet whose first byte is 0xFF, which it treats as an audio frame. After
 * that, preparePayload reports each audio packet's sample count from its frame header. When a seek
 * table was seen, the nested FlacSeekMap records where audio starts, maps seek targets to earlier
 * table points and builds the SeekMap. reset(true) drops the metadata and seek map so the headers
 * are parsed again.
 */
package com.google.android.exoplayer2.extractor.ogg;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.FlacMetadataReader;
import com.google.android.exoplayer2.extractor.FlacSeekTableSeekMap;
import com.google.android.exoplayer2.extractor.SeekMap;

import androidx.annotation.Nullable;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class FlacExtractor extends StreamReader {
    private static final byte syncByte = (byte) 0xFF;

    /**
     * Fixed bytes at the start of a frame header: two sync bytes, the block-size/sample-rate byte
     * and the channel/sample-size byte.
     */
    private static final int frameHeaderSize = 4;

    @Nullable
    private FlacStreamMetadata streamInfo;

    @Nullable
    private FlacSeekMap seekMap;

    /**
     * Leaves the packet positioned at 0 on return, so callers see the packet unchanged apart from
     * its read position.
     */
    private int readFrameHeader(ParsableByteArray packet) {
        byte[] data = packet.getData();

        // Masking with 0xff first keeps the shift unsigned. For example, data[2] = 0x6C gives 0x6C
        // >> 4 = 6, while a raw 0xC9 byte would go negative without the mask.
        int blockSizeCode = (data[2] & 0xff) >> 4;
        // Codes 6 and 7 store the block size after the variable-length UTF-8 coded frame or sample
        // number, so the cursor is moved past the four fixed bytes and that number first. Other
        // codes carry the size in the code itself.
        if (blockSizeCode == 6 || blockSizeCode == 7) {
            packet.skipBytes(frameHeaderSize);
            packet.readUtf8EncodedLong();
        }
        int blockSize = FlacFrameReader.readFrameBlockSizeSamplesFromKey(packet, blockSizeCode);

        packet.setPosition(0);
        return blockSize;
    }

    /**
     * Returns whether "data" holds at least 5 bytes and starts with 0x7F followed by "FLAC".
     */
    public static boolean sniff(ParsableByteArray data) {
        // The checks short-circuit, so fewer than 5 bytes reads nothing, but a passing or failing
        // byte comparison advances the position of data.
        return data.bytesLeft() >= 5
                && data.readUnsignedByte() == 0x7F
                && data.readUnsignedInt() == 0x464C4143; // ASCII for "FLAC"
    }

    /**
     * Looks only at the first byte of the array, not at the packet's limit or the second sync
     * byte.
     */
    private static boolean startsWithSyncByte(byte[] data) {
        return data[0] == syncByte;
    }

    public static final class FlacSeekMap implements OggSeeker {
        /**
         * Granule chosen by startSeek and not yet handed out by read; -1 means no seek is pending.
         */
        private long pendingGranule;

        /**
         * Byte position of the first audio frame; -1 until setFirstFrameOffset is called.
         */
        private long firstFrameOffset;

        private FlacStreamMetadata streamInfo;

        private FlacStreamMetadata.SeekTable seekTable;

        public FlacSeekMap(
                FlacStreamMetadata flacStreamMetadata,
                FlacStreamMetadata.SeekTable seekTable) {
            this.streamInfo = flacStreamMetadata;
            this.seekTable = seekTable;
            this.firstFrameOffset = -1;
            this.pendingGranule = -1;
        }

        @Override
        public long read(ExtractorInput input) {
            if (pendingGranule >= 0) {
                // Encodes the granule as -(granule + 2) so even granule 0 gives -2, leaving -1
                // free for the nothing-pending case. For example, 4096 becomes -4098. Clearing the
                // field makes a second call return -1.
                long position = -(pendingGranule + 2);
                pendingGranule = -1;
                return position;
            }
            return -1;
        }

        @Override
        public void startSeek(long targetGranule) {
            // Both true flags pick the largest table entry not above the target, and index 0 when
            // the target is below every entry. For example, points {0, 4096, 8192} and target 5000
            // give index 1, so 4096.
            int index = Util.binarySearchFloor(seekTable.pointSampleNumbers, targetGranule, true, true);
            pendingGranule = seekTable.pointSampleNumbers[index];
        }

        @Override
        public SeekMap createSeekMap() {
            // readHeaders must have passed the first audio frame's position in first, or this
            // throws.
            Assertions.checkState(firstFrameOffset != -1);
            return new FlacSeekTableSeekMap(streamInfo, firstFrameOffset);
        }

        public void setFirstFrameOffset(long firstFrameOffset) {
            this.firstFrameOffset = firstFrameOffset;
        }
    }


    @Override
    public long preparePayload(ParsableByteArray packet) {
        // Packets not starting with 0xFF return -1 rather than a sample count.
        if (!startsWithSyncByte(packet.getData())) {
            return -1;
        }
        return readFrameHeader(packet);
    }

    @Override
    public void reset(boolean headerData) {
        super.reset(headerData);
        // With false only the base reader is reset, so a seek within the same stream keeps the
        // parsed metadata and seek table.
        if (headerData) {
            streamInfo = null;
            seekMap = null;
        }
    }

    @EnsuresNonNullIf(
            expression = "#3.format",
            result = false)
    @Override
    public boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) {
        byte[] data = packet.getData();
        // The first header packet seen is taken as the identification packet. Its stream info and
        // format are built here, and returning true asks for more header packets.
        if (streamInfo == null) {
            streamInfo = new FlacStreamMetadata(data, 17);
            // Copying only up to limit keeps any bytes past the packet's end in the backing array
            // out of the metadata.
            byte[] metadata = Arrays.copyOfRange(data, 9, packet.limit());
            setupData.format = streamInfo.getFormat(metadata, null);
            return true;
        } else if ((data[0] & 0x7F) == 3) {
            FlacStreamMetadata.SeekTable seekTable = FlacMetadataReader.readSeekTableMetadataBlock(packet);
            streamInfo = streamInfo.copyWithSeekTable(seekTable);
            seekMap = new FlacSeekMap(streamInfo, seekTable);
            return true;
        } else if (startsWithSyncByte(data)) {
            // Without a seek table no seeker is supplied, and setupData.oggSeeker is left as it
            // was.
            if (seekMap != null) {
                seekMap.setFirstFrameOffset(position);
                setupData.oggSeeker = seekMap;
            }
            // Returning false ends header parsing, and this check backs the annotation's promise
            // that format is non-null in that case.
            Assertions.checkNotNull(setupData.format);
            return false;
        } else {
            // Other metadata blocks, such as comments, are skipped, and header reading continues.
            return true;
        }
    }
}
