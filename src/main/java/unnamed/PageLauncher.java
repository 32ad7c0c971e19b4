package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

/**
 * Opens the SDK's own pages: the user agreement, the privacy policy, the feedback and help pages in the SDK's
 * web screen (at the addresses the SDK was started with), the settings in the system's page for the app.
 */
public class PageLauncher {

    public static void openAgreementPage(Context context) {
        openWebPage(context, SdkCore.getConfig() == null ? null : SdkCore.getConfig().getAgreementUrl());
    }

    public static void openPolicyPage(Context context) {
        openWebPage(context, SdkCore.getConfig() == null ? null : SdkCore.getConfig().getPolicyUrl());
    }

    public static void openSettingPage(Context context) {
        NotificationHelper.openAppSettings(context);
    }

    public static void openUserFeedbackPage(Context context) {
        openWebPage(context, SdkCore.getConfig() == null ? null : SdkCore.getConfig().getFeedbackUrl());
    }

    public static void openHelpPage(Context context) {
        openWebPage(context, SdkCore.getConfig() == null ? null : SdkCore.getConfig().getHelpUrl());
    }

    private static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, YGSdkWebActivity.class);
        intent.putExtra(StringCipher.encrypt(""), url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
