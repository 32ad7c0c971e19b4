package unnamed;

/** Log entries that a {@link CallbackBase} passes on with a step. */
public final class LogEntries {
    private LogEntries() {
    }

    /** One log entry. */
    public static class Entry {
    }
}
