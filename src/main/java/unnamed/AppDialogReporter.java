/*
 * Shows the ad SDK's open-or-install app dialog, routes the outcome to an ApkActionHandler and
 * records a stat event for each step. showDialog stores the SDK's return code in the shared static
 * lastResult and reports it at once. A later button click calls confirm or cancel, which read
 * lastResult to choose INSTALL when it is 1 and OPEN otherwise. Each report carries that kind code
 * and a trigger: 0 for confirm, 1 for cancel and -100 for the initial show.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDialogReporter {

    /**
     * Starts at -100, so confirm or cancel before any showDialog takes the OPEN branch. It is
     * shared by all handlers, so a second dialog overwrites the first one's result.
     */
    private static int lastResult = -100;

    public static void cancel(ApkActionHandler handler) {
        long l = System.currentTimeMillis();
        handleCancel(handler);
        if (System.currentTimeMillis() - l > 1766719887907L) {
            System.out.println((System.currentTimeMillis() - l) + "");
        }
    }

    private static void handleConfirm(ApkActionHandler handler) {
        long l = System.currentTimeMillis();
        if (lastResult == 1) {
            handler.onConfirm(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 0);
        } else {
            handler.onConfirm(GdtApkType.Type.OPEN);
            reportDialogResult(2, 0);
        }
        if (System.currentTimeMillis() - l > 1766719887907L) {
            System.out.println((System.currentTimeMillis() - l) + "");
        }
    }

    private static void handleCancel(ApkActionHandler handler) {
        long l = System.currentTimeMillis();
        if (lastResult == 1) {
            handler.onCancel(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 1);
        } else {
            handler.onCancel(GdtApkType.Type.OPEN);
            reportDialogResult(2, 1);
        }
        if (System.currentTimeMillis() - l > 1766719887907L) {
            System.out.println((System.currentTimeMillis() - l) + "");
        }
    }

    public static void confirm(ApkActionHandler handler) {
        long l = System.currentTimeMillis();
        handleConfirm(handler);
        if (System.currentTimeMillis() - l > 1766719887907L) {
            System.out.println((System.currentTimeMillis() - l) + "");
        }
    }

    public static void showDialog(ApkActionHandler handler) {
        long l = System.currentTimeMillis();
        // Button 1 counts as confirm; every other button value, including unexpected ones, is
        // treated as cancel.
        lastResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long l = System.currentTimeMillis();
                if (i == 1) {
                    AppDialogReporter.confirm(handler);
                } else {
                    AppDialogReporter.cancel(handler);
                }
                if (System.currentTimeMillis() - l > 1766719887906L) {
                    System.out.println((System.currentTimeMillis() - l) + "");
                }
            }
        });
        switch (lastResult) {
            case 1:
                reportDialogResult(1, -100);
                break;
            case 2:
                reportDialogResult(2, -100);
                break;
            // A result of 0 ends the flow at once by cancelling with NO_APP. Codes other than 0, 1
            // and 2 neither notify the handler nor report anything.
            case 0:
                handler.onCancel(GdtApkType.Type.NO_APP);
                reportDialogResult(0, -100);
                break;
            default:
                break;
        }
        if (System.currentTimeMillis() - l > 1766719887907L) {
            System.out.println((System.currentTimeMillis() - l) + "");
        }
    }

    /**
     * Builds a JSON object whose two keys hold the kind and trigger, and records it through
     * StatEventReporter. A JSONException is only printed, so a failed report never reaches the
     * caller.
     */
    private static void reportDialogResult(int value, int trigger) {
        long l = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringCipher.encrypt(""), value);
            jsonObject.put(StringCipher.encrypt(""), trigger);
            StatEventReporter.getInstance(SdkCore.getApplication()).recordEvent(StringCipher.encrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - l > 1766719887907L) {
            System.out.println((System.currentTimeMillis() - l) + "");
        }
    }
}
