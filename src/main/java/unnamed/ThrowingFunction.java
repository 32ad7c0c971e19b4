package unnamed;

/**
 * Function that might throw an exception.
 *
 * @param <I> Input type
 * @param <R> Result type
 * @param <E> Exception type
 */
public interface ThrowingFunction<I, R, E extends Throwable> {

  /**
   * Apply given input to compute R
   *
   * @throws E possible exception
   */
  R apply(I input) throws E;
}
