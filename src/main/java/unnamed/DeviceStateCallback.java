package unnamed;

/** Told whether the device may use the SDK after its start-up check, its state and a message. */
public interface DeviceStateCallback {
    void onDeviceStateResult(boolean permitted, int deviceState, String message);
}
