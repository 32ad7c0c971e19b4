/*
 * Bit-set operations over T: not returns void, and the others return a T.
 */
package unnamed;

public interface BitwiseOps<T> {

    int sizeInBits();

    int sizeInBytes();

    void not();

    T and(T op);

    T andNot(T op);

    T compose(T op);

    T or(T op);

    T xor(T op);

}
