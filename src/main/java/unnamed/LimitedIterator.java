/*
 * Wraps an iterator and yields at most limit of its elements, counting each call to next.
 */
package unnamed;
import com.annimon.stream.iterator.LsaIterator;

import java.util.Iterator;

public class LimitedIterator<T> extends LsaIterator<T>{
	
	
	
	private final long limit;
	private final Iterator<? extends T> iterator;
	
	private long count;
	
	/**
	 * @param iterator
	 * @param limit 次数
	 */
	public LimitedIterator(Iterator<? extends T> iterator,long limit) {
		this.iterator = iterator;
		this.limit = limit;
		count = 0;
	}
	
	

	@Override
	public T nextIteration() {
		count++;
		return iterator.next();
	}

	@Override
	public boolean hasNext() {
		// Testing count first leaves the source untouched once the limit is reached; a limit of
		// zero or less yields nothing.
		return count<limit && iterator.hasNext();
	}

}
