package unnamed;

/**
 * A handler waiting for the next web page, kept by {@link RunnerHolder} until it is taken.
 */
public interface Handler2 {
}
