package unnamed;

/** An event that {@link EventPoster2} posts. */
public class BusEvent {
}
