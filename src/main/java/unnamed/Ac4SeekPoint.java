/*
 * Reads one seek entry from a random-access source by computing its byte offset from the seeker
 * and frame number, then filling four inherited fields from fixed offsets inside that entry.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Ac4SeekPoint extends SeekTypes.SeekMap {

    public Ac4SeekPoint(RandomAccessSource source, SeekTypes.Seeker seeker, long frameNumber) throws IOException {
        ByteBuffer h = ByteBuffer.allocate(8);
        ByteOrder order = seeker.isEnded ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
        h.order(order);
        // For example, bytesRead 100, offsetIndex 48 and frameNumber 2 give 100 + 2 * 48 = 196.
        long position = seeker.bytesRead + frameNumber * seeker.offsetIndex;
        minPosition = source.readWord(h, position);
        minTimeUs = source.readLong(h, position + 8);
        maxTimeUs = source.readLong(h, position + 16);
        durationUs = source.readLong(h, position + 40);
    }
}
