package unnamed;

import android.content.Context;

/**
 * API client whose requests are signed with the decoded app id and secret.
 */
public class AdConfigProvider extends BaseApiClient {

    public AdConfigProvider(Context context) {
        super(context);
    }

    @Override
    public String buildSignature(String sign) {
        long T = System.currentTimeMillis();
        String result = DeviceInfoHelper2.createSignature(getAppId(), getAppSecret(), sign);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889232L) {
            System.out.println(R + "");
        }
        return result;
    }

    @Override
    public String getAppSecret() {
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
        if (ModuleRegistry.get(AppConfig3.class).getEnvironment() == 0) {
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
