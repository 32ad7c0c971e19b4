package unnamed;

import com.google.android.exoplayer2.device.DeviceInfo;

/**
 * Listener of changes in the device information or volume.
 */
@Deprecated
public interface DeviceListener {

  /**
   * Both defaults do nothing, so implementers override only the callbacks they need.
   */
  default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    // Do nothing.
  }

  default void onDeviceVolumeChanged(int volume, boolean muted) {
    // Do nothing.
  }

}
