package unnamed;

/** The marker type that {@link ExtendedMarker} extends. */
public interface BaseMarker {
}
