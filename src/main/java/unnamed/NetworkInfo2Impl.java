/*
 * Reports Wi-Fi or mobile connectivity by comparing the active network's type with the asked type,
 * giving 1 on a match and 0 otherwise.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** {@link NetworkInfo2} from the active network: 1 when it is of the asked type, else 0. */
public class NetworkInfo2Impl extends ApplicationHolder implements NetworkInfo2 {
    @Override
    public int getWifiStatus(Context context) {
        return activeType(context) == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    @Override
    public int getTelephonyStatus(Context context) {
        return activeType(context) == ConnectivityManager.TYPE_MOBILE ? 1 : 0;
    }

    /**
     * Gives -1 when there is no connectivity service, no active network, or the network is not
     * connected. Since -1 matches neither type, both getters then return 0.
     */
    private static int activeType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }
}
