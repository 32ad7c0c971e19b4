/*
 * Estimates a transport stream's duration from the clock references (PCRs) of one PID, by peeking
 * a window at the end of the input and then one at the start. Callers invoke readDuration
 * repeatedly; a stage that needs another position fills the holder and returns 1, and the call
 * after the seek peeks that window. A missing PCR or a PID of zero or less ends the search with
 * durationUs left unset.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.PositionHolder;

import java.io.IOException;

public final class PcrDurationReader {
    private final TimestampAdjuster timestampAdjuster;
    private final int timestampSearchBytes;
    private final ParsableByteArray packetBuffer;

    private boolean lastPcrRead;
    private boolean firstPcrRead;
    private long firstPcrValue;
    private long lastPcrValue;
    private long durationUs;

    private boolean finishedSearch;

    public PcrDurationReader(int timestampSearchBytes) {
        this.timestampSearchBytes = timestampSearchBytes;
        timestampAdjuster = new TimestampAdjuster(0L);
        // This value marks a PCR or the duration as not found; the find methods return it and
        // readDuration tests for it.
        firstPcrValue = -9223372036854775807L;
        lastPcrValue = -9223372036854775807L;
        durationUs = -9223372036854775807L;
        packetBuffer = new ParsableByteArray();
    }

    public TimestampAdjuster getTimestampAdjuster() {
        return timestampAdjuster;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public boolean getFinishedSearch() {
        return finishedSearch;
    }

    // Returns 0 to continue reading, 1 when a seek to seekPositionHolder is needed.
    public int readDuration(ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid)
            throws IOException {
        // Each exit goes through finishSearch, so finishedSearch becomes true whether or not a
        // duration was found.
        if (pcrPid <= 0) {
            return finishSearch(input);
        }
        if (!lastPcrRead) {
            return readLastPcr(input, seekPositionHolder, pcrPid);
        }
        if (lastPcrValue == -9223372036854775807L) {
            return finishSearch(input);
        }
        if (!firstPcrRead) {
            return readFirstPcr(input, seekPositionHolder, pcrPid);
        }
        if (firstPcrValue == -9223372036854775807L) {
            return finishSearch(input);
        }

        // Both PCRs go through the one adjuster before subtracting; durationUs is the difference
        // of the two results.
        long adjustedFirstPcrValue = timestampAdjuster.adjustTsTimestamp(firstPcrValue);
        long adjustedLastPcrValue = timestampAdjuster.adjustTsTimestamp(lastPcrValue);
        durationUs = adjustedLastPcrValue - adjustedFirstPcrValue;
        return finishSearch(input);
    }

    private int finishSearch(ExtractorInput input) {
        // Set the buffer to 0 length to immediately release any reference held to a sample's data.
        packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
        finishedSearch = true;
        // Peeked bytes are dropped so the next read starts at the current position, and 0 tells
        // the caller no seek is needed.
        input.resetPeekPosition();
        return 0;
    }


    private int readFirstPcr(ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid)
            throws IOException {
        // The window is capped by the input length and always starts at byte 0.
        int bytesToSearch = (int) Math.min(timestampSearchBytes, input.getLength());
        long searchStartPosition = 0;
        if (input.getPosition() != searchStartPosition) {
            seekPositionHolder.position = searchStartPosition;
            return 1;
        }
        packetBuffer.reset(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(packetBuffer.getData(),
                0, bytesToSearch);
        firstPcrValue = findFirstPcrInBuffer(packetBuffer, pcrPid);
        firstPcrRead = true;
        return 0;
    }

    private long findFirstPcrInBuffer(ParsableByteArray packetBuffer, int pcrPid) {
        int startOfPacket = packetBuffer.getPosition();
        int endOfPacket = packetBuffer.limit();
        // Every byte is tested for the sync value, and the first offset that yields a PCR for
        // pcrPid is returned, so the earliest match in the window wins.
        for (int i = startOfPacket; i < endOfPacket; i++) {
            // 71 (0x47) is the TS sync byte
            if (packetBuffer.getData()[i] == 71) {
                long pcrValue = TsUtil.readPcrFromPacket(packetBuffer, i, pcrPid);
                if (pcrValue != -9223372036854775807L) {
                    return pcrValue;
                }
            }
        }
        return -9223372036854775807L;
    }

    private int readLastPcr(ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid)
            throws IOException {
        long inputLength = input.getLength();
        // Example: a length of 1000 with 600 search bytes gives a window from 400 to 999; a 300
        // byte input gives 300 bytes from position 0.
        int bytesToSearch = (int) Math.min(timestampSearchBytes, inputLength);
        long searchStartPosition = inputLength - bytesToSearch;
        if (input.getPosition() != searchStartPosition) {
            seekPositionHolder.position = searchStartPosition;
            return 1;
        }
        packetBuffer.reset(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(packetBuffer.getData(),
                0, bytesToSearch);
        lastPcrValue = findLastPcrInBuffer(packetBuffer, pcrPid);
        // Marked read even when nothing was found, so the next call sees the sentinel and
        // finishes.
        lastPcrRead = true;
        return 0;
    }

    private long findLastPcrInBuffer(ParsableByteArray packetBuffer, int pcrPid) {
        int startOfPacket = packetBuffer.getPosition();
        int endOfPacket = packetBuffer.limit();
        // 188 is the TS packet size
        for (int i = endOfPacket - 188; i >= startOfPacket; i--) {
            if (TsUtil.isStartOfTsPacket(packetBuffer.getData(), startOfPacket, endOfPacket, i)) {
                long pcrValue = TsUtil.readPcrFromPacket(packetBuffer, i, pcrPid);
                if (pcrValue != -9223372036854775807L) {
                    return pcrValue;
                }
            }
        }
        return -9223372036854775807L;
    }
}
