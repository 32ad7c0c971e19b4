/*
 * Builds comparators that can be chained, mostly as static factories that wrap a plain Comparator
 * in a ComparatorBuilder. The factories either extract a key from each element (object, int, long,
 * double) or order nulls before or after other values. Instance methods such as thenComparing and
 * reversed return a new wrapper that calls the held comparator first. Each builder keeps one final
 * comparator and is never changed after construction, so chaining only creates new objects.
 */
package unnamed;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.ToDoubleFunction;
import com.annimon.stream.function.ToIntFunction;

import java.util.Collections;
import java.util.Comparator;

public final class ComparatorBuilder<T> implements Comparator<T> {
  /**
   * Shared natural-order instance that calls o1.compareTo(o2), so a null first argument throws
   * NullPointerException.
   */
  private static final ComparatorBuilder<Comparable<Object>> NATURAL_ORDER =
      wrap(new Comparator<Comparable<Object>>() {
        @Override
        public int compare(final Comparable<Object> o1, final Comparable<Object> o2) {
          return o1.compareTo(o2);
        }
      });
  /**
   * Shared reverse-order instance backed by Collections.reverseOrder(), which inverts the natural
   * compareTo result.
   */
  private static final ComparatorBuilder<Comparable<Object>> REVERSE_ORDER = wrap(java.util.Collections.reverseOrder());

  /**
   * The delegate used by compare, asComparator, reversed and thenComparing; it is set once in the
   * constructor.
   */
  private final Comparator<? super T> comparator;

  public ComparatorBuilder(Comparator<? super T> comparator) {
    this.comparator = comparator;
  }

  /**
   * The unchecked double cast lets one shared NATURAL_ORDER instance serve every element type T.
   */
  public static <T extends Comparable<? super T>> ComparatorBuilder<T> naturalOrder() {
    //noinspection unchecked
    return (ComparatorBuilder<T>) (ComparatorBuilder) NATURAL_ORDER;
  }

  public static <T> ComparatorBuilder<T> nullsFirst(Comparator<? super T> comparator) {
    return nullsComparator(true, comparator);
  }

  /**
   * Returns a plain Comparator rather than a builder, so the result cannot be chained with
   * thenComparing.
   */
  public static <T> Comparator<T> reverseOrder(Comparator<T> comparator) {
    return Collections.reverseOrder(comparator);
  }

  public static <T> ComparatorBuilder<T> nullsLast(Comparator<? super T> comparator) {
    return nullsComparator(false, comparator);
  }

  public static <T> ComparatorBuilder<T> nullsFirst() {
    return nullsComparator(true, null);
  }

  /**
   * Uses the same raw-type cast as naturalOrder to reuse the single REVERSE_ORDER instance.
   */
  public static <T extends Comparable<? super T>> ComparatorBuilder<T> reverseNaturalOrder() {
    //noinspection unchecked
    return (ComparatorBuilder<T>) (ComparatorBuilder) REVERSE_ORDER;
  }

  public static <T> ComparatorBuilder<T> wrap(Comparator<T> comparator) {
    return new ComparatorBuilder<>(comparator);
  }

  /**
   * Applies the key function to both elements, then orders the two keys with secondComparator. For
   * example, String::length with Integer ordering puts "ab" before "abc".
   */
  public static <T, U> ComparatorBuilder<T> comparingWith(final Function<? super T, ? extends U> firstComparator, final Comparator<? super U> secondComparator) {
    ObjectUtils.requireNonNull(firstComparator);
    ObjectUtils.requireNonNull(secondComparator);
    return wrap(new Comparator<T>() {
      public int compare(T c1, T c2) {
        return secondComparator.compare(firstComparator.apply(c1), firstComparator.apply(c2));
      }
    });
  }

  /**
   * Compares the extracted keys by their own compareTo, so a null key from the first element
   * throws NullPointerException.
   */
  public static <T, U extends Comparable<? super U>> ComparatorBuilder<T> comparing(final Function<? super T, ? extends U> firstComparator) {
    ObjectUtils.requireNonNull(firstComparator);
    return wrap(new Comparator<T>() {
      public int compare(T c1, T c2) {
        return firstComparator.apply(c1).compareTo(firstComparator.apply(c2));
      }
    });
  }

  public static <T> ComparatorBuilder<T> comparingInt(final ToIntFunction<? super T> firstComparator) {
    ObjectUtils.requireNonNull(firstComparator);
    return wrap(new Comparator<T>() {
      public int compare(T c1, T c2) {
        return ObjectUtils.compareInts(firstComparator.applyAsInt(c1), firstComparator.applyAsInt(c2));
      }
    });
  }

  public static <T> ComparatorBuilder<T> comparingLong(final LongValueExtractor<? super T> firstComparator) {
    ObjectUtils.requireNonNull(firstComparator);
    return wrap(new Comparator<T>() {
      public int compare(T c1, T c2) {
        return ObjectUtils.compareLongs(firstComparator.applyAsLong(c1), firstComparator.applyAsLong(c2));
      }
    });
  }

  /**
   * Double.compare puts -0.0 before 0.0 and treats NaN as equal to itself and greater than every
   * other value.
   */
  public static <T> ComparatorBuilder<T> comparingDouble(final ToDoubleFunction<? super T> firstComparator) {
    ObjectUtils.requireNonNull(firstComparator);
    return wrap(new Comparator<T>() {
      public int compare(T c1, T c2) {
        return Double.compare(firstComparator.applyAsDouble(c1), firstComparator.applyAsDouble(c2));
      }
    });
  }

  public static <T> ComparatorBuilder<T> nullsLast() {
    return nullsComparator(false, null);
  }

  /**
   * The second comparator runs only when the first returns 0. The result is a plain Comparator,
   * not a builder.
   */
  public static <T> Comparator<T> chain(final Comparator<? super T> firstComparator, final Comparator<? super T> secondComparator) {
    ObjectUtils.requireNonNull(firstComparator);
    ObjectUtils.requireNonNull(secondComparator);
    return new Comparator<T>() {
      public int compare(T c1, T c2) {
        int cmp1 = firstComparator.compare(c1, c2);
        return cmp1 == 0 ? secondComparator.compare(c1, c2) : cmp1;
      }
    };
  }

  /**
   * Null handling comes first. With nullFirst true, compare(null, x) gives -1, compare(x, null)
   * gives 1, and two nulls give 0. When itemComparator is null, any two non-null values compare as
   * 0, so the no-argument nullsFirst and nullsLast keep non-null elements in their original order
   * under a stable sort.
   */
  private static <T> ComparatorBuilder<T> nullsComparator(final boolean nullFirst, final Comparator<? super T> itemComparator) {
    return wrap(new Comparator<T>() {
      public int compare(T c1, T c2) {
        if (c1 == null) {
          return c2 == null ? 0 : (nullFirst ? -1 : 1);
        } else if (c2 == null) {
          return nullFirst ? 1 : -1;
        } else {
          return itemComparator == null ? 0 : itemComparator.compare(c1, c2);
        }
      }
    });
  }

  @Override
  public ComparatorBuilder<T> reversed() {
    // Reverses the held comparator and wraps it again, so the result still supports chaining.
    return wrap(Collections.reverseOrder(asComparator()));
  }

  @Override
  public ComparatorBuilder<T> thenComparing(final Comparator<? super T> secondComparator) {
    ObjectUtils.requireNonNull(secondComparator);
    return wrap(new Comparator<T>() {
      public int compare(T c1, T c2) {
        // Reads this builder's own delegate through comparatorOf. Keys that tie on it (0) fall
        // through to secondComparator; for example, equal lengths then compare by name.
        int cmp1 = ComparatorBuilder.comparatorOf(ComparatorBuilder.this).compare(c1, c2);
        return cmp1 == 0 ? secondComparator.compare(c1, c2) : cmp1;
      }
    });
  }

  public ComparatorBuilder<T> thenComparingInt(final ToIntFunction<? super T> secondComparator) {
    return thenComparing(comparingInt(secondComparator));
  }

  public ComparatorBuilder<T> thenComparingDouble(final ToDoubleFunction<? super T> secondComparator) {
    return thenComparing(comparingDouble(secondComparator));
  }

  public ComparatorBuilder<T> thenComparingLong(final LongValueExtractor<? super T> secondComparator) {
    return thenComparing(comparingLong(secondComparator));
  }

  public <U extends Comparable<? super U>> ComparatorBuilder<T> thenComparingKey(final Function<? super T, ? extends U> secondComparator) {
    return thenComparing(comparing(secondComparator));
  }

  public <U> ComparatorBuilder<T> thenComparingKeyWith(final Function<? super T, ? extends U> secondComparator, final Comparator<? super U> keyComparator) {
    return thenComparing(comparingWith(secondComparator, keyComparator));
  }

  /**
   * The unchecked cast narrows Comparator<? super T> to Comparator<T>; this is allowed because a
   * comparator of a supertype accepts any T.
   */
  public Comparator<T> asComparator() {
    //noinspection unchecked
    return (Comparator<T>) comparator;
  }

  @Override
  public int compare(T o1, T o2) {
    return comparator.compare(o1, o2);
  }

  /**
   * Raw-typed accessor for a builder's delegate, used by thenComparing to reach the wrapped
   * comparator.
   */
  public static Comparator comparatorOf(ComparatorBuilder that) {
    return that.comparator;
  }
}
