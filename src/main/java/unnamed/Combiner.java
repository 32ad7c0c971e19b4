/*
 * Declares one operation that merges any number of Operand arguments, including none, into a
 * single Operand.
 */
package unnamed;

public interface Combiner {
    Operand combine(Operand... args);
}
