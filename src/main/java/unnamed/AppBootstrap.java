package unnamed;

import android.app.Application;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

/** The SDK's full start: the facade's settings are taken, then the caller is told whether the SDK may be used. */
public class AppBootstrap {
    private static AdSourceSettings startSettings;

    /** Whether the start's settings turned the ads' risk management (reward-video limits) on. */
    public static boolean isEnabled() {
        return startSettings != null && startSettings.isEnableAidRiskManagement();
    }

    /** Whether the position is one of the reward-video positions the server put under the risk limits. */
    public static boolean isInWhitelist(String positionId) {
        try {
            JSONArray positions = new JSONArray(new PreferenceStore(SdkCore.getApplication(), "SceneAdExt_SP")
                    .getString("ext_reward_video_ad_position_array"));
            for (int i = 0; i < positions.length(); i++) {
                if (String.valueOf(positions.get(i)).equals(positionId)) {
                    return true;
                }
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    /** The user's risk info (JSON text) the risk query stored last. */
    public static String readStoredId(Context context) {
        return new PreferenceStore(context, "SceneAdExt_SP").getString("ext_user_risk_info");
    }

    public static void setupDeviceCheckSimple(Application application, AdSourceSettings settings, DeviceStateCallback callback) {
        startSettings = settings;
        DebugConfig.startSdk(application, settings);
        ReportScheduler.init();
        callback.onDeviceStateResult(DebugConfig.isInitialized(), 0, "");
    }

    /** The preference key of the day's reward-video count; the indicator query clears it on a new day. */
    public static String getTimestamp() {
        return "ext_reward_video_count";
    }
}
