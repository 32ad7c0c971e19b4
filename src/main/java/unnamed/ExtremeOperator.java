package unnamed;

import java.util.Comparator;

/**
 * The operator that maps two objects of same type to one of them.
 *
 * @param <T> the type of all objects
 */
public interface ExtremeOperator<T> extends BiMapper<T, T, T> {

  /**
   * Provides facilities for build operator returning the extremes values.
   */
  static class ExtremeOperators {
    private ExtremeOperators() {

    }

    /**
     * Returns an {@link ExtremeOperator} that returns the greater value between the given values
     *                  (using the given {@link Comparator})
     * @param comparator a non null instance of {@link Comparator}
     * @param <T> the type of values compared
     * @return a non-null {@link ExtremeOperator} instance
     */
    public static <T> ExtremeOperator<T> max(
        final Comparator<? super T> comparator) {

      ObjectUtils.requireNonNull(comparator);

      return new ExtremeOperator<T>() {
        @Override
        public T apply(T from, T to) {
          // On a tie (compare returns 0) the first argument is returned, e.g. max of two equal
          // keys keeps "from".
          return comparator.compare(from, to) < 0 ? to : from;
        }
      };
    }

    /**
     * Returns an {@link ExtremeOperator} that returns the smaller value between the given values
     *                  (using the given {@link Comparator})
     * @param comparator a non null instance of {@link Comparator}
     * @param <T> the type of values compared
     * @return a non-null {@link ExtremeOperator} instance
     */
    public static <T> ExtremeOperator<T> min(
        final Comparator<? super T> comparator) {

      ObjectUtils.requireNonNull(comparator);

      return new ExtremeOperator<T>() {
        @Override
        public T apply(T from, T to) {
          // Also keeps "from" on a tie, so min and max of equal values return the same object.
          return comparator.compare(from, to) > 0 ? to : from;
        }
      };
    }
  }
}
