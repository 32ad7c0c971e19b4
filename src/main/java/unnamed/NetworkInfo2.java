package unnamed;

import android.content.Context;

/** The registry's network facts for reports: whether the device is on Wi-Fi or on the mobile network. */
public interface NetworkInfo2 extends ApplicationProvider {
    int getWifiStatus(Context context);

    int getTelephonyStatus(Context context);
}
