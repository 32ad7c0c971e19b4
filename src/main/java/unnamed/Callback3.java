package unnamed;

/**
 * A callback that the caller of a load may leave with its {@link ViewParams}; copies of the params
 * keep it.
 */
public interface Callback3 {
}
