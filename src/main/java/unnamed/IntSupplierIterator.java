package unnamed;

/**
 * hasNext is always true, so callers must bound the iteration themselves.
 */
public class IntSupplierIterator extends PrimitiveIterators.IntIterator {
    private final IntSource source;

    public IntSupplierIterator(IntSource source) {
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
