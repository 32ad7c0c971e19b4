package unnamed;

/** Told why a pay call failed. */
public interface ErrorCallback {
    void onError(PayError error);
}
