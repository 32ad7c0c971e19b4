/*
 * Single-method interface turning a double into a long; the conversion rule is up to
 * implementations.
 */
package unnamed;

public interface DoubleToLongConverter {
    long convert(double value);
}
