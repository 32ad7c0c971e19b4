package unnamed;
import com.google.common.base.Preconditions;

import com.google.common.annotations.GwtCompatible;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.stream.Collector;

/** Collectors for streams that are expected to hold at most one element. */
@GwtCompatible
public final class SingleElementCollectors {

  /**
   * Elements reach add unmapped, unlike onlyElementCollector, so a null element goes straight to
   * the accumulator's not-null check. UNORDERED means elements in a failure message may appear in
   * any order.
   */
  private static final Collector<Object, ?, Optional<Object>> singleElementCollector =
      Collector.of(
          SingleElementAccumulator::new,
          SingleElementAccumulator::add,
          SingleElementAccumulator::combine,
          SingleElementAccumulator::toOptional,
          Collector.Characteristics.UNORDERED);

  // Stands in for null elements, which the accumulator itself does not accept.
  private static final Object NULL_PLACEHOLDER = new Object();

  /**
   * Nulls are swapped for NULL_PLACEHOLDER on the way in and back to null in the finisher, so a
   * stream holding a single null element gives null as its result.
   */
  private static final Collector<Object, ?, Object> onlyElementCollector =
      Collector.of(
          SingleElementAccumulator::new,
          (accumulator, element) -> accumulator.add(element == null ? NULL_PLACEHOLDER : element),
          SingleElementAccumulator::combine,
          accumulator -> {
            Object result = accumulator.get();
            return result == NULL_PLACEHOLDER ? null : result;
          },
          Collector.Characteristics.UNORDERED);

  private SingleElementCollectors() {}

  /** Collects the single element of a stream, which may be null; fails if there is none or more than one. */
  @SuppressWarnings("unchecked")
  public static <T> Collector<T, ?, T> collectingOnlyElement() {
    // The raw cast lets one shared instance serve every element type; elements are held as Object
    // and returned as given.
    return (Collector<T, ?, T>) (Collector) onlyElementCollector;
  }

  /** Collects the single element of a stream into an {@link Optional}; fails if there is more than one. */
  @SuppressWarnings("unchecked")
  public static <T> Collector<T, ?, Optional<T>> collectingOptional() {
    return (Collector<T, ?, Optional<T>>) (Collector) singleElementCollector;
  }

  /**
   * Holds the first element plus up to FAILURE_MESSAGE_MAX_SIZE extras, which are kept only to
   * list in the failure message. A null firstElement means nothing was added.
   */
  public static final class SingleElementAccumulator {
    // Max # of elements for error messages that can be thrown.
    public static final int FAILURE_MESSAGE_MAX_SIZE = 4;

    // Accumulated values.
    // Starts as null.
    // If the first element is encountered, it is set.
    // Further elements are kept in additionalElements, up to FAILURE_MESSAGE_MAX_SIZE of them;
    // they are listed in the error message.
    public Object firstElement = null;
    public List<Object> additionalElements = null;

    /**
     * With the limit of 4, adding a through e keeps all five; adding f throws "expected one
     * element but was: <a, b, c, d, e, ...>".
     */
    public void add(Object e) {
      Preconditions.checkNotNull(e);

      if (firstElement == null) {
        firstElement = e;
      } else if (additionalElements == null) {
        additionalElements = new ArrayList<>(FAILURE_MESSAGE_MAX_SIZE);
        additionalElements.add(e);
      } else if (additionalElements.size() < FAILURE_MESSAGE_MAX_SIZE) {
        additionalElements.add(e);
      } else {
        throw multipleElementsException(true);
      }
    }

    /**
     * Empty throws NoSuchElementException. Two to five elements throw without the trailing ",
     * ...", since every held element is listed.
     */
    public Object get() {
      if (firstElement == null) {
        throw new NoSuchElementException();
      } else if (additionalElements != null) {
        throw multipleElementsException(false);
      }
      return firstElement;
    }

    public SingleElementAccumulator combine(SingleElementAccumulator other) {
      // If one of the accumulators has no values, return the other.
      if (this.firstElement == null) {
        return other;
      } else if (other.firstElement == null) {
        return this;
      }

      if (this.additionalElements == null) {
        this.additionalElements = new ArrayList<>();
      }

      // Append all elements from the other accumulator to this one's additional elements,
      // since there is more than one element from both accumulators.
      this.additionalElements.add(other.firstElement);
      if (other.additionalElements != null) {
        this.additionalElements.addAll(other.additionalElements);
      }

      // Say this holds a and other holds b to f: that makes five extras, more than 4, so f is
      // dropped and the message ends "e, ...>". Trimming comes before the call because the message
      // lists every extra.
      if (this.additionalElements.size() > FAILURE_MESSAGE_MAX_SIZE) {
        // Keep only as many elements as the message lists.
        this.additionalElements.subList(FAILURE_MESSAGE_MAX_SIZE, this.additionalElements.size()).clear();
        throw multipleElementsException(true);
      }

      return this;
    }

    /**
     * Gives an empty Optional only when nothing was added; an element with extras throws.
     */
    public Optional<Object> toOptional() {
      if (additionalElements != null) {
        throw multipleElementsException(false);
      }
      // Empty when no element was accumulated.
      return Optional.ofNullable(firstElement);
    }

    /**
     * Always throws; the return type only lets callers write throw before the call.
     */
    public IllegalArgumentException multipleElementsException(boolean moreThanIndicated) {
      StringBuilder failMessage = new StringBuilder();
      failMessage.append("expected one element but was: <")
          .append(firstElement);
      for (Object e : additionalElements) {
        failMessage.append(", ").append(e);
      }
      if (moreThanIndicated) {
        failMessage.append(", ...");
      }
      failMessage.append('>');
      throw new IllegalArgumentException(failMessage.toString());
    }
  }
}
