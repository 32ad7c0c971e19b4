/*
 * Returns a long array's elements in index order. Calling nextLong after hasNext turns false
 * throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public class LongArrayIterator extends PrimitiveIterators.LongIterator {

    private final long[] values;
    private int index;

    public LongArrayIterator(final long[] values) {
        this.values = values;
        index = 0;
    }

    @Override
    public boolean hasNext() {
        return index < values.length;
    }

    @Override
    public long nextLong() {
        return values[index++];
    }
}
