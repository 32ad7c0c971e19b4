/*
 * Yields each int from start to end inclusive, for example 3, 4, 5 for (3, 5), and nothing when
 * start exceeds end.
 */
package unnamed;

public class IntRangeIterator extends PrimitiveIterators.IntIterator {
    private final int end;
    private int next;
    private boolean hasMoreValues;

    public IntRangeIterator(int start, int end) {
        this.end = end;

        next = start;
        hasMoreValues = start <= end;
    }

    @Override
    public boolean hasNext() {
        return hasMoreValues;
    }

    @Override
    public int nextInt() {
        int value = next;
        // Stopping at end before incrementing keeps next from overflowing when end is
        // Integer.MAX_VALUE.
        if (next >= end) {
            hasMoreValues = false;
            value = end;
        } else {
            next++;
        }
        return value;
    }

}
