package unnamed;

public interface Transformer<T, A, R> {
    Mapper<A, R> getMapper();

    PairConsumer<A, T> getConverter();

    Supplier2<A> getPredicate();
}
