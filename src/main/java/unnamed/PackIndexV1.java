/*
 * Loads a version 1 pack index fully into memory and answers lookups from it. A 256-entry fanout
 * table of cumulative counts splits entries by the first byte of their object name. Each bucket
 * holds 24-byte entries, a 4-byte offset followed by the name, sorted by name. Name lookups pick
 * the bucket by first byte and binary-search it. Position lookups use the fanout to find the
 * bucket and the index inside it.
 */
package unnamed;

import org.eclipse.jgit.util.NB;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;

/**
 * Support for the pack index v1 format.
 */
public class PackIndexV1 extends PackIndex {
	private static final int IDX_HDR_LEN = 256 * 4;

	/**
	 * Index entries (a 4-byte offset followed by the object name), one array
	 * per first byte of the object name.
	 */
	public byte[][] buckets;

	/**
	 * fanout[k] counts the entries whose first name byte is at most k, so fanout[255] is the
	 * total.
	 */
	private final long[] fanout;

	private long objectCount;

	/**
	 * Create a new v1 index.
	 *
	 * @param fd
	 *            input stream to read the index data from. The stream must be
	 *            buffered as some tiny buffers are likely to be requested.
	 * @param hdr
	 *            header bytes already consumed from the stream.
	 * @throws IOException
	 *             the index cannot be read.
	 */
	public PackIndexV1(InputStream fd, byte[] hdr) throws CorruptObjectException,
                                               IOException {
		// The caller has already read hdr from the stream, so it is copied in and only the rest of
		// the 1024-byte fanout is read.
		final byte[] rawbuf = new byte[IDX_HDR_LEN];
		System.arraycopy(hdr, 0, rawbuf, 0, hdr.length);
		IO.readFully(fd, rawbuf, hdr.length, rawbuf.length - hdr.length);

		fanout = new long[256];

		for (int k = 0; k < fanout.length; k++) {
			fanout[k] = NB.decodeUInt32(rawbuf, k * 4);
		}

		buckets = new byte[fanout.length][];

		for (int i = 0; i < fanout.length; i++) {
			long bucketEnd;
			if (i == 0){
				bucketEnd = fanout[i];
			}
			else {
				// A bucket's entry count is the difference of consecutive cumulative counts; for
				// example fanout[1]=2 and fanout[2]=5 give 3 entries in bucket 2.
				bucketEnd = fanout[i] - fanout[i - 1];
			}

			if (bucketEnd > 0) {

				// At 4 + 20 = 24 bytes per entry, 3 entries need 72 bytes; empty buckets stay
				// null.
				long sizeOfBucket = bucketEnd
						* (Constants.OBJECT_ID_LENGTH + 4);

				if (sizeOfBucket > (Integer.MAX_VALUE - 8))
					throw new IOException(StringConstants3.getInstance().objectTooLarge);

				buckets[i] = new byte[(int) sizeOfBucket];
				IO.readFully(fd, buckets[i], 0, buckets[i].length);
			}
		}

		objectCount = fanout[255];

		checksum = new byte[Constants.OBJECT_ID_LENGTH];
		IO.readFully(fd, checksum, 0, checksum.length);
	}

	private int offsetWithinBucket(long offset, int bucket){
		// Turns a position across the whole index into one inside the bucket by subtracting the
		// count of all earlier buckets.
		return (int)(offset - (bucket > 0 ? fanout[bucket - 1]:0));
	}

	private int findBucket(long offset) {
		// Finds the first bucket whose cumulative count reaches offset + 1. With fanout 2, 2, 5,
		// offset 3 searches 4, misses, and insertion point 2 becomes the bucket. Offset 1 searches
		// 2 and may hit index 1, an empty bucket with the same count, so the loop steps back to 0.
		int bucket = Arrays.binarySearch(fanout, offset + 1);
		if (bucket >= 0){
			long current = fanout[bucket];
			while(bucket > 0 && current == fanout[bucket - 1])
				bucket--;
		}else{
            bucket = -++bucket;
		}

		return bucket;
	}

	/** {@inheritDoc} */
	@Override
	public long findOffset(AnyObjectId objId) {
		final int levelOne = objId.getFirstByte();
		byte[] data = buckets[levelOne];
		if (data == null)
			return -1;
		int high = data.length / (4 + Constants.OBJECT_ID_LENGTH);
		int low = 0;
		do {
			final int mid = (low + high) >>> 1;
			final int pos = entryPos(mid);
			final int cmp = objId.compareTo(data, pos);
			if (cmp < 0)
				high = mid;
			else if (cmp == 0) {
				// The four bytes before the name hold the offset, big-endian, read as unsigned.
				int b0 = data[pos - 4] & 0xff;
				int b1 = data[pos - 3] & 0xff;
				int b2 = data[pos - 2] & 0xff;
				int b3 = data[pos - 1] & 0xff;
				return (((long) b0) << 24) | (b1 << 16) | (b2 << 8) | b3;
			} else
				low = mid + 1;
		} while (low < high);
		return -1;
	}

	@Override
	public ObjectId getObjectIdAt(long offset){
		int bucket = findBucket(offset);
		int position = offsetWithinBucket(offset, bucket);
		int entryPos = entryPos(position);

		return ObjectId.fromRaw(buckets[bucket], entryPos);
	}

	/**
	 * Position of the object name of the i-th entry within its bucket.
	 *
	 * @param i
	 *            index of the entry within the bucket
	 * @return byte position of the entry's object name
	 */
	private static int entryPos(int i) {
		// For example i = 2 gives 4 + 2 * 24 = 52.
		return 4 + i * (4 + Constants.OBJECT_ID_LENGTH);
	}

    @Override
    public boolean hasObjects() {
        return false;
    }

    /** {@inheritDoc} */
	@Override
	public long findOffsetStrict(AnyObjectId objId) {
		throw new UnsupportedOperationException();
	}

	/** {@inheritDoc} */
	@Override
	public void resolve(Set<ObjectId> matches, AbbreviatedObjectId id,
			int matchLimit) throws IOException {
		int levelOne = id.getFirstByte();
        byte[] data = buckets[levelOne];
        if (data == null) {
            return;
        }
        final int max = data.length / (4 + Constants.OBJECT_ID_LENGTH);
        int low = 0;
        int high = max;
        do {
            final int mid = (low + high) >>> 1;
            final int pos = entryPos(mid);
            final int cmp = id.prefixCompare(data, pos);
            if (cmp < 0)
                high = mid;
            else if (cmp == 0) {
                // Walks back to the first entry with the prefix, then adds forward. The break
                // comes only once the set exceeds matchLimit, so it can end with matchLimit + 1
                // entries.
                int m = mid;
                while (m > 0 && id.prefixCompare(data, entryPos(m - 1)) == 0)
                    m--;
                for (; m < max && id.prefixCompare(data, entryPos(m)) == 0; m++) {
                    matches.add(ObjectId.fromRaw(data, entryPos(m)));
                    if (matches.size() > matchLimit)
                        break;
                }
                return;
            } else
                low = mid + 1;
        } while (low < high);
	}

	@Override
	public long findNextOffset(long offset){
		int bucket = findBucket(offset);
		// position * 24 is where that entry starts, and its 4-byte offset is stored there, so this
		// returns the offset of the entry at that position.
		int bucketOffset = (offsetWithinBucket(offset, bucket) * (4 + Constants.OBJECT_ID_LENGTH));
		byte[] b = buckets[bucket];

		return NB.decodeUInt32(b, bucketOffset);
	}

	@Override
	public Iterator<IndexEntry> iterator() {
		return new EntryIterator();
	}

	public class EntryIterator extends PackIndex.EntryIterator{
		/**
		 * Cursor: position2 is a byte position inside the current bucket.
		 */
		public int bucket;
		public int position2;

		private EntryIterator() {
			super();
		}

		@Override
		public PackIndex.IndexEntry createEntry(){
			return new PackIndex.IndexEntry(){
				@Override
				public void ensureLoaded(){
					// Reads the name of the entry that next last returned. position2 has already
					// moved 24 bytes past the entry's start, so the name begins 20 bytes back. The
					// same entry object is reused, so this always reflects the latest next call.
					this.nameBuffer.fromRaw(buckets[bucket], position2 - 20);
				}
			};
		}

		@Override
		public PackIndex.IndexEntry next(){
			// Skips null and exhausted buckets, resetting position2 for each new bucket.
			while(bucket < PackIndexV1.this.buckets.length){
				if(PackIndexV1.this.buckets[bucket] != null && position2 < PackIndexV1.this.buckets[bucket].length){
					entry.offset = NB.decodeUInt32(PackIndexV1.this.buckets[bucket], position2);
					position2 += 24;
					returnedNumber++;
					return entry;
				}
				position2 = 0;
				bucket++;
			}

			throw new NoSuchElementException();
		}
	}

	@Override
	public long getObjectCount() {
		return objectCount;
	}

	@Override
	public long getMaxOffset(){
		long maxOffset = 0;
		// Walks every entry and counts those whose offset is at least Integer.MAX_VALUE.
		for(IndexEntry e: this){
			if(e.getOffset() >= Integer.MAX_VALUE)
				maxOffset++;
		}
		return maxOffset;
	}
}
