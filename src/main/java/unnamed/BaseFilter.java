package unnamed;

/** A listener offered the events of the types it registered for. */
public abstract class BaseFilter {
    /** Handles the event; true ends the dispatch of this event to later listeners. */
    public abstract boolean isReady(Event event);
}
