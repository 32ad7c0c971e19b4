package unnamed;

import java.util.Iterator;

public class LimitedIterator<T> extends BaseIterator<T>{
	
	
	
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
	public T nextElement() {
		count++;
		return iterator.next();
	}

	@Override
	public boolean hasNext() {
		return count<limit && iterator.hasNext();
	}

}
