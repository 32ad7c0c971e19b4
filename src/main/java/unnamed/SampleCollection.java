package unnamed;

/**
 * A collection of samples.
 */
public interface SampleCollection {
    /**
     * Adds a sample to the collection.
     */
    void add(SampleItem sample);
    /**
     * Add all samples to the collection.
     * @param samples The samples to add to the collection.
     */
    void addAll(SampleItem[] samples);
    /**
     * Gets a sample from the collection.
     * @return The sample
     */
    SampleItem getItem();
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
