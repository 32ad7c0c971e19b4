package unnamed;

/**
 * The event that a Callback4 handles (CompositeHandler passes it on to each handler); no handler reads a
 * member of it.
 */
public class CountdownEvent {
}
