package unnamed;

/**
 * Holder of a callback to run.
 */
public final class TextLineTask {

    /**
     * Public, mutable and null until assigned; check before calling run().
     */
    public Runnable callback;

}
