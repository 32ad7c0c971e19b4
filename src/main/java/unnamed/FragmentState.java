/*
 * Holds the per-fragment sample tables and an auxiliary byte buffer for an MP4 fragment being
 * parsed, and is reused across fragments. setTableSizes grows the arrays to fit the counts before
 * they are filled, while reset clears counts and flags but keeps the arrays and sampleCount.
 * allocate sizes the buffer and sets needsRead, and then readInto or readFrom fills it and clears
 * that flag.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class FragmentState {

    public final ParsableByteArray buffer;
    public long baseOffset;
    public long dataOffset;

    public long[] trunOffsets;
    public int[] trunSizes;
    public int trunCount;
    public int sampleCount;

    public int[] sizeTable;
    public int[] offsetTable;
    public long[] timeTable;
    public boolean[] syncTable;
    public boolean[] encryptTable;

    public boolean hasTrun;
    public boolean hasEncryption;
    public boolean needsRead;

    public Track header;
    @Nullable public TrackEncryptionBox cipherInfo;

    public long totalLength;
    public long mediaLength;

    public FragmentState() {
        trunOffsets = new long[0];
        trunSizes = new int[0];
        sizeTable = new int[0];
        offsetTable = new int[0];
        timeTable = new long[0];
        syncTable = new boolean[0];
        encryptTable = new boolean[0];
        buffer = new ParsableByteArray();
    }

    /**
     * The arrays only grow, and replacing them discards earlier contents. For example, sampleCount
     * 100 on empty tables gives newSize 125, and a later sampleCount of 110 keeps those arrays.
     */
    public void setTableSizes(int trunCount, int sampleCount) {
        this.trunCount = trunCount;
        this.sampleCount = sampleCount;

        // Only trunSizes is checked, which is enough because trunOffsets and trunSizes are always
        // replaced together with the same length.
        if (trunSizes.length < trunCount) {
            trunOffsets = new long[trunCount];
            trunSizes = new int[trunCount];
        }

        if (sizeTable.length < sampleCount) {
            // Grow with 25% headroom to avoid frequent reallocation.
            int newSize = (sampleCount * 125) / 100;
            sizeTable = new int[newSize];
            offsetTable = new int[newSize];
            timeTable = new long[newSize];
            syncTable = new boolean[newSize];
            encryptTable = new boolean[newSize];
        }
    }

    public void reset() {
        trunCount = 0;
        dataOffset = 0;
        hasTrun = false;
        hasEncryption = false;
        needsRead = false;
        cipherInfo = null;
    }

    /**
     * Sets the buffer limit to numBlocks bytes, and readInto and readFrom then copy exactly that
     * many bytes into it.
     */
    public void allocate(int numBlocks) {
        buffer.reset(numBlocks);
        hasEncryption = true;
        needsRead = true;
    }

    /**
     * Throws IOException if the input cannot supply buffer.limit() bytes, and in that case
     * needsRead stays true.
     */
    public void readInto(ExtractorInput input) throws IOException {
        input.readFully(buffer.getData(), 0, buffer.limit());
        buffer.setPosition(0);
        needsRead = false;
    }

    public void readFrom(ParsableByteArray source) {
        source.readBytes(buffer.getData(), 0, buffer.limit());
        buffer.setPosition(0);
        needsRead = false;
    }

    /**
     * Adds the int offset, widened to long, to the stored time, so index must address an entry
     * filled for the current fragment.
     */
    public long getSampleTime(int index) {
        return timeTable[index] + offsetTable[index];
    }

    /**
     * Short-circuits, so encryptTable is not read while hasEncryption is false.
     */
    public boolean isEncrypted(int index) {
        return hasEncryption && encryptTable[index];
    }
}
