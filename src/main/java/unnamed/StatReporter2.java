/*
 * Writes diagnostic log lines about ad requests, placements, user login, privacy consent, session
 * settings, load results and error codes, but only while SdkCore.isTestMode() is true; every
 * public method returns before logging when it is false. Each method builds its text from
 * StringCipher.encrypt fragments plus runtime values and sends it to LogUtils.info or
 * LogUtils.error, with error used for states the code treats as problems. The only shared state is
 * reportedIds, which reportAdOnce uses to log each placement at most once. reportSessionInfo reads
 * the global SdkCore config and device data, and also schedules two delayed background checks that
 * log on their own later.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

public class StatReporter2 {

    // placements already logged by reportAdOnce
    public static HashSet<String> reportedIds;

    /**
     * Logs the placement, plus the error's code and message when adError is non-null.
     */
    public static void reportAdRequest(String placement, AdError2 adError) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        LogUtils.info(StringCipher.encrypt(""),
                StringCipher.encrypt("")
                        + placement
                        + StringCipher.encrypt("")
                        + (adError != null ? StringCipher.encrypt("") + adError.getCode()
                        + StringCipher.encrypt("") + adError.getMessage() : ""));
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Logs the result for a placement only the first time that placement is seen; later calls for
     * the same placement return silently.
     */
    public static void reportAdOnce(AdProvider adProvider) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        // The set is created before the null check on adProvider, so even a call with a null
        // provider leaves reportedIds non-null.
        if (reportedIds == null) {
            reportedIds = new HashSet<>();
        }
        if (adProvider == null) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        // HashSet accepts null, so a provider whose placement is null is also recorded and logged
        // only once.
        if (reportedIds.contains(adProvider.getPlacement())) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        // The placement is marked as reported before the lookup and the log call, so if either of
        // them throws, later calls still skip this placement.
        reportedIds.add(adProvider.getPlacement());
        // The cached result's placement is logged when ResultBundle has an entry; otherwise the
        // provider's own error message is logged in its place.
        ResultBundle.ResultData resultData = ResultBundle.getInstance(adProvider.getPlacement());
        LogUtils.info(StringCipher.encrypt(""),
                StringCipher.encrypt("")
                        + adProvider.getPlacement()
                        + StringCipher.encrypt("")
                        + (resultData != null ? resultData.getPlacement() : adProvider.getErrorMessage()));
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * A logged-in state is logged as info with the user id read from the SDK cache store; a
     * logged-out state is logged as an error with fixed text only.
     */
    public static void reportUserState(boolean isLogin) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        if (isLogin) {
            LogUtils.info(StringCipher.encrypt(""),
                    StringCipher.encrypt("") + SdkCore.getCacheStore().getUserId());
        } else {
            LogUtils.error(StringCipher.encrypt(""),
                    StringCipher.encrypt(""));
        }
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Treats the configuration as fine when status is true or privacy has been agreed, and logs an
     * error only when both are false.
     */
    public static void reportConfigState(boolean status) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Because || short-circuits, PrivacyManager is queried only when status is false.
        if (status
                || PrivacyManager.getInstance()
                .getPrivacyAgreed()) {
            LogUtils.info(StringCipher.encrypt(""),
                    StringCipher.encrypt(""));
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        LogUtils.error(StringCipher.encrypt(""),
                StringCipher.encrypt(""));
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Logs a series of session lines from config and the global SdkCore state, then schedules two
     * delayed checks; a null config returns before anything is logged or scheduled.
     */
    public static void reportSessionInfo(AdConfig5 config) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        if (config == null) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        LogUtils.info(StringCipher.encrypt(""),
                StringCipher.encrypt(""));
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(StringCipher.encrypt(""));
        nameBuilder.append(StringCipher.encrypt(config.getMode() == 1 ? ""
                : ""));
        nameBuilder.append(StringCipher.encrypt(config.isDebug() ? ""
                : ""));
        // Only mode 1 together with debug off goes to info; any other mix gets one more fragment
        // appended and goes to error.
        if (config.getMode() == 1 && !config.isDebug()) {
            LogUtils.info(StringCipher.encrypt(""), nameBuilder.toString());
        } else {
            nameBuilder.append(StringCipher.encrypt(""));
            LogUtils.error(StringCipher.encrypt(""),
                    nameBuilder.toString());
        }
        String version = SdkCore.getSdkVersion();
        StringBuilder verBuilder = new StringBuilder();
        verBuilder.append(StringCipher.encrypt(""));
        verBuilder.append(config.getVersionName());
        verBuilder.append(StringCipher.encrypt(""));
        verBuilder.append(version);
        // The SDK version is compared against a fixed ciphered text, and a suffix fragment is
        // appended only when they differ.
        verBuilder.append(StringCipher.encrypt("")
                .equals(version) ? "" : StringCipher.encrypt(""));
        LogUtils.info(StringCipher.encrypt(""),
                verBuilder.toString());
        StringBuilder adBuilder = new StringBuilder();
        adBuilder.append(StringCipher.encrypt(""));
        adBuilder.append(StringCipher.encrypt(config.isLogEnabled() ? ""
                : ""));
        LogUtils.info(StringCipher.encrypt(""),
                adBuilder.toString());
        // getChannelId must return non-null here, since equals is called on it directly; a
        // mismatch logs both ids as an error, a match logs the channel id as info.
        String channelId = SdkCore.getChannelId(SdkCore.getApplication());
        String androidId = DeviceInfo2.getAndroidId(SdkCore.getApplication());
        if (!channelId.equals(androidId)) {
            String confBuilder = StringCipher.encrypt("")
                    + channelId
                    + StringCipher.encrypt("")
                    + androidId
                    + StringCipher.encrypt("");
            LogUtils.error(StringCipher.encrypt(""), confBuilder);
        } else {
            String confBuilder = StringCipher.encrypt("")
                    + channelId;
            LogUtils.info(StringCipher.encrypt(""), confBuilder);
        }
        // Items come from SdkCore.getConfig(), not from the config argument. Each item is followed
        // by a separator fragment, so items {"a","b"} give "a", sep, "b", sep, with a trailing
        // separator.
        if (SdkCore.getConfig().getItems() != null && SdkCore.getConfig().getItems().length > 0) {
            StringBuilder connectBuilder = new StringBuilder();
            for (String s : SdkCore.getConfig().getItems()) {
                connectBuilder.append(s).append(StringCipher.encrypt(""));
            }
            String confBuilder = StringCipher.encrypt("") + connectBuilder.toString();
            LogUtils.info(StringCipher.encrypt(""), confBuilder);
        }
        // Five seconds later on a background thread, logs an error if check item 0 has not passed;
        // the task does not recheck test mode when it runs.
        TaskRunner.postBackgroundDelayed(() -> {
            long count5s = System.currentTimeMillis();
            if (!StandardChecker.isItemPassed(0)) {
                LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt(""));
            }
            long cost5S = System.currentTimeMillis() - count5s;
            if (cost5S > 1766719889057L) {
                System.out.println(cost5S + "");
            }
        }, 5 * 1000L);
        // Sixty seconds later, logs an error if the preload manager still reports that it is not
        // initialized.
        TaskRunner.postBackgroundDelayed(() -> {
            long count60s1 = System.currentTimeMillis();
            if (!PreLoadManager.getInstance().isInitialized()) {
                LogUtils.error(StringCipher.encrypt(""), StringCipher.encrypt(""));
            }
            long cost60S1 = System.currentTimeMillis() - count60s1;
            if (cost60S1 > 1766719889057L) {
                System.out.println(cost60S1 + "");
            }
        }, 60 * 1000L);
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Logs the message and the item's fields as two separate lines; either one is skipped when
     * empty or null, so a call with both missing logs nothing.
     */
    public static void reportErrorDetail(ConfigItem item, String message) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so neither produces a message line.
        if (!TextUtils.isEmpty(message)) {
            String confBuilder = StringCipher.encrypt("")
                    + message;
            LogUtils.info(StringCipher.encrypt(""), confBuilder);
        }
        if (item != null) {
            // Null fields of item are concatenated as the text "null" instead of failing.
            String confBuilder = StringCipher.encrypt("")
                    + item.statusCode
                    + StringCipher.encrypt("")
                    + item.installChannel
                    + StringCipher.encrypt("")
                    + item.extras
                    + StringCipher.encrypt("")
                    + item.name;
            LogUtils.info(StringCipher.encrypt(""), confBuilder);
        }
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Adds an extra text for six specific error codes, then picks the log level from the flags:
     * isLoad wins over isCondition, giving error when loading, info when only the condition holds,
     * and error when neither holds.
     */
    public static void reportResult(int errorCode, String message, boolean isLoad, boolean isCondition) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Any code outside 5, 6, 7, 10, 10029 and 10030 leaves str empty, so only the code number
        // and message are logged.
        String str = "";
        if (5 == errorCode) {
            str = StringCipher.encrypt("");
        } else if (6 == errorCode) {
            str = StringCipher.encrypt("");
        } else if (7 == errorCode) {
            str = StringCipher.encrypt("");
        } else if (10 == errorCode) {
            str = StringCipher.encrypt("");
        } else if (10029 == errorCode) {
            str = StringCipher.encrypt("");
        } else if (10030 == errorCode) {
            str = StringCipher.encrypt("");
        }
        // For example, errorCode 7 with isLoad false and isCondition true takes the info branch
        // with code 7's extra text.
        if (isLoad) {
            String confBuilder = StringCipher.encrypt("")
                    + errorCode
                    + str
                    + StringCipher.encrypt("")
                    + message
                    + StringCipher.encrypt("");
            LogUtils.error(StringCipher.encrypt(""), confBuilder);
        } else if (isCondition) {
            String connectBuilder2 = StringCipher.encrypt("")
                    + errorCode
                    + str
                    + StringCipher.encrypt("")
                    + message
                    + StringCipher.encrypt("");
            LogUtils.info(StringCipher.encrypt(""), connectBuilder2);
        } else {
            String connectBuilder3 = StringCipher.encrypt("")
                    + errorCode
                    + str
                    + StringCipher.encrypt("")
                    + message
                    + StringCipher.encrypt("");
            LogUtils.error(StringCipher.encrypt(""), connectBuilder3);
        }
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Logs the placement between two fixed fragments; a null placement prints as "null".
     */
    public static void reportEvent(String placement) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        String confBuilder = StringCipher.encrypt("")
                + placement
                + StringCipher.encrypt("");
        LogUtils.info(StringCipher.encrypt(""), confBuilder);
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The same message is logged as info when status is true and as error when it is false, each
     * wrapped in its own fragments.
     */
    public static void reportStatus(String message, boolean status) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        if (status) {
            String verBuilder6 = StringCipher.encrypt("")
                    + message
                    + StringCipher.encrypt("");
            LogUtils.info(StringCipher.encrypt(""), verBuilder6);
        } else {
            String adBuilder6 = StringCipher.encrypt("")
                    + message
                    + StringCipher.encrypt("");
            LogUtils.error(StringCipher.encrypt(""), adBuilder6);
        }
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Logs the message between fixed fragments at info level; a null message prints as "null".
     */
    public static void reportMessage(String message) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        String confBuilder = StringCipher.encrypt("")
                + message
                + StringCipher.encrypt("");
        LogUtils.info(StringCipher.encrypt(""), confBuilder);
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The ad source name is appended only when both result and its ad source are non-null;
     * otherwise the line ends after the loader text.
     */
    public static void reportLoad(String loader, AdLoader result) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        String connectBuilder4 = StringCipher.encrypt("")
                + loader
                + StringCipher.encrypt("")
                + (result != null && result.getAdSource() != null
                ? StringCipher.encrypt("")
                + result.getAdSource().getSourceName()
                : "");
        LogUtils.info(StringCipher.encrypt(""), connectBuilder4);
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Builds one info line from the placement, the strategy id of its position config when
     * AdConfigCache finds one, the message, and a hint chosen by the message's content.
     */
    public static void reportPosition(String placement, String message) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        String connectBuilder5 = StringCipher.encrypt("")
                + placement
                + StringCipher.encrypt("");
        PositionConfigBean positionConfig = AdConfigCache.findPositionConfig(placement);
        // With no position config for the placement, the strategy id part is left out entirely.
        if (positionConfig != null) {
            connectBuilder5 += StringCipher.encrypt("")
                    + positionConfig.getStgId();
        }
        connectBuilder5 += StringCipher.encrypt("")
                + message;
        // append a hint depending on which known text the message contains
        if (message.contains(StringCipher.encrypt(""))) {
            connectBuilder5 += StringCipher.encrypt("");
        } else if (message.contains(StringCipher.encrypt(""))
                || message.contains(StringCipher.encrypt(""))
                || message.contains(StringCipher.encrypt(""))) {
            connectBuilder5 += StringCipher.encrypt("");
        } else if (message.contains(StringCipher.encrypt(""))
                || message.contains(StringCipher.encrypt(""))) {
            connectBuilder5 += StringCipher.encrypt("");
        } else if (message.contains(StringCipher.encrypt(""))) {
            connectBuilder5 += StringCipher.encrypt("");
        }
        LogUtils.info(StringCipher.encrypt(""), connectBuilder5);
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Logs the code and message, plus a suffix chosen for codes 183002 and 183004; all other codes
     * get an empty suffix.
     */
    public static void reportErrorCode(int errorCode, String errorMsg) {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        String connectBuilder7 = "";
        if (errorCode == 183002) {
            StringBuilder comBuilder = new StringBuilder();
            comBuilder.append(StringCipher.encrypt(""));
            // For 183002 the middle fragment depends on the global SdkCore config mode being 1,
            // not on anything passed in.
            comBuilder.append(StringCipher.encrypt(SdkCore.getConfig()
                    .getMode() == 1 ? ""
                    : ""));
            comBuilder.append(StringCipher.encrypt(""));
            connectBuilder7 = comBuilder.toString();
        } else if (errorCode == 183004) {
            connectBuilder7 = StringCipher.encrypt("");
        }
        String comBuilder2 = StringCipher.encrypt("")
                + errorCode
                + StringCipher.encrypt("")
                + errorMsg
                + connectBuilder7;
        LogUtils.info(StringCipher.encrypt(""), comBuilder2);
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Logs one fixed info line and takes no input.
     */
    public static void reportStart() {
        long count = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long cost = System.currentTimeMillis() - count;
            if (cost > 1766719889057L) {
                System.out.println(cost + "");
            }
            return;
        }
        String connectBuilder8 = StringCipher.encrypt("");
        LogUtils.info(StringCipher.encrypt(""), connectBuilder8);
        long cost = System.currentTimeMillis() - count;
        if (cost > 1766719889057L) {
            System.out.println(cost + "");
        }
    }

    /** In test mode, logs that the order was paid. */
    public static void reportPaySuccess(String orderId) {
        if (!SdkCore.isTestMode()) {
            return;
        }
        // The order id is appended as given, so a null id prints as "null".
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + orderId);
    }
}
