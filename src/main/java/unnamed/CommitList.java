/*
 * Stores RevCommits in the paged tree of 256-slot blocks from PagedObjectList, filled lazily from
 * a RevWalk. fillTo and fillUntil pull commits one at a time, pass each to onAdded, and add a
 * wider root when the next index no longer fits. applyFilterRange sets or clears a RevFlag per
 * commit, and indexWithFlag and lastIndexWithFlag search for flagged commits by descending the
 * same tree. When the walk returns null the source is dropped and later fills return at once.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevFlag;

import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public class CommitList<E extends RevCommit>
		extends PagedObjectList<E> {

	/**
	 * Supplies further commits; it is null when never set, cleared or exhausted, and that turns
	 * both fill methods into no-ops.
	 */
	private RevWalk source;

	public boolean hasSource() {
		return source != null;
	}

	public void markAll(final RevFlag flag) {
		markRange(flag, 0, size());
	}

	/**
	 * Returns the last flagged index at or before min(fromIndex, size()-1), or -1. For index 300
	 * under a shift-8 root, it descends to slot 1 at offset 44, scans offsets 44 down to 0, then
	 * re-descends for index 255.
	 */
	public int lastIndexWithFlag(final RevFlag flag, final int fromIndex) {
		int index = Math.min(fromIndex, size() - 1);
		while (index >= 0) {
			int idx = index;
			Block b = root;
			while (b.shift > 0) {
				final int i = idx >> b.shift;
				idx -= i << b.shift;
				b = (Block) b.slots[i];
			}
			while (idx >= 0 && index >= 0) {
				final RevCommit item = (RevCommit) b.slots[idx--];
				if (item.has(flag)) {
					return index;
				}
				index--;
			}
		}
		return -1;
	}

	public void setSource(final RevWalk reader) {
		this.source = reader;
	}

	/**
	 * RevFilter.ALL includes every commit, so the whole range gets the flag; an IOException is
	 * swallowed.
	 */
	public void markRange(final RevFlag flag, final int fromIndex, final int toIndex) {
		try {
			applyFilterRange(RevFilter.ALL, flag, fromIndex, toIndex);
		} catch (final IOException e) {
			// ignored
		}
	}

	@Override
	public void clear() {
		super.clear();
		source = null;
	}

	/**
	 * Hook run with the index and commit before each fill stores it; empty here.
	 */
	public void onAdded(final int n, final E item) {
	}

	/**
	 * Loads until highMark has been loaded or size exceeds maxCount, where 0 means no limit; stops
	 * early if the walk ends.
	 */
	public void fillUntil(final RevCommit highMark, final int maxCount)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		if (source == null || highMark == null || maxCount > 0 && size > maxCount) {
			return;
		}
		RevCommit last = source.next();
		if (last == null) {
			source = null;
			return;
		}

		onAdded(size, (E) last);
		add((E) last);

		while ((maxCount == 0 || size <= maxCount) && !last.equals(highMark)) {
			int block = size;
			Block b = root;
			// When size no longer fits under root, the old root becomes slot 0 of a new root 8
			// bits wider. For example, size 256 over a leaf root yields a shift-8 root.
			while (block >> b.shift >= 256) {
				b = new Block(b.shift + 8);
				b.slots[0] = root;
				root = b;
			}
			// Runs once: it descends, creating missing inner blocks, fills the reached leaf up to
			// slot 255, then breaks.
			for (; ; ) {
				int idx = block;
				while (b.shift > 0) {
					final int i = idx >> b.shift;
					idx -= i << b.shift;
					if (b.slots[i] == null) {
						b.slots[i] = new Block(b.shift - 8);
					}
					b = (Block) b.slots[i];
				}
				for (; (maxCount == 0 || size <= maxCount)
						&& idx < 256 && !last.equals(highMark); idx++, size++) {
					last = source.next();
					if (last == null) {
						source = null;
						return;
					}
					onAdded(size, (E) last);
					b.slots[idx] = last;
				}
				break;
			}
		}
	}

	/**
	 * Clamps toIndex to size(); each commit gets the flag if the filter includes it and loses it
	 * otherwise, with the flag's RevWalk as context.
	 */
	public void applyFilterRange(final RevFilter filter,
						  final RevFlag flag, final int fromIndex, final int toIndex)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		final RevWalk ctx = flag.getRevWalk();
		int idx = fromIndex;
		final int end = Math.min(toIndex, size());

		while (idx < end) {
			int block = idx;
			Block b = root;
			while (b.shift > 0) {
				final int i = block >> b.shift;
				block -= i << b.shift;
				b = (Block) b.slots[i];
			}
			for (; idx < end && block < 256; block++, idx++) {
				final RevCommit obj = (RevCommit) b.slots[block];
				if (filter.include(ctx, obj)) {
					obj.add(flag);
				} else {
					obj.remove(flag);
				}
			}
		}
	}

	public int indexWithFlag(final RevFlag flag, final int fromIndex) {
		int index = fromIndex;
		while (index < size()) {
			int idx = index;
			Block b = root;
			while (b.shift > 0) {
				final int i = idx >> b.shift;
				idx -= i << b.shift;
				b = (Block) b.slots[i];
			}
			while (index < size() && idx < 256) {
				final RevCommit item = (RevCommit) b.slots[idx++];
				if (item.has(flag)) {
					return index;
				}
				index++;
			}
		}
		return -1;
	}

	public void applyFilterAll(final RevFilter filter, final RevFlag flag)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		applyFilterRange(filter, flag, 0, size());
	}

	/**
	 * Loads until size exceeds index, making index readable, unless the walk ends first.
	 */
	@SuppressWarnings("unchecked")
	public void fillTo(final int index)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		if (source == null || size > index) {
			return;
		}
		RevCommit last = source.next();
		if (last == null) {
			source = null;
			return;
		}

		onAdded(size, (E) last);
		add((E) last);

		while (size <= index) {
			int block = size;
			Block b = root;
			while (block >> b.shift >= 256) {
				b = new Block(b.shift + 8);
				b.slots[0] = root;
				root = b;
			}
			for (; ; ) {
				int idx = block;
				while (b.shift > 0) {
					final int i = idx >> b.shift;
					idx -= i << b.shift;
					if (b.slots[i] == null) {
						b.slots[i] = new Block(b.shift - 8);
					}
					b = (Block) b.slots[i];
				}
				for (; size <= index && idx < 256; idx++, size++) {
					last = source.next();
					if (last == null) {
						source = null;
						return;
					}
					onAdded(size, (E) last);
					b.slots[idx] = last;
				}
				break;
			}
		}
	}
}
