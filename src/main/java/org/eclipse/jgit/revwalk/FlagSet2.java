/*
 * Holds a set of RevFlag values in two forms: mask, the bitwise OR of every member's bits, and
 * items, a list kept in ascending order of each flag's mask. Membership tests read only mask,
 * while size and iteration read only items, so add, remove and the iterator's remove each update
 * both together.
 */
package org.eclipse.jgit.revwalk;

import org.eclipse.jgit.revwalk.RevFlag;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FlagSet2 extends AbstractSet<RevFlag> {
	private final List<RevFlag> items = new ArrayList<>();

	/**
	 * Public and writable; changing it directly alters what contains reports without touching
	 * items or size.
	 */
	public int mask;

	public FlagSet2() {
	}

	public FlagSet2(FlagSet2 copy) {
		this.mask = copy.mask;
		this.items.addAll(copy.items);
	}

	public FlagSet2(Collection<RevFlag> collection) {
		this();
		addAll(collection);
	}

	@Override
	public boolean contains(Object element) {
		if (element instanceof RevFlag) {
			final RevFlag elementAsFlag = (RevFlag)element;
			return (this.mask & elementAsFlag.mask) != 0;
		}

		return false;
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		if (c instanceof FlagSet2) {
			final FlagSet2 set = (FlagSet2)c;
			// True when every bit of the other set is present here: with this mask 0b0110 and the
			// other 0b0100, the AND is 0b0100, which equals the other mask.
			return (this.mask & set.mask) == set.mask;
		}

		return super.containsAll(c);
	}

	@Override
	public Iterator<RevFlag> iterator() {
		final Iterator<RevFlag> delegate = items.iterator();
		return new Iterator<RevFlag>() {
			private RevFlag last;

			@Override
			public RevFlag next() {
				return last = delegate.next();
			}

			@Override
			public boolean hasNext() {
				return delegate.hasNext();
			}

			@Override
			public void remove() {
				// Clears the bits of the flag last returned by next before dropping it from the
				// list, so mask and items stay in step.
				FlagSet2.this.mask &= ~this.last.mask;
				delegate.remove();
			}
		};
	}

	@Override
	public boolean remove(Object element) {
		RevFlag flagToRemove = (RevFlag)element;

		if ((mask & flagToRemove.mask) ==  0) {
			return false;
		}

		this.mask &= ~flagToRemove.mask;

		// remove the item from items
		for (int index = 0; index < items.size(); index++) {
			final RevFlag item = items.get(index);
			if (item.mask == flagToRemove.mask) {
				items.remove(index);
			}
		}
		return true;
	}

	@Override
	public int size() {
		return this.items.size();
	}
	
	@Override
	public boolean add(RevFlag element) {
		// A flag sharing any bit with a current member is refused, which keeps members from
		// overlapping.
		if ((mask & element.mask) != 0) {
			return false;
		}
		
		this.mask |= element.mask;

		// insert the item sorted into items
		int indexToAdd = 0;
		for (; indexToAdd < items.size(); indexToAdd++) {
			final RevFlag item = items.get(indexToAdd);
			// Inserts before the first member whose mask is not smaller: with masks 1 and 4 held,
			// adding 2 stops at index 1, giving 1, 2, 4.
			if (item.mask >= element.mask) {
				break;
			}
		}

		this.items.add(indexToAdd, element);
		return true;
	}
}
