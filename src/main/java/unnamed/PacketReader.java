/*
 * Reassembles Ogg packets from pages by reading each page header and summing its lacing values
 * into packet sizes. Packet bytes are appended to one growing buffer, and a packet may span pages
 * until a segment with a lace value below 255 ends it. packetArrayStart holds the next segment to
 * read in the current page, with -1 meaning a new page must be read. inputStart carries the number
 * of segments counted by the last readPacketSize call. After readPacket returns true, the payload
 * buffer holds one whole packet; reset clears all of this state.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.util.Arrays;

public final class PacketReader {
    private final ParsableByteArray buffer;
    private final OggPageReader header = new OggPageReader();
    /**
     * Starts at -1 so the first readPacket call reads a page header before any segment.
     */
    private int packetArrayStart = -1;
    private int inputStart;
    private boolean isPacketEOS;

    public void reset() {
        this.header.reset();
        this.buffer.reset(0);
        this.packetArrayStart = -1;
        this.isPacketEOS = false;
    }

    public OggPageReader getPageHeader() {
        return this.header;
    }

    public ParsableByteArray getPayloadBuffer() {
        return this.buffer;
    }

    /**
     * Replaces the backing array with a copy of at least 65025 bytes, or of the current limit if
     * larger, and keeps the existing data and limit.
     */
    public void ensureBufferCapacity() {
        if (this.buffer.getData().length == 65025) {
            return;
        }
        ParsableByteArray parsableByteArray = this.buffer;
        parsableByteArray.reset(Arrays.copyOf(parsableByteArray.getData(), Math.max(65025, this.buffer.limit())), this.buffer.limit());
    }

    public PacketReader() {
        byte[] initialData = new byte[65025];
        this.buffer = new ParsableByteArray(initialData, 0);
    }

    public boolean readPacket(ExtractorInput input) throws IOException {
        int segmentIndex;
        Assertions.checkState(input != null);
        // The previous call finished a packet, so its bytes are dropped before the next packet is
        // assembled.
        if (this.isPacketEOS) {
            this.isPacketEOS = false;
            this.buffer.reset(0);
        }
        while (!this.isPacketEOS) {
            if (this.packetArrayStart < 0) {
                if (!this.header.skipToNextPage(input) || !this.header.readPageHeader(input, true)) {
                    return false;
                }
                OggPageReader oggPageReader = this.header;
                int bytesToSkip = oggPageReader.headerSize;
                // The Ogg continuation flag with an empty buffer means the page starts with the
                // tail of a packet whose head was never read. Those bytes are skipped along with
                // the header, and reading starts at the first segment after them.
                if ((oggPageReader.headerType & 1) != 1 || this.buffer.limit() != 0) {
                    segmentIndex = 0;
                } else {
                    bytesToSkip += readPacketSize(0);
                    segmentIndex = 0 + this.inputStart;
                }
                if (!ExtractorUtil.skipFullyQuietly(input, bytesToSkip)) {
                    return false;
                }
                this.packetArrayStart = segmentIndex;
            }
            // Lace values [255, 255, 10, 40] starting at segment 0 give a size of 520 with three
            // segments counted, so nextSegment is 3. The last counted lace value is 10, below 255,
            // so the packet is complete.
            int packetSize = readPacketSize(this.packetArrayStart);
            int start = this.packetArrayStart;
            int segmentsRead = this.inputStart;
            int nextSegment = start + segmentsRead;
            if (packetSize > 0) {
                ParsableByteArray parsableByteArray = this.buffer;
                parsableByteArray.ensureCapacity(parsableByteArray.limit() + packetSize);
                if (!ExtractorUtil.readFullyQuietly(input, this.buffer.getData(), this.buffer.limit(), packetSize)) {
                    return false;
                }
                ParsableByteArray parsableByteArray2 = this.buffer;
                parsableByteArray2.setLimit(parsableByteArray2.limit() + packetSize);
                // A final lace value of 255 means the packet continues onto the next page, so the
                // loop reads another page and appends to the same buffer. A zero size appends
                // nothing and leaves the packet open.
                this.isPacketEOS = this.header.laceValues[nextSegment + (-1)] != 255;
            }
            // Once every segment of the page has been consumed, -1 makes the next pass read a new
            // page header.
            this.packetArrayStart = nextSegment == this.header.pageSegmentCount ? -1 : nextSegment;
        }
        return true;
    }

    /**
     * Adds up lace values from the given segment until one is below 255 or the page has no more
     * segments, and leaves the number of segments counted in inputStart.
     */
    private int readPacketSize(int startSegmentIndex) {
        this.inputStart = 0;
        int size = 0;
        while (true) {
            int offset = this.inputStart;
            OggPageReader oggPageReader = this.header;
            if (startSegmentIndex + offset >= oggPageReader.pageSegmentCount) {
                return size;
            }
            int[] laceValues = oggPageReader.laceValues;
            this.inputStart = offset + 1;
            int segmentLength = laceValues[offset + startSegmentIndex];
            size += segmentLength;
            if (segmentLength != 255) {
                return size;
            }
        }
    }
}
