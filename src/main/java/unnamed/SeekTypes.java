/*
 * Declares plain data holders and an abstract seeker contract. The nested classes are implicitly
 * public and static because they sit inside an interface, and every field is public and mutable,
 * so whoever implements or uses them sets them directly.
 */
package unnamed;

import java.io.IOException;

public interface SeekTypes {

    abstract class SeekPoint {
        public static final int MODE_INIT = 1;
        public static final int MODE_LIMIT = 5;
        public static final int MODE_UNSET = 0;
        public long position;
        public long timeUs;
    }

    abstract class PositionHolder {
        public long position;
    }

    abstract class SeekMap {
        public static final int FLAG_LIVE = 2;
        public static final int FLAG_SEEKABLE = 1;
        public long durationUs;
        public long minPosition;
        public long minTimeUs;
        public long maxTimeUs;
    }

    /**
     * Subclasses implement three lookups, each of which may throw IOException: map a time and
     * offset to a SeekPoint, fetch a PositionHolder by index, and build a SeekMap for a given
     * length.
     */
    abstract class Seeker {
        public static final int CODE_CONTINUE = 2;
        public static final int CODE_OK = 1;
        public static final int CODE_SEEK = 2;
        public abstract SeekPoint getSeekPoint(long timeUs,
                                               int offset) throws IOException;
        public abstract PositionHolder getPositionHolder(int index) throws IOException;
        public abstract SeekMap createSeekMap(long length) throws IOException;
        public int trackId;
        public int offsetIndex;
        public int bufferOffset;
        public int frameIndex;
        public int chunkIndex;
        public int sampleSize;
        public long bytesRead;
        public boolean isEnded;
        public long sampleTimeUs;

    }
}
