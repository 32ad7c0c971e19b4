package unnamed;

/** Dispatches events to the listeners registered by event type. */
public interface ProbeListener {
    /** Dispatches the event later, on the pool. */
    void onEvent(Event event);

    boolean acceptEvent(String eventType, BaseFilter filter);

    boolean rejectEvent(String eventType, BaseFilter filter);

    /** Dispatches the event now; false when no listener is registered for its type. */
    boolean isReady(Event event);
}
