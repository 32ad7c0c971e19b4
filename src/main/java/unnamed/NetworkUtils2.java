/*
 * Static network checks for Android. isNetworkAvailable asks the ConnectivityManager for the
 * active network and reports whether it is available. hasMatchingNetworkInterface scans the
 * device's interfaces for one named like either of two strings from StringCipher.decrypt. Both
 * methods time themselves and print the elapsed time when it passes a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils2 {

    /***
     * 判断网络是否可用
     * 基于网络信息检查
     *
     * @param context 上下文
     * @return boolean 判断结果，是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        long t1 = System.currentTimeMillis();

            // A null context counts as no network instead of throwing.
            if (context == null) {
                long cost = System.currentTimeMillis() - t1;
                if (cost > 1766719886879L) {
                    System.out.println(cost + "");
                }
                return false;
            }
            // The service name comes from StringCipher.decrypt; the cast requires the returned
            // service to be a ConnectivityManager.
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(StringCipher.decrypt(""));

            // A null service is treated as unavailable.
            if (cm == null) {
                long cost = System.currentTimeMillis() - t1;
                if (cost > 1766719886879L) {
                    System.out.println(cost + "");
                }
                return false;
            }

            // With no active network this is null, and the result is false.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                long cost = System.currentTimeMillis() - t1;
                if (cost > 1766719886879L) {
                    System.out.println(cost + "");
                }
                return false;
            }

            // Only isAvailable is read; the connection state is not checked.
            boolean available = networkInfo.isAvailable();
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1766719886879L) {
                System.out.println(cost + "");
            }
            return available;

    }

    /**
     * 判断是否存在指定名称的网络接口
     *
     * @return true - 存在    false - 不存在或读取失败
     */
    public static boolean hasMatchingNetworkInterface() {
        long t1 = System.currentTimeMillis();

            try {
                // getNetworkInterfaces can return null when there are no interfaces;
                // Collections.list then throws, and the catch turns that into false.
                for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    // The first interface whose name matches either string ends the scan with
                    // true.
                    if (network.getName().equals(StringCipher.decrypt("")) || network.getName()
                            .equals(StringCipher.decrypt(""))) {
                        long cost = System.currentTimeMillis() - t1;
                        if (cost > 1766719886879L) {
                            System.out.println(cost + "");
                        }
                        return true;
                    }
                }
            } catch (Throwable t) {
                // Any Throwable, including a SocketException from the lookup, is printed and then
                // the method falls through to false.
                t.printStackTrace();
            }
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1766719886879L) {
                System.out.println(cost + "");
            }
            return false;

    }

}
