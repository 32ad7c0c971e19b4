package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.ali.AliLoginResult;
import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.convert.Convert;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.SortedSet;

/** The name the SDK facade and the loaders give to {@link SdkCore}. */
public class DebugConfig extends SdkCore {
    private static WxCallback wxCallback;

    /** Told the code a web (WeChat) authorisation ended with. */
    public interface WxCallback {
        void onResult(String resultCode);
    }

    /** The device ids the facade reports as MDID info: udid, oaid, vaid, aaid, device id, cdid. */
    public static class CacheStore extends SdkCore.CacheStore {
        public String name;
        public String url;
        public String author;
        public String path;
        public String version;
        public String title;
    }

    /**
     * Starts the SDK with the facade's settings, each under the config member its readers use: the Kuaishou
     * source reads appId, appSecret (its app key) and webAppKey; the CSJ source feedbackUrl (its app id); both
     * extraB (the app name); the Baidu loaders baiduAppSid; the WeChat client wxAppId; the core the rest.
     */
    public static void startSdk(Application app, AdSourceSettings sdkSettings) {
        AdConfig5 config = AdConfig5.builder().channel(sdkSettings.getChannel()).appVersion(sdkSettings.getAppVersion())
                .packageName(sdkSettings.getAppPackageName()).agreementUrl(sdkSettings.getAgreementPageUrl())
                .policyUrl(sdkSettings.getPolicyPageUrl()).testMode(sdkSettings.isTestMode())
                .appSecret(sdkSettings.getKuaiShouAppKey()).feedbackUrl(sdkSettings.getCsjAppId())
                .extraB(sdkSettings.getAppName()).build();
        config.setStartValues(sdkSettings.getKuaiShouAppId(), sdkSettings.getKuaiShouAppWebKey(),
                sdkSettings.getBaiduAppId(), sdkSettings.getWxAppId(), sdkSettings.isDebug());
        startSdk(app, config);
    }

    /** The SDK's version name. */
    public static String getDefaultValue() {
        return getSdkVersion();
    }

    public static boolean isTestEnvironment() {
        return isTestMode();
    }

    /** The signed-in account's id, 0 when no one is signed in. */
    public static int getUserNum() {
        LoginApi api = ModuleRegistry.getInstance(LoginApi.class);
        UserInfo info = api == null ? null : api.getUserInfo();
        return info == null ? 0 : (int) info.getUserId();
    }

    public static CacheStore getCacheStore() {
        CacheStore store = new CacheStore();
        store.url = SdkCore.getCacheStore().getStoredOaid();
        store.version = getChannelId(getApplication());
        return store;
    }

    public static void setWxCallback(WxCallback callback) {
        wxCallback = callback;
    }

    public static JSONObject buildDeviceInfo() {
        return JsonUtils2.buildDeviceInfo(getApplication());
    }

    public static String buildSignedPayload(Context context) {
        return Convert.encodeSigned(JsonUtils2.buildDeviceInfo(context));
    }

    /** The request body (JSON text) with the request signature added, as text. */
    public static String signRequest(String data) {
        try {
            JSONObject body = new JSONObject(data);
            RequestSigner.sign(body);
            return body.toString();
        } catch (JSONException e) {
            return data;
        }
    }

    /** The prefix of the distinct id (the statistics user id) for a product: the product id. */
    public static String transformText(String prdId) {
        return prdId;
    }

    /** Reports that a content (an ad position's content) was shown. */
    public static void uploadLog(String posId, String posName, String sourceId, String placeId) {
        try {
            EventTracker.getInstance().trackEventWithData(posName, new JSONObject().put("pos_id", posId)
                    .put("source_id", sourceId).put("place_id", placeId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Opens the debug tools' page. */
    public static void onActivityResumed(Activity activity) {
        DebugToolManager.getInstance(activity).open();
    }

    /** Opens the page that tells how to cancel the account (the SDK's help page). */
    public static void openPayPage(Activity activity) {
        PageLauncher.openHelpPage(activity);
    }

    /** Whether the app is signed with the certificate whose digest is given. */
    public static boolean isPackageInstalled(String signatureMd5) {
        Application app = getApplication();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature signature : info.signatures) {
                    StringBuilder sha = new StringBuilder();
                    for (byte b : MessageDigest.getInstance("SHA1").digest(signature.toByteArray())) {
                        sha.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
                    }
                    if (Convert.md5(sha.toString()).equals(signatureMd5)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return false;
        }
        return false;
    }

    public static boolean isMainProcess(Context context) {
        return ProcessHelper.isMainProcess(context);
    }

    /** Alipay sign-in (no account switch); told success with the Alipay user id, or failure with the message. */
    public static void loginAliDefault(Activity activity, ResultCallback7 callback) {
        ModuleRegistry.getInstance(AliLoginService.class).login(activity, false, new IAliCallback() {
            @Override
            public void onLoginSuccessful(AliLoginResult result) {
                callback.onResult(true, result.getAliUserId());
            }

            @Override
            public void onLoginFailure(String message) {
                callback.onResult(false, message);
            }
        });
    }

    /** Goes on once the user's privacy agreement is on record (asks for it when it is not). */
    public static void showAd(Activity activity, AgreementCallback callback) {
        PrivacyManager.getInstance().ensurePrivacyAgreed(activity, callback);
    }

    /** Reports an SDK behaviour (a code and its value) the app triggers, as AttributionManager reports such events. */
    public static void reportError(int code, String value) {
        AttributionManager.getInstance().reportEvent(code, value);
    }

    public static boolean openWebPage(Context context, String json) {
        return new WebLaunchHandler().openWebPage(context, json);
    }

    /** Asks for the install's attribution (after the delay in minutes) and tells it to the listener. */
    public static void setAdListener(int delay, AttributionListener listener) {
        AttributionManager.getInstance().getAttribution(delay, listener);
    }

    /** Checks whether the app may still be used (account cancelled or blocked) and tells the listener. */
    public static void registerCallback(Activity activity, AppStatusListener listener) {
        AppStatusGate.getInstance().checkAppStatus(listener);
    }

    /** Asks for the privacy agreement when none is on record (no policy-version check exists in the program). */
    public static void bindAdActivity(Activity activity) {
        PrivacyManager.getInstance().ensurePrivacyAgreed(activity, new AgreementCallback() {
            @Override
            public void callbackAction(int type) {
            }

            @Override
            public void doAfterAgreed() {
            }
        });
    }

    /** Preloads the ad networks' SDKs that start early. */
    public static void startBackgroundTask() {
        AdConfigRegistry.getInstance().preloadAll();
    }

    /** Starts the SDK of the ad network whose source type is given; tells the callback the result. */
    public static void registerListener(int sourceType, ResultCallback7 callback) {
        for (AdProvider provider : AdConfigRegistry.getInstance().getProviders()) {
            if (provider.getAdType() == sourceType) {
                AdConfigRegistry.getInstance().loadAdWithCallback(provider.getSourceName(), callback);
            }
        }
    }

    /** Tells the listener how many cached ads are usable now, the longest they stay so (minutes) and when. */
    public static void bindAdCacheMonitor(LifecycleOwner owner, AdCacheListener listener) {
        int count = 0;
        long remaining = 0;
        for (SortedSet<AdLoaderEntry> entries : getAdConfig().getAllLoaderSets()) {
            for (AdLoaderEntry entry : entries) {
                if (entry.loader != null && !entry.isExpired() && entry.loader.isReady() && !entry.loader.isShowing()) {
                    count++;
                    remaining = Math.max(remaining, entry.getRemainingMillis());
                }
            }
        }
        listener.onUsableAdCaCheNotify(count, remaining / 60000.0, System.currentTimeMillis());
    }

    /** The ad cache pool. */
    public static AdLoaderPool getAdConfig() {
        return AdLoaderPool.getInstance();
    }
}
