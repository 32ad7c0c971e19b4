package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FlagSet2 extends AbstractSet<Flag> {
	private final List<Flag> items = new ArrayList<>();

	public int mask;

	public FlagSet2() {
	}

	public FlagSet2(FlagSet2 copy) {
		this.mask = copy.mask;
		this.items.addAll(copy.items);
	}

	public FlagSet2(Collection<Flag> collection) {
		this();
		addAll(collection);
	}

	@Override
	public boolean contains(Object element) {
		if (element instanceof Flag) {
			final Flag elementAsFlag = (Flag)element;
			return (this.mask & elementAsFlag.bit) != 0;
		}

		return false;
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		if (c instanceof FlagSet2) {
			final FlagSet2 set = (FlagSet2)c;
			return (this.mask & set.mask) == set.mask;
		}

		return super.containsAll(c);
	}

	@Override
	public Iterator<Flag> iterator() {
		final Iterator<Flag> delegate = items.iterator();
		return new Iterator<Flag>() {
			private Flag last;

			@Override
			public Flag next() {
				return last = delegate.next();
			}

			@Override
			public boolean hasNext() {
				return delegate.hasNext();
			}

			@Override
			public void remove() {
				FlagSet2.this.mask &= ~this.last.bit;
				delegate.remove();
			}
		};
	}

	@Override
	public boolean remove(Object element) {
		Flag flagToRemove = (Flag)element;

		if ((mask & flagToRemove.bit) ==  0) {
			return false;
		}

		this.mask &= ~flagToRemove.bit;

		// remove the item from items
		for (int index = 0; index < items.size(); index++) {
			final Flag item = items.get(index);
			if (item.bit == flagToRemove.bit) {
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
	public boolean add(Flag element) {
		if ((mask & element.bit) != 0) {
			return false;
		}
		
		this.mask |= element.bit;

		// insert the item sorted into items
		int indexToAdd = 0;
		for (; indexToAdd < items.size(); indexToAdd++) {
			final Flag item = items.get(indexToAdd);
			if (item.bit >= element.bit) {
				break;
			}
		}

		this.items.add(indexToAdd, element);
		return true;
	}
}
