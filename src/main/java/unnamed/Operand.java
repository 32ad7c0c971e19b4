package unnamed;

/** A value that a {@link Combiner} combines. */
public interface Operand {
}
