package unnamed;

/**
 * An object that reports its size.
 */
public interface Sized {

    /**
     * @return the size of this object
     */
    int getSize();
}
