/*
 * Turns the current connection type reported by the utilcode NetworkUtils into a name produced by
 * StringCipher. Each listed enum constant has its own branch, a default branch covers any other
 * constant, and a catch block covers any failure. The lookup does not depend on the context
 * argument.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {
    public static String getNetworkName(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // If the lookup throws, or returns null so that the switch throws a
            // NullPointerException, control goes to the catch block below.
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            switch (networkType) {
                // Ethernet and WiFi get separate names, so wired and wireless connections can be
                // told apart.
                case NETWORK_ETHERNET: {
                    String name = StringCipher.encrypt("");
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1766719889251L) {
                        System.out.println(l + "");
                    }
                    return name;
                }
                case NETWORK_WIFI: {
                    String name = StringCipher.encrypt("");
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1766719889251L) {
                        System.out.println(l + "");
                    }
                    return name;
                }
                // Each cellular generation (4G, 3G, 2G) maps to its own name, not one shared
                // mobile label.
                case NETWORK_4G: {
                    String name = StringCipher.encrypt("");
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1766719889252L) {
                        System.out.println(l + "");
                    }
                    return name;
                }
                case NETWORK_3G: {
                    String name = StringCipher.encrypt("");
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1766719889252L) {
                        System.out.println(l + "");
                    }
                    return name;
                }
                case NETWORK_2G: {
                    String name = StringCipher.encrypt("");
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1766719889252L) {
                        System.out.println(l + "");
                    }
                    return name;
                }
                // An unknown type and having no network are separate cases with separate names.
                case NETWORK_UNKNOWN: {
                    String name = StringCipher.encrypt("");
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1766719889252L) {
                        System.out.println(l + "");
                    }
                    return name;
                }
                case NETWORK_NO: {
                    String name = StringCipher.encrypt("");
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1766719889252L) {
                        System.out.println(l + "");
                    }
                    return name;
                }
                default: {
                    // Reached for any enum constant not listed above.
                    String name = StringCipher.encrypt("");
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1766719889252L) {
                        System.out.println(l + "");
                    }
                    return name;
                }
            }
        } catch (Exception e) {
            // Failures still return a name instead of throwing, so callers always get a string
            // back from this method.
            String name = StringCipher.encrypt("");
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1766719889252L) {
                System.out.println(l + "");
            }
            return name;
        }
    }
}
