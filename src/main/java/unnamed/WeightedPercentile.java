/*
 * Samples are appended with increasing indexes, and add keeps the list in index order so the
 * oldest sample sits at position 0 and is trimmed first. getPercentile re-sorts by value and walks
 * cumulative weights. sortState lets both calls skip sorting when the list is already in the
 * needed order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Estimates an approximate weighted percentile over the most recent samples,
 * keeping at most {@code maxWeight} total weight; the oldest weight is dropped first.
 */
public class WeightedPercentile {

    private final static int UNSORTED = -1;
    private final static int SORTED_BY_VALUE = 0;
    private final static int SORTED_BY_INDEX = 1;
    /**
     * Up to this many trimmed Sample objects are kept for reuse by add, which avoids some
     * allocation.
     */
    private static final int POOL_SIZE = 5;
    private static final Comparator<Sample> BY_INDEX = (o1, o2) -> o1.index - o2.index;
    private static final Comparator<Sample> BY_VALUE = (o1, o2) -> Float.compare(o1.value, o2.value);

    public static class Sample {
        public int weight;
        public float value;
        public int index;

        private Sample() {
        }
    }

    private final int maxWeight;
    private final Sample[] pool;
    private final ArrayList<Sample> samples;

    private int nextIndex;
    private int poolSize;
    private int totalWeight;
    /**
     * Records the current list order so repeated add or getPercentile calls sort only when the
     * order has to change.
     */
    private int sortState;

    public WeightedPercentile(int maxWeight) {
        this.maxWeight = maxWeight;

        pool = new Sample[POOL_SIZE];
        samples = new ArrayList<>();
        sortState = UNSORTED;
    }

    private void sortByValue() {
        if (sortState != SORTED_BY_VALUE) {
            Collections.sort(samples, BY_VALUE);
            sortState = SORTED_BY_VALUE;
        }
    }

    private void sortByIndex() {
        if (sortState != SORTED_BY_INDEX) {
            Collections.sort(samples, BY_INDEX);
            sortState = SORTED_BY_INDEX;
        }
    }

    public void add(int weight, float value) {
        // Trimming below removes from position 0, which is the oldest sample only when the list is
        // in index order.
        sortByIndex();

        Sample sample;
        if (poolSize > 0) {
            sample = pool[--poolSize];
        } else {
            sample = new Sample();
        }
        sample.index = nextIndex++;
        sample.weight = weight;
        sample.value = value;
        samples.add(sample);
        totalWeight += weight;

        // Example with maxWeight 10: weights [4, 5] plus a new 3 give 12, so remove is 2; the
        // first weight 4 exceeds 2 and is cut to 2, leaving a total of 10.
        while (totalWeight > maxWeight) {
            int remove = totalWeight - maxWeight;

            sample = samples.get(0);
            if (sample.weight <= remove) {
                totalWeight -= sample.weight;
                samples.remove(0);
                if (poolSize < POOL_SIZE) {
                    pool[poolSize++] = sample;
                }
            } else {
                sample.weight -= remove;
                totalWeight -= remove;
            }
        }
    }

    /**
     * The pool and its count are kept; cleared samples are not returned to it.
     */
    public void reset() {
        samples.clear();
        sortState = UNSORTED;
        nextIndex = 0;
        totalWeight = 0;
    }

    public float getPercentile(float percentile) {
        sortByValue();

        // Example: values sorted with weights [2, 3, 5] total 10, so percentile 0.5 gives position
        // 5; the running sums 2 then 5 reach it at the second sample.
        float position = percentile * totalWeight;
        int weight = 0;
        for (int i = 0; i < samples.size(); i++) {
            Sample sample = samples.get(i);
            weight += sample.weight;
            if (weight >= position) {
                return sample.value;
            }
        }
        // Reached only when the running sum never reaches position, such as a percentile above 1;
        // an empty list gives NaN.
        return samples.isEmpty() ? Float.NaN : samples.get(samples.size() - 1).value;
    }
}
