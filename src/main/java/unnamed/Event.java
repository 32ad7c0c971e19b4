package unnamed;

/** An event of a named type; its callback, if any, runs once the event has been dispatched. */
public class Event {
    public Runnable callback;

    private final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
