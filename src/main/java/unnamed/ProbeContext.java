package unnamed;

/** Decides whether an event is accepted. */
public abstract class ProbeContext {
    public abstract boolean accept(Event event);
}
