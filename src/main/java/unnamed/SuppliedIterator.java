package unnamed;

public class SuppliedIterator<T> extends BaseIterator<T> {
    private final Supplier2<T> supplier;

    public SuppliedIterator(Supplier2<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T nextValue() {
        return supplier.get();
    }

    @Override
    public boolean hasNext() {
        return true;
    }

}
