package unnamed;

import com.annimon.stream.function.IntFunction;
import com.annimon.stream.internal.SpinedBuffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers that drain iterators into lists and arrays.
 */
public final class IteratorConverters {
  private IteratorConverters() { // Static only usage
  }

  /**
   * Combines elements into an array, the size of which is defined
   * by the passed generator function.
   *
   * @param <T> the input Iterator element
   * @param <R> the output array element
   * @param iterator the iterator to convert
   * @param generator the array creator
   * @return an array containing the output value
   */
  public static <T, R> R[] collectToArray(Iterator<? extends T> iterator, IntFunction<R[]> generator) {
    // Drains the iterator fully before anything is allocated, so an endless iterator never
    // returns.
    List<T> values = toList(iterator);
    int size = values.size();
    ArrayHelpers.checkSize(size);
    Object[] dumper = ArrayHelpers.resizeArray(size, new Object[0]);
    Object[] arr = values.toArray(dumper);
    // The generator receives the exact element count, 0 for an empty iterator. It must return an
    // array at least that long, or arraycopy throws IndexOutOfBoundsException. Its runtime
    // component type must accept every element, or arraycopy throws ArrayStoreException.
    R[] ret = generator.apply(size);
    System.arraycopy(arr, 0, ret, 0, size);
    return ret;
  }

  /**
   * Combines integers into an array
   *
   * @param iterator the iterator to convert
   * @return an array containing the output value
   */
  public static int[] toIntArray(PrimitiveIterators.IntIterator iterator) {
    // Values are collected in iteration order, and the iterator is exhausted afterwards. The long
    // and double variants work the same way.
    SpinedBuffer.OfInt ret = new SpinedBuffer.OfInt();
    while (iterator.hasNext()) {
      ret.accept(iterator.nextInt());
    }
    return ret.asPrimitiveArray();
  }

  /**
   * Combines doubles into an array
   *
   * @param iterator the iterator to convert
   * @return an array containing the output value
   */
  public static double[] toDoubleArray(PrimitiveIterators.DoubleIterator iterator) {
    SpinedBuffer.OfDouble ret = new SpinedBuffer.OfDouble();
    while (iterator.hasNext()) {
      ret.accept(iterator.nextDouble());
    }
    return ret.asPrimitiveArray();
  }

  /**
   * Converts entries to a list
   *
   * @param <T> the input Iterator element
   * @param iterator the iterator to convert
   * @return a list containing the output value
   */
  public static <T> List<T> toList(Iterator<? extends T> iterator) {
    // Keeps iteration order and duplicates, and stores null elements as they come.
    List<T> ret = new ArrayList<T>();
    while (iterator.hasNext()) {
      ret.add(iterator.next());
    }
    return ret;
  }

  /**
   * Combines longs into an array
   *
   * @param iterator the iterator to convert
   * @return an array containing the output value
   */
  public static long[] toLongArray(PrimitiveIterators.LongIterator iterator) {
    SpinedBuffer.OfLong ret = new SpinedBuffer.OfLong();
    while (iterator.hasNext()) {
      ret.accept(iterator.nextLong());
    }
    return ret.asPrimitiveArray();
  }
}
