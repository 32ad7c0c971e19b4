/*
 * Maps one untyped input object to an untyped result.
 */
package unnamed;

public interface Mapper2 {
    Object apply(Object param);
}
