/*
 * Turns an IntSupplier into an endless int iterator: hasNext never reports an end, and each
 * nextInt call asks the supplier for a fresh value.
 */
package unnamed;

import com.annimon.stream.function.IntSupplier;

public class IntSupplierIterator extends PrimitiveIterators.IntIterator {
    private final IntSupplier source;

    public IntSupplierIterator(IntSupplier source) {
        this.source = source;
    }

    @Override
    public int nextInt() {
        return source.getAsInt();
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
