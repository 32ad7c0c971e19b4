/*
 * Tracks the sum and count of float samples and reports their mean, which is 0 before any sample
 * is added.
 */
package unnamed;

public class RunningAverage {

    private float sum;

    private int count;

    public void add(float value) {
        sum += value;
        // When count reaches Integer.MAX_VALUE, sum and count are both halved. This keeps the mean
        // about the same and stops the count from overflowing.
        if (++count == Integer.MAX_VALUE) {
            sum = sum / 2;
            count = count / 2;
        }
    }

    public float getAverage() {
        return count == 0 ? 0 : sum / count;
    }
}
