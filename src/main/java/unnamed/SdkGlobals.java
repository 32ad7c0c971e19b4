/*
 * Process-wide static holder for the SDK's application context, manager, init time, debug switch,
 * registries, channel, flavor and error messages. init stores the context and builds the
 * SdkManager from it and the given config. The other accessors return the static fields, and the
 * ReportManager is created lazily on first request from the stored context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 业务全局配置
 */
public final class SdkGlobals {

    public static int getInitState() {
        return initState;
    }

    private static volatile int initState;// 初始化状态

    /**
     * SDK 初始化
     */
    public static void init(Context context, SdkConfig4 sdkConfig) {
        // Calling init again replaces the context and the SdkManager and resets the init time.
        initTimeMs = System.currentTimeMillis();
        appContext = context;
        sdkManager = new SdkManager(appContext, sdkConfig);
    }


    @SuppressLint("StaticFieldLeak") private static SdkManager sdkManager;
    /**
     * 全局 applicationContext
     */
    private static Context appContext;
    /**
     * 初始化时间
     */
    private static long initTimeMs = 0;
    /**
     * 调试开关
     */
    private static boolean debugEnabled = false;
    private static ServiceRegistry resourceCache = new ServiceRegistry();
    private static ApmConfig registry = new ApmConfig();
    // 渠道名称
    private static volatile String channelName;
    // 上报统计
    private static ReportManager reportManager = null;
    // 市场的标签
    private static String flavor = "default";
    // 错误信息
    private static volatile ConcurrentHashMap<Integer, String> errorMessages;

    public static Context getAppContext() {
        return appContext;
    }

    public static long getInitTimeMs() {
        return initTimeMs;
    }


    public static SdkManager getSdkManager() {
        return sdkManager;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static ServiceRegistry getResourceCache() {
        return resourceCache;
    }

    public static ApmConfig getRegistry() {
        return registry;
    }

    public static String getChannelName() {
        return channelName;
    }


    public static ReportManager getReportManager() {
        // Checked once without and once with the class lock, so concurrent first callers build
        // only one ReportManager, using whatever appContext init has stored by then.
        if (reportManager == null) {
            synchronized (SdkGlobals.class) {
                if (reportManager == null) {
                    reportManager = new ReportManager(appContext);
                }
            }
        }
        return reportManager;
    }

    public static String getFlavor() {
        return flavor;
    }



    public static ConcurrentHashMap<Integer, String> getErrorMessages() {
        return errorMessages;
    }// 错误信息
}
