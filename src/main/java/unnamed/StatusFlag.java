package unnamed;

/**
 * Holds a boolean flag whose value is visible across threads.
 */
public class StatusFlag {
    public volatile boolean enabled;
}
