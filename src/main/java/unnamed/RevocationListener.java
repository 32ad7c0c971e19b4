package unnamed;

/** The app's listener for the SDK's callbacks, as the init params carry it. */
public interface RevocationListener {
}
