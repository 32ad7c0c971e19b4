/*
 * Builds a reverse index from pack offsets to object positions. The constructor spreads every
 * entry's offset over n equal-width buckets and sorts each bucket. It stores the sorted positions
 * in one array, and bucketEnds marks where each bucket ends. findIndex narrows a query to one
 * bucket and binary-searches it, and findObjectId, getNextOffset and indexOf all answer through
 * it. getNextOffset gives the value for the following sorted entry, or the caller's maxOffset for
 * the last entry.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;

import java.text.MessageFormat;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.lib.ObjectId;

public class PackIndexLookup {
	private final PackIndex source;

	private final long bucketWidth;

	private final int[] bucketEnds;

	private final int[] sortedIndexes;

	public PackIndexLookup(final PackIndex source) {
		this.source = source;
		final long n = source.getObjectCount();
		// n + 1 must fit in an int because nextInBucket needs n + 1 slots.
		if ((n + 1) > Integer.MAX_VALUE) {
			throw new IllegalArgumentException(StringConstants3.getInstance().objectCountOverflow);
		}
		// A width of Long.MAX_VALUE maps any non-negative query to bucket 0, whose end of 0 makes
		// every search miss.
		if (n == 0) {
			bucketWidth = Long.MAX_VALUE;
			bucketEnds = new int[1];
			sortedIndexes = new int[0];
			return;
		}

		long maxOffset = 0;
		final long offsets[] = new long[(int) n];
		int pos = 0;
		for (final PackIndex.IndexEntry entry : source) {
			final long offset = entry.getOffset();
			offsets[pos++] = offset;
			if (offset > maxOffset) {
				maxOffset = offset;
			}
		}
		// Example: 4 objects with a max offset of 1000 give a width of 251, so offset 1000 lands
		// in bucket 3 and no bin index exceeds n - 1.
		bucketWidth = (maxOffset / n) + 1;

		// Chain the objects of each bucket: count holds the head (1-based), nextInBucket the links
		final int count[] = new int[(int) n];
		// Slot 0 is unused. Link i + 1 points to the object inserted earlier into the same bucket,
		// and 0 ends the chain.
		final int nextInBucket[] = new int[(int) n + 1];
		for (int i = 0; i < offsets.length; i++) {
			final int bin = (int) (offsets[i] / bucketWidth);
			nextInBucket[i + 1] = count[bin];
			count[bin] = i + 1;
		}

		// count is reused in place. Each bucket's head is read at the top of the loop before its
		// slot is overwritten with that bucket's end.
		bucketEnds = count;
		sortedIndexes = new int[(int) n];

		// Insertion-sort each bucket by offset and record where each bucket ends
		int binStart = 0;
		for (int i = 0; i < bucketEnds.length; i++) {
			int objectIndex = count[i];
			pos = binStart;
			while (objectIndex > 0) {
				final long objectOffset = offsets[objectIndex - 1];

				int lastPos = pos;
				pos++;
				// Shifts entries whose offset is not smaller one place right, staying inside the
				// current bucket because binStart bounds the scan.
				while (binStart < lastPos) {
					if (objectOffset > offsets[sortedIndexes[lastPos - 1]]) {
						break;
					}
					sortedIndexes[lastPos] = sortedIndexes[lastPos - 1];
					lastPos--;
				}
				sortedIndexes[lastPos] = objectIndex - 1;
				objectIndex = nextInBucket[objectIndex];
			}
			bucketEnds[i] = pos;
			binStart = pos;
		}
	}

	private int findIndex(final long find) {
		final int bucket = (int) (find / bucketWidth);

		final int bins[] = bucketEnds;
		// Bucket b covers sortedIndexes from the end of bucket b - 1 up to bins[b].
		int lowerBound = bucket == 0 ? 0 : bins[bucket - 1];
		int upperBound = bins[bucket];

		while (lowerBound < upperBound) {
			final int mid = (lowerBound + upperBound) >>> 1;
			final long offset = source.findNextOffset(sortedIndexes[mid]);
			if (find < offset) {
				upperBound = mid;
			} else if (find == offset) {
				return mid;
			} else {
				lowerBound = mid + 1;
			}
		}

		return -1;
	}

	public ObjectId findObjectId(final long find) {
		final int idx = findIndex(find);
		return idx < 0 ? null : source.getObjectId(sortedIndexes[idx]);
	}

	public long getNextOffset(final long find, final long maxOffset)
			throws CorruptObjectException {
		final int idx = findIndex(find);
		if (idx < 0) {
			throw new CorruptObjectException(MessageFormat.format(
					JGitText.get().objectNotFound, Long.valueOf(find)));
		}
		// The last sorted entry has no successor, so the caller-supplied maxOffset is returned.
		return idx + 1 == sortedIndexes.length ? maxOffset : source
				.findNextOffset(sortedIndexes[idx + 1]);
	}

	/**
	 * index is a position in sorted-offset order, not in the source index.
	 */
	public ObjectId getObjectIdAt(final int index) {
		return source.getObjectId(sortedIndexes[index]);
	}

	public int indexOf(long find) {
		return findIndex(find);
	}
}
