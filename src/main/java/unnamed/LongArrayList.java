/*
 * Stores long values in a primitive array whose capacity can exceed size, the count of slots in
 * use.
 */
package unnamed;

import java.util.Arrays;

/**
 * Array-based list of long primitives. This class is not thread-safe.
 */
public final class LongArrayList {

  private static final int DEFAULT_CAPACITY = 32;

  private long[] elements;
  private int size;

  public LongArrayList() {
    this(DEFAULT_CAPACITY);
  }

  public LongArrayList(int initialCapacity) {
    this.elements = new long[initialCapacity];
  }

  public void add(long time) {
    if (size == elements.length) {
      // A full array doubles by copying, so with the default capacity the 33rd add grows it from
      // 32 to 64.
      elements = Arrays.copyOf(elements, size * 2);
    }
    elements[size++] = time;
  }

  public int size() {
    return size;
  }

  public long get(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
    }
    return elements[index];
  }

  public long[] toArray() {
    // The copy is trimmed to size and is independent of the list's own array.
    return Arrays.copyOf(elements, size);
  }
}
