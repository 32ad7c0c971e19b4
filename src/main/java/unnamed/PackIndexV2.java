/*
 * Loads a version-2 style pack index fully into memory from a stream and answers lookups either by
 * object id or by sorted position. The constructor reads, in order, a 256-entry fanout of
 * cumulative counts, then the 20-byte ids of every first-byte bucket, then four CRC-table bytes
 * per object, then four offset bytes per object, then eight bytes per large offset, and finally a
 * 20-byte checksum. Later methods share these per-bucket arrays: an id's first byte selects the
 * bucket, and a binary search over that bucket's five-int ids gives the slot used in the offset
 * and CRC tables.
 */
package unnamed;

import org.eclipse.jgit.util.NB;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

public class PackIndexV2 extends PackIndex {
	/**
	 * One bucket per possible first byte of an object id.
	 */
	private static final int FANOUT = 256;

	private static final long LARGE_OFFSET_FLAG = 1L << 31;

	/**
	 * Shared by every empty bucket so that none of them allocate arrays.
	 */
	private static final int[] EMPTY_INTS = {};
	private static final byte[] EMPTY_BYTES = {};

	/**
	 * fanout[i] counts the objects whose first id byte is at most i, so a valid table never
	 * decreases and its last entry is the total; the constructor rejects a drop.
	 */
	private final long[] fanout;
	private long objectCount;

	/**
	 * Per bucket, ids are packed as five big-endian ints each and kept sorted so binary search
	 * works; entry k starts at int 5k.
	 */
	public int[][] hashes;

	/**
	 * Per bucket, four bytes per object in id order; see readOffset for the large-offset case.
	 */
	public byte[][] offsetTables;

	private byte[][] crcTables;

	/**
	 * Eight bytes per large offset, indexed by the low 31 bits of a flagged offset entry.
	 */
	public byte[] largeOffsets;

	public PackIndexV2(final InputStream stream) throws IOException{
		final byte[] fanoutRaw = new byte[4 * FANOUT];
		IO.readFully(stream, fanoutRaw, 0, fanoutRaw.length);
		fanout = new long[FANOUT];
		for (int i = 0; i < fanout.length; i++){
			fanout[i] = NB.decodeUInt32(fanoutRaw, i * 4);
		}
		objectCount = fanout[FANOUT - 1];

		hashes = new int[FANOUT][];
		offsetTables = new byte[FANOUT][];
		crcTables = new byte[FANOUT][];
		for (int i = 0; i < FANOUT; i++){
			long bucketLength;
			if (i == 0){
				bucketLength = fanout[i];
			}else{
				// Example: fanout[4]=10 and fanout[5]=13 give bucket 5 three ids.
				bucketLength = fanout[i] - fanout[i - 1];
			}

			if (bucketLength == 0){
				hashes[i] = EMPTY_INTS;
				offsetTables[i] = EMPTY_BYTES;
				crcTables[i] = EMPTY_BYTES;
				continue;
			}else if(bucketLength < 0){
				// A cumulative count smaller than the previous bucket's gives a negative length,
				// which is reported as corruption.
				throw new IOException(MessageFormat.format(StringConstants3.getInstance().corruptNegativeBucketCount,
						Long.valueOf(bucketLength)));
			}

			final long byteCount = 20 * bucketLength;
			// At 20 bytes per id, this cap keeps the int casts and the allocation valid; a bucket
			// of 107,374,182 or more ids is refused.
			if (byteCount > Integer.MAX_VALUE - 8){
				throw new IOException(StringConstants3.getInstance().indexTooLarge);
			}

			final byte[] raw = new byte[(int) byteCount];
			// Each 20-byte id becomes five ints, so the int array is a quarter of the byte count.
			final int[] bucket = new int[(int) (byteCount >>> 2)];

			IO.readFully(stream, raw, 0, raw.length);

			for (int k = 0; k < bucket.length; k++){
				bucket[k] = NB.decodeInt32(raw, k << 2);
			}

			hashes[i] = bucket;
			// These are allocated now and filled by the later passes, because the stream stores
			// every bucket's ids before any CRC or offset data.
			offsetTables[i] = new byte[(int) (bucketLength * 4L)];
			crcTables[i] = new byte[(int) (bucketLength * 4L)];
		}

		// All CRC entries come before all offset entries, and both follow bucket order.
		for (int i = 0; i < FANOUT; i++){
			IO.readFully(stream, crcTables[i], 0, crcTables[i].length);
		}

		int largeOffsetCount = 0;
		for (int i = 0; i < FANOUT; i++){
			IO.readFully(stream, offsetTables[i], 0, offsetTables[i].length);

			// Only the first byte of each four-byte entry is tested, since big-endian order puts
			// bit 31 there; the count sizes the large-offset table that follows.
			for (int k = 0; k < offsetTables[i].length; k += 4){
				if ((offsetTables[i][k] & 0x80) != 0){
					largeOffsetCount++;
				}
			}
		}

		if (largeOffsetCount > 0){
			largeOffsets = new byte[largeOffsetCount * 8];
			IO.readFully(stream, largeOffsets, 0, largeOffsets.length);
		}else{
			largeOffsets = EMPTY_BYTES;
		}

		// checksum is inherited; it takes the 20 bytes after the large offsets.
		checksum = new byte[20];
		IO.readFully(stream, checksum, 0, checksum.length);
	}

	/**
	 * Turns a global sorted position into an index within bucket i by subtracting the objects in
	 * earlier buckets; for example, fanout[2]=7 makes position 9 in bucket 3 index 2.
	 */
	private int positionInBucket(final long we, final int i){
		return (int) (we - (i > 0 ? fanout[i - 1] : 0));
	}

	/**
	 * Finds the bucket holding zero-based position nthPosition: the first bucket whose cumulative
	 * count reaches nthPosition+1. An exact hit may land on any of several equal counts left by
	 * empty buckets, so the loop walks back to the first of them, while a miss uses the insertion
	 * point. Example: a fanout starting 2,2,5 maps position 1 to bucket 0 and position 2 to bucket
	 * 2.
	 */
	private int findBucket(final long nthPosition){
		int levelOne = Arrays.binarySearch(fanout, nthPosition + 1);
		if (levelOne >= 0){
			for (final long fanoutNthPosition = fanout[levelOne]; levelOne > 0
					; levelOne--){
				if (fanoutNthPosition != fanout[levelOne - 1]){
					break;
				}
			}
		}else{
			levelOne = -(levelOne + 1);
		}
		return levelOne;
	}

	// Entries with the high bit set point into the 64-bit offset table.
	private long readOffset(final int levelOne, final int icurrentPosition){
		// Example: an entry of 0x80000002 has the flag set, so the result is the eight bytes at
		// largeOffsets[16..23].
		final long o = NB.decodeUInt32(offsetTables[levelOne], icurrentPosition << 2);
		if ((o & LARGE_OFFSET_FLAG) != 0){
			return NB.decodeUInt64(
					largeOffsets, (int) (o & ~LARGE_OFFSET_FLAG) * 8);
		}
		return o;
	}

	/**
	 * Binary search over the bucket's sorted ids, with the entry count taken from the offset table
	 * at four bytes each; returns the slot, or -1 when the id is absent or the bucket is empty.
	 */
	private int binarySearchId(final AnyObjectId id, final int levelOne){
		final int[] data = hashes[levelOne];
		int high = offsetTables[levelOne].length >>> 2;
		if (high == 0){
			return -1;
		}

		int low = 0;
		do{
			final int mid = (low + high) >>> 1;
			// mid*5 is computed by shift and add, giving the int index where entry mid starts.
			final int cmp = id.compareTo(data, (mid << 2) + mid);
			if (cmp < 0){
				high = mid;
			}else if (cmp == 0){
				return mid;
			}else{
				low = mid + 1;
			}
		}while(low < high);

		return -1;
	}

	// Each object id occupies five ints.
	private static int entryPosition(final int idx){
		// For example, idx 3 starts at int 15.
		return (idx << 2) + idx;
	}

	@Override
	public long findOffset(final AnyObjectId objId){
		// The first id byte picks the only bucket that can hold the id.
		final int levelOne = objId.getFirstByte();
		final int icurrentPosition = binarySearchId(objId, levelOne);
		if (icurrentPosition == -1){
			return -1;
		}

		return readOffset(levelOne, icurrentPosition);
	}

	@Override
	public ObjectId getObjectIdAt(final long nthPosition){
		final int levelOne = findBucket(nthPosition);
		final int pos = positionInBucket(nthPosition, levelOne);
		return ObjectId.fromRaw(hashes[levelOne], entryPosition(pos));
	}

	@Override
	public void resolve(final Set<ObjectId> matches, final AbbreviatedObjectId id,
			final int matchLimit) throws IOException{
		final int[] data = hashes[id.getFirstByte()];
		int high = offsetTables[id.getFirstByte()].length >>> 2;
		if (high == 0){
			return;
		}
		int low = 0;
		do{
			final int mid = (low + high) >>> 1;
			final int cmp = id.prefixCompare(data, entryPosition(mid));

			if (cmp < 0){
				high = mid;
			}else if (cmp == 0){
				// One id sharing the prefix has been found; the loops widen to the contiguous run
				// of such ids, which sorting keeps adjacent.
				int firstIdx = mid;
				while (firstIdx > 0 && id.prefixCompare(data,
						entryPosition(firstIdx - 1)) == 0){
					firstIdx--;
				}
				int lastIdx = mid;
				// The upper walk is bounded by high because the entry at high already compared
				// greater than the prefix, so no match lies at or past it.
				while (lastIdx < high - 1 && id.prefixCompare(data,
						entryPosition(lastIdx + 1)) == 0){
					lastIdx++;
				}

				for (int i = firstIdx; i <= lastIdx; i++){
					matches.add(ObjectId.fromRaw(data, entryPosition(i)));
					// Stops once the set exceeds matchLimit, so the set can end up holding
					// matchLimit+1 ids; ids already in the set don't grow it.
					if (matches.size() > matchLimit){
						return;
					}
				}
				return;
			}else{
				low = mid + 1;
			}
		}while(low < high);
	}

	@Override
	public long findNextOffset(final long offset){
		final int levelOne = findBucket(offset);
		return readOffset(levelOne, positionInBucket(offset, levelOne));
	}

	@Override
	public Iterator<IndexEntry> iterator(){
		return new EntryIterator();
	}

	/**
	 * Walks the buckets in order and each bucket's ids in order, reusing the inherited entry and
	 * filling only its offset eagerly.
	 */
	public class EntryIterator extends PackIndex.EntryIterator{
		/**
		 * Int index into hashes[bucket] of the next id, stepping by five; bucket is the bucket
		 * being read.
		 */
		public int offset;
		public int bucket;

		private EntryIterator(){
			super();
		}

		@Override
		public IndexEntry createEntry(){
			return new IndexEntry(){
				@Override
				public void ensureLoaded(){
					// offset has already moved past the returned entry, so subtracting five
					// reaches the id just handed out.
					nameBuffer.fromRaw(hashes[bucket], EntryIterator.this.offset - 5);
				}
			};
		}

		@Override
		public IndexEntry next(){
			// Empty or finished buckets reset offset to zero and move on; once every bucket is
			// exhausted, the method throws.
			while (bucket < hashes.length){
				if (offset < hashes[bucket].length){
					// Example: offset 15 is entry 3, whose offset word starts at byte 12.
					final int nthPosition = (offset / 5);
					final int startList = nthPosition * 4;
					final long uint32EncodedValue = NB.decodeUInt32(offsetTables[bucket],
							startList);
					long offset64;
					// Uses the same flag test as readOffset: bit 31 set means the low bits index
					// largeOffsets.
					if ((uint32EncodedValue & 0x80000000L) != 0){
						final int largeOffsetArea = (int) (uint32EncodedValue & 0x7fffffff);
						offset64 = NB.decodeUInt64(largeOffsets, largeOffsetArea * 8);
					}else{
						offset64 = uint32EncodedValue;
					}
					entry.offset = offset64;
					offset += 5;
					returnedNumber ++;
					return entry;
				}
				offset = 0;
				bucket++;
			}

			throw new NoSuchElementException();
		}
	}

	@Override
	public boolean hasObjects(){
		return true;
	}

	@Override
	public long getObjectCount(){
		return objectCount;
	}

	@Override
	public long getMaxOffset(){
		return largeOffsets.length / 8;
	}

	@Override
	public long findOffsetStrict(final AnyObjectId objId) throws MissingObjectException{
		final int levelOne = objId.getFirstByte();
		final int icurrentPosition = binarySearchId(objId, levelOne);
		if (icurrentPosition == -1){
			throw new MissingObjectException(objId.copy(), "unknown");
		}
		// Returns the entry's four bytes from the CRC table, read as unsigned.
		return NB.decodeUInt32(crcTables[levelOne], icurrentPosition << 2);
	}
}
