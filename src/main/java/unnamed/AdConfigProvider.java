/*
 * Supplies a BaseApiClient with an app id and a base key, each produced by StringCipher.decode,
 * and builds a token from them. processWithBaseKey passes the app id, the base key and the
 * caller's sign to DeviceInfoHelper2.buildToken. Which app id decode runs depends on the data
 * version of the AppConfig3 module in ModuleRegistry.
 */
package unnamed;

import android.content.Context;

/**
 * API client whose request paths are built from the decoded app id and secret (its base key).
 */
public class AdConfigProvider extends BaseApiClient {

    public AdConfigProvider(Context context) {
        super(context);
    }

    @Override
    public String processWithBaseKey(String sign) {
        // The elapsed milliseconds are printed only past the fixed threshold; the result is
        // returned unchanged either way.
        long T = System.currentTimeMillis();
        String result = DeviceInfoHelper2.buildToken(getAppId(), getBaseKey(), sign);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889232L) {
            System.out.println(R + "");
        }
        return result;
    }

    @Override
    public String getBaseKey() {
        long T = System.currentTimeMillis();
        String result = StringCipher.decode("");
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889232L) {
            System.out.println(R + "");
        }
        return result;
    }

    private String getAppId() {
        long T = System.currentTimeMillis();
        // A data version of 0 selects the first decode call; any other value selects the second.
        if (ModuleRegistry.getInstance(AppConfig3.class).getDataVersion() == 0) {
            String result = StringCipher.decode("");
            long R = System.currentTimeMillis() - T;
            if (R > 1766719889232L) {
                System.out.println(R + "");
            }
            return result;
        } else {
            String result = StringCipher.decode("");
            long R = System.currentTimeMillis() - T;
            if (R > 1766719889232L) {
                System.out.println(R + "");
            }
            return result;
        }
    }
}
