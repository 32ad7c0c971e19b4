package unnamed;

/** The footer that {@link LayoutCallback} tells of, as {@link ExtendedMarker} is the header. */
public interface LayoutItem extends BaseMarker {
}
