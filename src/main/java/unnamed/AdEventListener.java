package unnamed;

/** The app's listener for the SDK's ad events, as the init params carry it. */
public interface AdEventListener {
}
