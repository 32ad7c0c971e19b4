/*
 * Wraps an iterator so that each element is passed to a consumer before next returns it; hasNext
 * delegates unchanged.
 */
package unnamed;

import com.annimon.stream.iterator.LsaIterator;

import com.annimon.stream.function.Consumer;

import java.util.Iterator;

public class ConsumingIterator<T> extends LsaIterator<T> {
    private final Iterator<? extends T> iterator;
    private final Consumer<? super T> consumer;

    public ConsumingIterator(Iterator<? extends T> it, Consumer<? super T> consumer) {
        this.iterator = it;
        this.consumer = consumer;
    }

    @Override
    public T nextIteration() {
        // The consumer sees only the elements that are actually pulled. If it throws, the element
        // has already been taken from the underlying iterator.
        T ele = iterator.next();
        consumer.accept(ele);
        return ele;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
