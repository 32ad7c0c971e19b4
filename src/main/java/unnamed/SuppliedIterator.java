/*
 * Endless iterator whose elements each come from a fresh supplier call; hasNext is always true, so
 * callers must bound how many they take.
 */
package unnamed;
import com.annimon.stream.function.Supplier;
import com.annimon.stream.iterator.LsaIterator;

public class SuppliedIterator<T> extends LsaIterator<T> {
    private final Supplier<T> supplier;

    public SuppliedIterator(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T nextIteration() {
        return supplier.get();
    }

    @Override
    public boolean hasNext() {
        return true;
    }

}
