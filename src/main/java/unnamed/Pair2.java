/*
 * Immutable two-value holder whose equality and hash treat null components as ordinary values.
 */
package unnamed;

public final class Pair2<A, B> {
    private final A first;
    private final B second;

    private Pair2(A a, B b){
        this.first = a;
        this.second = b;
    }

    public static <A, B> Pair2<A, B> of(A a, B b){
        return new Pair2<A,B>(a, b);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match; because the class is final, this rejects only other
        // types.
        if (Pair2.class != o.getClass()) return false;
        Pair2 other = (Pair2) o;
        if (first == null) {
            if (other.first != null) return false;
        } else if (!first.equals(other.first)) return false;
        return second == null ? other.second == null : second.equals(other.second);
    }

    @Override
    public int hashCode() {
        // Example: a first hash of 1 and a second hash of 2 give 31*(31+1)+2 = 994; two nulls give
        // 961.
        return 31 * (31 + (first == null ? 0 : first.hashCode())) + (second == null ? 0 : second.hashCode());
    }

}
