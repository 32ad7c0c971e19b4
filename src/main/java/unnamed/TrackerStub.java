package unnamed;

/** The tracker {@link AppServices} holds: it tracks nothing. */
public class TrackerStub implements StateTracker {
}
