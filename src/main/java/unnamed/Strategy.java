package unnamed;

/** The load strategy that the init params and a cache state carry. */
public interface Strategy {
}
