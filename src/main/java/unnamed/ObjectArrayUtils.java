package unnamed;
import com.google.common.collect.ObjectArrays;
import com.google.common.base.Preconditions;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Convenience methods for dealing with object arrays.
 *
 */
@GwtCompatible(emulated = true)
public final class ObjectArrayUtils {
  private ObjectArrayUtils() {}

  /** Checks that {@code o[i]} is not null, and returns the value. */
  @CanIgnoreReturnValue
  public static Object checkNotNullAt(Object o, int i) {
    if (o == null) {
      throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
    } else {
      return o;
    }
  }

  /** Swaps {@code o[i]} and {@code o[j]}. */
  public static void swapElements(Object[] o, int i, int j) {
    Object t = o[i];
    o[i] = o[j];
    o[j] = t;
  }

  /**
   * Concatenates two arrays into a new array. The new array has a runtime type of
   * arrayOfType.
   */
  @GwtIncompatible
  public static <T> T[] concatArrays(T[] a1, T[] a2, Class<T> arrayOfType) {
    T[] result = newArrayOfType(arrayOfType, a1.length + a2.length);
    System.arraycopy(a1, 0, result, 0, a1.length);
    System.arraycopy(a2, 0, result, a1.length, a2.length);
    return result;
  }

  /** Copies {@code length} elements from {@code source} beginning at index {@code from}
   * into {@code target} and returns the resulting array - which will be {@code target}
   * if it is large enough, or a new array otherwise. */
  public static <T> T[] copyRangeInto(Object[] source, int from, int length, T[] target) {
    Preconditions.checkPositionIndexes(from, from + length, source.length);
    if (target.length < length) { // target isn't large enough
      target = resizeArray(target, length);
    } else if (target.length > length) { // target is too large
      target[length] = null;
    }
    System.arraycopy(source, from, target, 0, length);
    return target;
  }

  /** Copies {@code collection} into {@code target} if it's large enough or creates a new
   * array of the same class otherwise. */
  public static <T> T[] toTypedArray(Collection<?> collection, T[] target) {
    int numElements = collection.size();
    if (target.length < numElements) { // target isn't large enough
      target = resizeArray(target, numElements);
    }
    copyIterableInto(collection, target);
    if (target.length > numElements) { // target is too large
      target[numElements] = null;
    }
    return target;
  }

  /** Copies {@code collection} into a new {@code Object} array. */
  public static Object[] toObjectArray(Collection<?> collection) {
    return copyIterableInto(collection, new Object[collection.size()]);
  }

  @SuppressWarnings("unchecked")
  public static <T> T[] resizeArray(T[] array, int length) {
    return ObjectArrays.newArray(array, length);
  }

  /**
   * Checks that the first {@code length} elements of {@code array} are not null.
   */
  @CanIgnoreReturnValue
  public static Object[] checkElements(Object[] array, int length) {
    for (int i = 0; i < length; i++) {
      checkNotNullAt(array[i], i);
    }
    return array;
  }

  /** Returns a new array of {@code length} elements, taken from {@code array}, beginning
   * at {@code start}. */
  public static Object[] subArray(Object[] array, int start, int length) {
    Preconditions.checkPositionIndexes(start, start + length, array.length);
    if (length == 0) {
      return new Object[0];
    }
    Object[] result = new Object[length];
    System.arraycopy(array, start, result, 0, length);
    return result;
  }

  /**
   * Checks that the given array and its contents are not null.
   */
  @CanIgnoreReturnValue
  public static Object[] validateAll(Object... array) {
    return checkElements(array, array.length);
  }

  /** Returns a new array of size one element greater than {@code array}, with
   * {@code item} occupying the first element in the new array. */
  @SuppressWarnings("unchecked") // consistent component type means elements are always T
  public static <T> T[] prependElement(T item, T[] array) {
    T[] newArray = resizeArray(array, array.length + 1);
    newArray[0] = item;
    System.arraycopy(array, 0, newArray, 1, array.length);
    return newArray;
  }

  /** Returns a new array of size one element greater than {@code array}, with
   * {@code item} occupying the last element in the new array. */
  @SuppressWarnings("unchecked")
  public static <T> T[] appendElement(T[] array, T item) {
    T[] newArray = Arrays.copyOf(array, array.length + 1);
    newArray[array.length] = item;
    return newArray;
  }

  @CanIgnoreReturnValue
  private static Object[] copyIterableInto(Iterable<?> iterable, Object[] target) {
    Iterator<?> iterator = iterable.iterator();
    int i = 0;
    while (iterator.hasNext()) {
      target[i] = iterator.next();
      i++;
    }
    return target;
  }

  @GwtIncompatible
  public static <T> T[] newArrayOfType(Class<T> arrayOfType, int length) {
    @SuppressWarnings("unchecked")
    T[] newArray = (T[]) Array.newInstance(arrayOfType, length);
    return newArray;
  }
}
