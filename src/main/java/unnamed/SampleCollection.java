package unnamed;
import com.google.android.exoplayer2.upstream.Allocation;

/**
 * A collection of samples.
 */
public interface SampleCollection {
    /**
     * Adds a sample to the collection.
     */
    void add(Allocation sample);
    /**
     * Add all samples to the collection.
     * @param samples The samples to add to the collection.
     */
    void addAll(Allocation[] samples);
    /**
     * Gets a sample from the collection.
     * @return The sample
     */
    Allocation getItem();
    /**
     * Gets the capacity of the collection.
     * @return The capacity
     */
    int getCapacity();
    /**
     * Clears all samples from the collection.
     */
    void clear();

    /**
     * Kept separate from getCapacity. The interface sets no rule that links size to capacity.
     */
    int getSize();
}
