package unnamed;

/** The app's listener for the SDK's ad events, as the init params carry it; it is told the device id result. */
public interface AdEventListener extends ResultListener {
}
