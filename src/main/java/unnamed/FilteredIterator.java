package unnamed;

import com.annimon.stream.iterator.LsaExtIterator;

import com.annimon.stream.function.IndexedPredicate;

/**
 * Yields the elements of the source iterator until the predicate matches
 * the source position together with the previously returned element.
 * @param <T> the element type
 */
public class FilteredIterator<T> extends LsaExtIterator<T> {

	/* The underlying iterator from which we take objects */
	private final SteppedIterator<? extends T> source;

	/* The predicate that ends the iteration */
	private final IndexedPredicate<? super T> predicate;

	/**
	 * @param source the iterator whose contents to check.
	 * @param predicate The predicate to check each item against.
	 */
	public FilteredIterator(final SteppedIterator<? extends T> source,
			final IndexedPredicate<? super T> predicate) {
		this.source = source;
		this.predicate = predicate;
	}

	@Override
	public void nextIteration() {
		final boolean hasMore;
		
		/* The first element has no predecessor to check */
		if (source.hasNext() && (!isInit
				|| !predicate.test(source.getPosition(), next))) {
			hasMore = true;
		} else {
			hasMore = false;
		}
		hasNext = hasMore;
		
		if (hasMore) {
			next = source.next();
		}
	}
}
