package unnamed;

/** Told whether the device id query succeeded, and the device id the SDK now holds. */
public interface ResultListener {
    void onResult(boolean success, String deviceId);
}
