package unnamed;

/** Tells listeners of the steps of a request: its start and end, named and flagged steps, and log entries. */
public abstract class CallbackBase {

    /** Told of one step. */
    public interface Listener {
        void invoke();
    }

    /** Told of one step, with the step's result. */
    public interface ResultListener {
        void invoke(Object result);
    }

    public abstract void notifyStart(Listener listener);

    public abstract void notifyNamed(String toId, Listener listener);

    public abstract void notifyEnd(Listener listener);

    public abstract void notifyNestedNamed(String toId, ResultListener listener);

    public abstract void notifyFlagged(String key, boolean isFlagged, Listener listener);

    public abstract void notifyEntry(String key, LogEntries.Entry entry, Listener listener);
}
