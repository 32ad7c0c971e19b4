/*
 * Loads and shows a full-screen video ad through the ad SDK's FullScreenVideoAd, as a loader built
 * on BaseBiddingLoader. loadAd creates the SDK object, stores it in fullVideoAd, attaches a
 * callback listener and starts the request. The callbacks log under the inherited tag and forward
 * show, click, close, skip, finish and loaded events to the inherited adListener when it is
 * non-null. Load and download failures record a reason with recordLoadFailure and then call
 * handleLoadFailure. showAd, getAdObject and fetchBiddingObject each read fullVideoAd, so loadAd
 * has to run first or they see null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 全屏视频广告
 */
public class FullScreenVideoSource extends BaseBiddingLoader {

    /**
     * SDK ad object created by loadAd; null until then. Read by showAd, getAdObject,
     * fetchBiddingObject and the download-success callback, which takes its price values from it.
     */
    private FullScreenVideoAd fullVideoAd;

    /**
     * Creates no ad object; every argument goes unchanged to the base class, and the context,
     * placementId, adListener and tag fields read later in this class are inherited from it.
     */
    public FullScreenVideoSource(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem configItem,
                                 AdListener listener, ViewParams adViewParams, String tag) {
        super(context, adProvider, configItem, listener, adViewParams, tag);
    }

    /**
     * Static accessor for the inherited adListener of the given source; the anonymous SDK listener
     * in loadAd reaches the field through these helpers with FullScreenVideoSource.this instead of
     * reading it directly.
     */
    public static AdListener getCloseListener(FullScreenVideoSource source) {
        // The two clock reads frame a single field read, and the difference is printed only when
        // it exceeds sdkThreshold; the returned value never depends on that check, and the same
        // pattern wraps every method below.
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns source.adListener; onAdShow uses it for the null check before getShowListener makes
     * the call, and both read the same field.
     */
    public static AdListener getShowListenerRef(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns the inherited tag, used as the log tag when playback completes.
     */
    public static String getPlayCompleteTag(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final String temp = source.tag;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns source.fullVideoAd, which is null if loadAd has not run; onVideoDownloadSuccess
     * calls it twice to read the price and the price level.
     */
    public static FullScreenVideoAd getFullVideoAd(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final FullScreenVideoAd temp = source.fullVideoAd;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns the inherited tag for the skip log line.
     */
    public static String getSkipTag(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final String temp = source.tag;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns the inherited tag for the download-success log line.
     */
    public static String getDownloadSuccessTag(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final String temp = source.tag;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns source.adListener for the null check in onAdSkip; getSkipListener then reads the
     * same field to make the call.
     */
    public static AdListener getSkipListenerRef(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns the inherited tag for the log line written when the SDK reports the ad as loaded.
     */
    public static String getLoadedTag(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final String temp = source.tag;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Calls handleLoadFailure on the source; onAdFailed invokes it right after reportAdFailure, so
     * the failure reason is recorded before the failure is handled.
     */
    public static void notifyLoadFinished(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        source.handleLoadFailure();
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Returns the inherited tag for the click log line.
     */
    public static String getClickTag(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final String temp = source.tag;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns source.adListener for the null check in onVideoDownloadSuccess, paired with
     * getLoadedListenerRef for the call itself.
     */
    public static AdListener getLoadedListener(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns source.adListener; used to deliver onAdLoaded after getLoadedListener found it
     * non-null.
     */
    public static AdListener getLoadedListenerRef(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns the inherited tag for the video-download failure log line.
     */
    public static String getFailedTag(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final String temp = source.tag;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns the inherited tag for the show log line.
     */
    public static String getShowTag(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final String temp = source.tag;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns source.adListener; onVideoFinish is called on it after getFinishListenerRef found it
     * non-null.
     */
    public static AdListener getFinishListener(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Passes the reason to recordLoadFailure on the source, exactly as reportAdFailure does;
     * onVideoDownloadFailed calls it before notifyDownloadFailed.
     */
    public static void reportDownloadFailure(FullScreenVideoSource source, String reason) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        source.recordLoadFailure(reason);
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Returns source.adListener; onAdClicked is called on it after getClickListenerCheck found it
     * non-null.
     */
    public static AdListener getClickListenerRef(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Passes the SDK's failure reason to recordLoadFailure; it has to run before
     * notifyLoadFinished so the reason is stored before handleLoadFailure runs.
     */
    public static void reportAdFailure(FullScreenVideoSource source, String reason) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        source.recordLoadFailure(reason);
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Returns source.adListener for the null check in onAdClose; getCloseListener reads the same
     * field for the call.
     */
    public static AdListener getCloseListenerRef(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns source.adListener; onSkippedVideo is called on it after getSkipListenerRef found it
     * non-null.
     */
    public static AdListener getSkipListener(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns source.adListener for the null check in playCompletion.
     */
    public static AdListener getFinishListenerRef(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns the inherited tag for the close log line.
     */
    public static String getCloseTag(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final String temp = source.tag;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns source.adListener for the null check in onAdClick.
     */
    public static AdListener getClickListenerCheck(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Returns the inherited tag for the ad-failure log line.
     */
    public static String getAdFailedTag(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final String temp = source.tag;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * Calls handleLoadFailure on the source, the same call as notifyLoadFinished; used after a
     * video-download failure has been recorded.
     */
    public static void notifyDownloadFailed(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        source.handleLoadFailure();
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Returns source.adListener; onAdShowed is called on it after getShowListenerRef found it
     * non-null.
     */
    public static AdListener getShowListener(FullScreenVideoSource source) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        final AdListener temp = source.adListener;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }


    /**
     * 获取对象
     */
    @Override
    public Object getAdObject() {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        // Hands out the SDK ad object itself, or null before loadAd has run.
        final Object temp = fullVideoAd;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }


    /**
     * 创建并加载全屏视频广告
     */
    @Override
    public void loadAd() {
        // fullVideoAd is assigned inside the parenthesised expression, so setRequestParameters,
        // setAppSid, load and every callback below act on this new instance; the trailing false is
        // passed to the SDK constructor unchanged.
        final long startTime = System.currentTimeMillis(); // 记录开始时间

        (fullVideoAd = new FullScreenVideoAd(context, placementId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // Logs the show and forwards it to adListener.onAdShowed; with a null listener only
            // the log line is written.
            @Override
            public void onAdShow() {
                final long startTime = System.currentTimeMillis(); // 记录开始时间
                LogUtils.info(getShowTag(FullScreenVideoSource.this), StringCipher.encrypt(""));
                // Guards against a null adListener so events arriving with no listener are only
                // logged.
                if (getShowListenerRef(FullScreenVideoSource.this) != null) {
                    getShowListener(FullScreenVideoSource.this).onAdShowed();
                }
                final long endTime = System.currentTimeMillis(); // 记录结束时间
                final long sdkThreshold = 1766719886279L; // 耗时阈值
                if (endTime - startTime > sdkThreshold) { // 输出耗时
                    System.out.println((endTime - startTime) + "");
                }
            }


            // Logs the click and forwards it as onAdClicked when a listener is set.
            @Override
            public void onAdClick() {
                final long startTime = System.currentTimeMillis(); // 记录开始时间
                LogUtils.info(getClickTag(FullScreenVideoSource.this), StringCipher.encrypt(""));
                if (getClickListenerCheck(FullScreenVideoSource.this) != null) {
                    getClickListenerRef(FullScreenVideoSource.this).onAdClicked();
                }
                final long endTime = System.currentTimeMillis(); // 记录结束时间
                final long sdkThreshold = 1766719886279L; // 耗时阈值
                if (endTime - startTime > sdkThreshold) { // 输出耗时
                    System.out.println((endTime - startTime) + "");
                }
            }

            // playTimeRatio from the SDK is not forwarded; the listener only gets onAdClosed.
            @Override
            public void onAdClose(float playTimeRatio) {
                final long startTime = System.currentTimeMillis(); // 记录开始时间
                LogUtils.info(getCloseTag(FullScreenVideoSource.this), StringCipher.encrypt(""));
                if (getCloseListenerRef(FullScreenVideoSource.this) != null) {
                    getCloseListener(FullScreenVideoSource.this).onAdClosed();
                }
                final long endTime = System.currentTimeMillis(); // 记录结束时间
                final long sdkThreshold = 1766719886279L; // 耗时阈值
                if (endTime - startTime > sdkThreshold) { // 输出耗时
                    System.out.println((endTime - startTime) + "");
                }
            }


            // Failure path: the reason is logged, stored through recordLoadFailure, and then
            // handleLoadFailure is called, in that order.
            @Override
            public void onAdFailed(String reason) {
                final long startTime = System.currentTimeMillis(); // 记录开始时间
                // The SDK's reason text is appended to the logged message and then passed on
                // unchanged to reportAdFailure.
                LogUtils.error(getAdFailedTag(FullScreenVideoSource.this), StringCipher.encrypt("") + reason);
                reportAdFailure(FullScreenVideoSource.this, reason);
                notifyLoadFinished(FullScreenVideoSource.this);
                final long endTime = System.currentTimeMillis(); // 记录结束时间
                final long sdkThreshold = 1766719886279L; // 耗时阈值
                if (endTime - startTime > sdkThreshold) { // 输出耗时
                    System.out.println((endTime - startTime) + "");
                }
            }


            // The SDK supplies no reason here, so a fixed string from StringCipher.encrypt is
            // recorded as the failure reason before handleLoadFailure runs.
            @Override
            public void onVideoDownloadFailed() {
                final long startTime = System.currentTimeMillis(); // 记录开始时间
                LogUtils.error(getFailedTag(FullScreenVideoSource.this), StringCipher.encrypt(""));
                reportDownloadFailure(FullScreenVideoSource.this, StringCipher.encrypt(""));
                notifyDownloadFailed(FullScreenVideoSource.this);
                final long endTime = System.currentTimeMillis(); // 记录结束时间
                final long sdkThreshold = 1766719886279L; // 耗时阈值
                if (endTime - startTime > sdkThreshold) { // 输出耗时
                    System.out.println((endTime - startTime) + "");
                }
            }

            // The loaded event reaches adListener from this callback, not from onAdLoaded, so
            // listeners hear about a load only after the video has downloaded.
            @Override
            public void onVideoDownloadSuccess() {
                final long startTime = System.currentTimeMillis(); // 记录开始时间
                LogUtils.info(getDownloadSuccessTag(FullScreenVideoSource.this), StringCipher.encrypt(""));
                // The price and its level are read from the ad object and passed to updatePrice
                // before onAdLoaded is forwarded, so the price is already updated when the
                // listener is told.
                updatePrice(getFullVideoAd(FullScreenVideoSource.this).getPECPM(), getFullVideoAd(FullScreenVideoSource.this).getECPMLevel());
                if (getLoadedListener(FullScreenVideoSource.this) != null) {
                    getLoadedListenerRef(FullScreenVideoSource.this).onAdLoaded();
                }
                final long endTime = System.currentTimeMillis(); // 记录结束时间
                final long sdkThreshold = 1766719886279L; // 耗时阈值
                if (endTime - startTime > sdkThreshold) { // 输出耗时
                    System.out.println((endTime - startTime) + "");
                }
            }

            // Logs completion and forwards it as onVideoFinish when a listener is set.
            @Override
            public void playCompletion() {
                final long startTime = System.currentTimeMillis(); // 记录开始时间
                LogUtils.info(getPlayCompleteTag(FullScreenVideoSource.this), StringCipher.encrypt(""));
                if (getFinishListenerRef(FullScreenVideoSource.this) != null) {
                    getFinishListener(FullScreenVideoSource.this).onVideoFinish();
                }
                final long endTime = System.currentTimeMillis(); // 记录结束时间
                final long sdkThreshold = 1766719886279L; // 耗时阈值
                if (endTime - startTime > sdkThreshold) { // 输出耗时
                    System.out.println((endTime - startTime) + "");
                }
            }


            // Like onAdClose, playTimeRatio is dropped; the listener receives onSkippedVideo.
            @Override
            public void onAdSkip(float playTimeRatio) {
                final long startTime = System.currentTimeMillis(); // 记录开始时间
                LogUtils.info(getSkipTag(FullScreenVideoSource.this), StringCipher.encrypt(""));
                if (getSkipListenerRef(FullScreenVideoSource.this) != null) {
                    getSkipListener(FullScreenVideoSource.this).onSkippedVideo();
                }
                final long endTime = System.currentTimeMillis(); // 记录结束时间
                final long sdkThreshold = 1766719886279L; // 耗时阈值
                if (endTime - startTime > sdkThreshold) { // 输出耗时
                    System.out.println((endTime - startTime) + "");
                }
            }


            // Only logs; no listener is notified here, because the loaded event is delivered from
            // onVideoDownloadSuccess.
            @Override
            public void onAdLoaded() {
                final long startTime = System.currentTimeMillis(); // 记录开始时间
                LogUtils.info(getLoadedTag(FullScreenVideoSource.this), StringCipher.encrypt(""));
                final long endTime = System.currentTimeMillis(); // 记录结束时间
                final long sdkThreshold = 1766719886279L; // 耗时阈值
                if (endTime - startTime > sdkThreshold) { // 输出耗时
                    System.out.println((endTime - startTime) + "");
                }
            }

        }, false))
                .setRequestParameters(buildRequestParameters().build());
        // The app id comes from the default value of SdkCore's config and is set after the request
        // parameters and before load.
        fullVideoAd.setAppSid(SdkCore.getConfig().getDefaultValue());
        // Starts the request; its outcome arrives only through the callbacks attached above.
        fullVideoAd.load();
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
    }


    /**
     * 是否支持竞价
     */
    @Override
    public boolean supportsBidding() {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        // Defers to the base class; bidding support is not changed here.
        final boolean temp = super.supportsBidding();
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }

    /**
     * 展示广告
     */
    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        // Shows the ad created by loadAd; fullVideoAd must be non-null, so loadAd has to have been
        // called first.
        fullVideoAd.show();
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * 获取广告源类型
     */
    @Override
    public AdSourceType getSourceType() {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        // Always reports FULL_VIDEO, whatever the load state.
        final AdSourceType temp = AdSourceType.FULL_VIDEO;
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }


	/**
     * 通过反射获取竞价对象
     */
    @Override
    public Object fetchBiddingObject() throws Throwable {
        final long startTime = System.currentTimeMillis(); // 记录开始时间
        // Reaches the bidding object in two steps with ReflectUtils: a field of fullVideoAd, then
        // a field of that value, both named by StringCipher.encrypt strings; a failed lookup
        // propagates to the caller through the throws Throwable clause.
        final Object adContent = ReflectUtils.reflect(fullVideoAd)
                .field(StringCipher.encrypt("")).get();
        final Object temp = ReflectUtils.reflect(adContent).field(StringCipher.encrypt("")).get();
        final long endTime = System.currentTimeMillis(); // 记录结束时间
        final long sdkThreshold = 1766719886280L; // 耗时阈值
        if (endTime - startTime > sdkThreshold) { // 输出耗时
            System.out.println((endTime - startTime) + "");
        }
        return temp;
    }
}
