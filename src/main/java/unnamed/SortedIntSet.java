package unnamed;

/**
 * Keeps distinct ints in ascending order in an array that starts with 64 slots and doubles when
 * full. add binary-searches for n, returns false on a duplicate, and otherwise shifts larger
 * values right to insert it.
 */
public class SortedIntSet {
    private int[] values = new int[64];
    private int size;

    public boolean add(int n) {
        int b = size;
        if (b == 0) {
            values[0] = n;
            size = 1;
            return true;
        }

        int a = 0;
        do {
            int i = (a + b) >>> 1;
            if (n < values[i])
                b = i;
            else if (n == values[i])
                return false;
            else
                a = i + 1;
        } while (a < b);

        if (size == values.length) {
            int[] nn = new int[size * 2];
            System.arraycopy(values, 0, nn, 0, size);
            values = nn;
        }
        // Example: holding 1, 3, 7 and adding 5, the search ends at a = 2, so 7 moves to slot 3
        // and 5 goes into slot 2.
        if (a < size)
            System.arraycopy(values, a, values, a + 1, size - a);
        values[a] = n;
        ++size;
        return true;
    }
}
