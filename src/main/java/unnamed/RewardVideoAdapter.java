/*
 * Wraps a RewardVideoAD from the com.qq.e SDK so it works as a RewardVideoAdSource. onBidFinished
 * builds an anonymous RewardVideoADListener and starts the load. The SDK callbacks then update the
 * shared loadReported and loaded flags and the inherited statistics object, and they forward
 * events to the single inherited listener. showAd refuses to show twice, registers positionKey and
 * extraKeys with AdActivityTracker, and then calls showAD; onADShow or onError later removes that
 * key. onBidFinished must run before showAd, onBidReady or onPricingFailed, because until then
 * rewardVideoAd is null and those methods do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通 广告平台的【激励视频广告】适配器
 */
public class RewardVideoAdapter extends RewardVideoAdSource {

    /**
     * 是否已处理过加载成功回调
     */
    private boolean loadReported = false;

    /**
     * 广点通广告对象
     */
    private RewardVideoAD rewardVideoAd;

    /**
     * 是否已触发展示
     */
    private boolean showStarted = false;

    /**
     * 本次请求的 key
     */
    private String positionKey;

    /**
     * 展示过滤使用的 key 列表
     */
    private ArrayList<String> extraKeys;

    /**
     * 构造方法
     *
     * @param context         上下文
     * @param provider        广告提供商
     * @param configItem      广告位的广告平台配置
     * @param listener        广告状态监听器
     * @param viewParams      广告控件渲染参数
     * @param positionAdUnlId 广告位的广告代码位
     */
    public RewardVideoAdapter(
            Context context,
            AdProvider provider,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            ViewParams viewParams,
            String positionAdUnlId
    ) {
        super(context, provider, configItem, listener, viewParams, positionAdUnlId);

        // The key joins a StringCipher prefix, the position type and this object's hashCode().
        // Adapters that share a position type can therefore register separate entries with
        // AdActivityTracker. The key is added in showAd and removed in onADShow or in the
        // show-error branch of onError.
        positionKey = StringCipher.encrypt("") + configItem.getAdPositionType() + hashCode();
        // Built once per adapter with four StringCipher entries, and handed together with
        // positionKey to putActivityFilter each time showAd gets past its guards.
        extraKeys = new ArrayList<>();
        extraKeys.add(StringCipher.encrypt(""));
        extraKeys.add(StringCipher.encrypt(""));
        extraKeys.add(StringCipher.encrypt(""));
        extraKeys.add(StringCipher.encrypt(""));
    }

    /**
     * 创建激励视频广告并开始加载
     */
    @Override
    public void onBidFinished() {
        // 激励视频加载监听器
        RewardVideoADListener listener = new RewardVideoADListener() {

            /**
             * 广告曝光时回调
             */
            @Override
            public void onADExpose() {
                // Exposure is only logged; no listener or statistics call happens here.
                LogUtils.debug(
                        getExposeTag(RewardVideoAdapter.this), (new StringBuilder())
                                .append(RewardVideoAdapter.this.toString())
                                .append(StringCipher.encrypt(""))
                                .append(getExposeAdUnitId(RewardVideoAdapter.this))
                                .append(StringCipher.encrypt(""))
                                .append(getExposePlacementId(RewardVideoAdapter.this))
                                .toString()
                );
            }

            /**
             * 广告被点击时回调
             */
            @Override
            public void onADClick() {
                LogUtils.debug(getClickTag(RewardVideoAdapter.this), StringCipher.encrypt(""));
                // The check and the call read the same inherited listener field, so onAdClicked
                // runs only when a listener is set. The click statistics get the tracker's
                // isTouchRepeated() value before the listener is notified.
                if (null != getClickCheckListener(RewardVideoAdapter.this)) {
                    getClickStatistics(RewardVideoAdapter.this).setFeatured(AdActivityTracker.getInstance().isTouchRepeated());
                    getClickListener(RewardVideoAdapter.this).onAdClicked();
                }
            }

            /**
             * 视频播放完毕回调
             */
            @Override
            public void onVideoComplete() {
                LogUtils.debug(
                        getVideoCompleteTag(RewardVideoAdapter.this), (new StringBuilder())
                                .append(RewardVideoAdapter.this.toString())
                                .append(StringCipher.encrypt(""))
                                .toString()
                );
                // As with clicks, onVideoFinish is forwarded only when the inherited listener is
                // non-null.
                if (null != getVideoCompleteCheckListener(RewardVideoAdapter.this)) {
                    getVideoFinishListener(RewardVideoAdapter.this).onVideoFinish();
                }
            }

            /**
             * 广告加载成功后回调
             */
            @Override
            public void onADLoad() {
                LogUtils.debug(
                        getLoadTag(RewardVideoAdapter.this), (new StringBuilder())
                                .append(RewardVideoAdapter.this.toString())
                                .append(StringCipher.encrypt(""))
                                .append(getLoadAdUnitId(RewardVideoAdapter.this))
                                .append(StringCipher.encrypt(""))
                                .append(getLoadPlacementId(RewardVideoAdapter.this))
                                .toString()
                );
                // onADLoad may arrive more than once, and loadReported lets the price report, the
                // extras and onAdLoaded run only on the first call. The same flag later makes
                // onError treat any error as a show failure rather than a load failure.
                if (isLoadReported(RewardVideoAdapter.this)) {
                    return;
                }
                setLoadReported(RewardVideoAdapter.this, true);
                // ECPM and ECPM level are read from the SDK object and passed to reportPrice
                // before the ad is marked loaded and the listener is told.
                reportPrice(getRewardVideoAd(RewardVideoAdapter.this).getECPM(), getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                handleExtras(getRewardVideoAd(RewardVideoAdapter.this).getExtraInfo());
                setAdLoaded(RewardVideoAdapter.this, true);
                if (null != getLoadCheckListener(RewardVideoAdapter.this)) {
                    getLoadListener(RewardVideoAdapter.this).onAdLoaded();
                }
            }

            /**
             * 广告出错时回调
             *
             * @param error 错误
             */
            @Override
            public void onError(AdError error) {
                // With a null error the code and message fall back to 500 and an empty string, but
                // only the log sees them. Both failure branches below require a non-null error, so
                // a null error ends after logging with no failure reported.
                int code;
                String message;
                if (null != error) {
                    code = error.getErrorCode();
                    message = error.getErrorMsg();
                } else {
                    code = 500;
                    message = "";
                }

                LogUtils.debug(
                        getErrorTag(RewardVideoAdapter.this), (new StringBuilder())
                                .append(RewardVideoAdapter.this.toString())
                                .append(StringCipher.encrypt(""))
                                .append(getErrorAdUnitId(RewardVideoAdapter.this))
                                .append(StringCipher.encrypt(""))
                                .append(getErrorPlacementId(RewardVideoAdapter.this))
                                .append(StringCipher.encrypt(""))
                                .append((null != error) ? error.getErrorMsg() : "")
                                .toString()
                );

                if (null != error) {
                    // After a successful load, an error counts as a show failure. positionKey is
                    // removed from the tracker so the entry added in showAd does not linger. The
                    // error is recorded as code, separator, message, and notifyShowFailed then
                    // receives the code and message pulled out above.
                    if (isLoadReported(RewardVideoAdapter.this)) {
                        // 展示报错
                        AdActivityTracker.getInstance().removeMatchedKey(getPositionKey(RewardVideoAdapter.this));
                        recordShowError(RewardVideoAdapter.this, "" + error.getErrorCode() + StringCipher.encrypt("") + error.getErrorMsg());
                        notifyShowFailed(code, message);

                    } else {
                        // 记录本次填充失败
                        fillTemplate("", 0, 3);

                        // 加载失败
                        recordLoadError(RewardVideoAdapter.this, "" + error.getErrorCode() + StringCipher.encrypt("") + error.getErrorMsg());
                        // Before any load succeeds, the error counts as a load failure.
                        // fillTemplate records a failed fill, the "code + separator + message"
                        // text is stored through setErrorMessage, and finishLoad closes the load
                        // attempt last.
                        finishLoadFailure(RewardVideoAdapter.this);
                    }
                }
            }

            /**
             * 视频素材缓存完成时回调
             */
            @Override
            public void onVideoCached() {
                // Video caching is only logged; readiness does not depend on it, since isReady
                // always returns true.
                LogUtils.debug(
                        getCacheTag(RewardVideoAdapter.this), (new StringBuilder())
                                .append(RewardVideoAdapter.this.toString())
                                .append(StringCipher.encrypt(""))
                                .toString()
                );
            }

            /**
             * 广告关闭时回调
             */
            @Override
            public void onADClose() {
                LogUtils.debug(
                        getCloseTag(RewardVideoAdapter.this), (new StringBuilder())
                                .append(RewardVideoAdapter.this.toString())
                                .append(StringCipher.encrypt(""))
                                .toString()
                );
                // On close the listener first gets onRewardFinish. The close statistics then take
                // isTouchRepeated(), and onAdClosed runs last.
                if (null != getCloseCheckListener(RewardVideoAdapter.this)) {
                    getRewardFinishListener(RewardVideoAdapter.this).onRewardFinish();
                    getCloseStatistics(RewardVideoAdapter.this).setFeatured(AdActivityTracker.getInstance().isTouchRepeated());
                    getCloseListener(RewardVideoAdapter.this).onAdClosed();
                }
            }

            /**
             * 当广告播放达到激励条件时会回调该方法
             *
             * @param map 结果
             */
            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils.debug(
                        getRewardTag(RewardVideoAdapter.this), (new StringBuilder())
                                .append(RewardVideoAdapter.this.toString())
                                .append(StringCipher.encrypt(""))
                                .toString()
                );

                // The map entry under a StringCipher key is only logged. onStimulateSuccess is
                // sent whatever that value is.
                Object obj = map.get(StringCipher.encrypt(""));
                LogUtils.debug(
                        getRewardResultTag(RewardVideoAdapter.this), (new StringBuilder())
                                .append(RewardVideoAdapter.this.toString())
                                .append(obj)
                                .toString()
                );
                if (null != getStimulateCheckListener(RewardVideoAdapter.this)) {
                    getStimulateListener(RewardVideoAdapter.this).onStimulateSuccess();
                }
            }

            /**
             * 广告展示时回调
             */
            @Override
            public void onADShow() {
                LogUtils.debug(
                        getShowTag(RewardVideoAdapter.this), (new StringBuilder())
                                .append(RewardVideoAdapter.this.toString())
                                .append(StringCipher.encrypt(""))
                                .append(getShowAdUnitId(RewardVideoAdapter.this))
                                .append(StringCipher.encrypt(""))
                                .append(getShowPlacementId(RewardVideoAdapter.this))
                                .toString()
                );

                // Removing positionKey here pairs with its registration in showAd. The boolean
                // result becomes the show statistic's success, so a show that did not pass through
                // showAd, or whose key was already removed, is recorded as unsuccessful.
                boolean idMatched = AdActivityTracker.getInstance().removeMatchedKey(getPositionKey(RewardVideoAdapter.this));
                getShowStatistics(RewardVideoAdapter.this).setSuccess(idMatched);

                // The duplicate check uses the load statistics token. Its result is written to the
                // exposure statistics, which are the same statistics object as the show and load
                // ones.
                boolean isAdShownBefore = AdActivityTracker.getInstance().isDuplicateForKey(
                        StringCipher.encrypt(""), getLoadStatistics(RewardVideoAdapter.this).getToken()
                );
                getExposeStatistics(RewardVideoAdapter.this).setEnabled(isAdShownBefore);

                if (null != getShowCheckListener(RewardVideoAdapter.this)) {
                    getShowListener(RewardVideoAdapter.this).onAdShowed();
                }

            }
        };

        // 获取广告对象、开始拉取广告
        rewardVideoAd = createRewardVideoAd(context, placementId, listener, sourceId);
        // loadAD only starts the request; the outcome arrives later through the listener's
        // onADLoad or onError.
        rewardVideoAd.loadAD();
    }

    /**
     * These static accessors let the anonymous listener reach inherited fields. Many differently
     * named getters return the same field, so every tag getter yields tag and every listener
     * getter yields listener.
     */
    public static String getRewardTag(RewardVideoAdapter adapter) {
        return adapter.tag;
    }
    
    public static String getErrorTag(RewardVideoAdapter adapter) {
        return adapter.tag;
    }
    
    public static String getCacheTag(RewardVideoAdapter adapter) {
        return adapter.tag;
    }
    
    public static String getShowTag(RewardVideoAdapter adapter) {
        return adapter.tag;
    }
    
    public static String getPositionKey(RewardVideoAdapter adapter) {
        return adapter.positionKey;
    }

    /**
     * The show, load, expose, click and close statistics getters all return the one statistics
     * object, so the callbacks write their flags into a single record.
     */
    public static BookInfo getShowStatistics(RewardVideoAdapter adapter) {
        return adapter.statistics;
    }

    public static BookInfo getLoadStatistics(RewardVideoAdapter adapter) {
        return adapter.statistics;
    }

    public static BookInfo getExposeStatistics(RewardVideoAdapter adapter) {
        return adapter.statistics;
    }

    public static String getExposePlacementId(RewardVideoAdapter adapter) {
        return adapter.placementId;
    }

    public static String getExposeAdUnitId(RewardVideoAdapter adapter) {
        return adapter.adUnitId;
    }

    public static String getShowPlacementId(RewardVideoAdapter adapter) {
        return adapter.placementId;
    }

    public static String getShowAdUnitId(RewardVideoAdapter adapter) {
        return adapter.adUnitId;
    }

    /**
     * Each check/call pair, such as getShowCheckListener and getShowListener, reads the same
     * listener field, so the null check covers the call that follows.
     */
    public static AdListener getShowCheckListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getShowListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static RewardVideoAD getRewardVideoAd(RewardVideoAdapter adapter) {
        return adapter.rewardVideoAd;
    }

    public static String getCloseTag(RewardVideoAdapter adapter) {
        return adapter.tag;
    }

    public static AdListener getCloseCheckListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getLoadCheckListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static BookInfo getCloseStatistics(RewardVideoAdapter adapter) {
        return adapter.statistics;
    }

    public static AdListener getCloseListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Delegates to the inherited reportShowFailed together with the current controller.
     */
    public static void recordShowError(RewardVideoAdapter adapter, String value) {
        adapter.reportShowFailed(adapter.getController(), value);
    }

    public static String getExposeTag(RewardVideoAdapter adapter) {
        return adapter.tag;
    }

    public static String getVideoCompleteTag(RewardVideoAdapter adapter) {
        return adapter.tag;
    }

    public static AdListener getStimulateCheckListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getStimulateListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static String getLoadPlacementId(RewardVideoAdapter adapter) {
        return adapter.placementId;
    }

    public static String getLoadAdUnitId(RewardVideoAdapter adapter) {
        return adapter.adUnitId;
    }

    public static String getLoadTag(RewardVideoAdapter adapter) {
        return adapter.tag;
    }

    /**
     * Ends the load attempt through the inherited finishLoad once the error message has been
     * stored.
     */
    public static void finishLoadFailure(RewardVideoAdapter adapter) {
        adapter.finishLoad();
    }

    public static void recordLoadError(RewardVideoAdapter adapter, String errorMessage) {
        adapter.setErrorMessage(errorMessage);
    }

    /**
     * Writes the inherited loaded flag and returns the value passed in; callers ignore the result.
     */
    public static boolean setAdLoaded(RewardVideoAdapter adapter, boolean loaded) {
        adapter.loaded = loaded;
        return loaded;
    }

    public static AdListener getLoadListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the value it stores, as setAdLoaded does.
     */
    public static boolean setLoadReported(RewardVideoAdapter adapter, boolean loadReported) {
        adapter.loadReported = loadReported;
        return loadReported;
    }

    public static BookInfo getClickStatistics(RewardVideoAdapter adapter) {
        return adapter.statistics;
    }

    public static String getErrorPlacementId(RewardVideoAdapter adapter) {
        return adapter.placementId;
    }

    public static String getErrorAdUnitId(RewardVideoAdapter adapter) {
        return adapter.adUnitId;
    }

    public static AdListener getClickCheckListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static boolean isLoadReported(RewardVideoAdapter adapter) {
        return adapter.loadReported;
    }

    public static AdListener getClickListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static String getClickTag(RewardVideoAdapter adapter) {
        return adapter.tag;
    }

    public static AdListener getVideoFinishListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getRewardFinishListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static String getRewardResultTag(RewardVideoAdapter adapter) {
        return adapter.tag;
    }

    public static AdListener getVideoCompleteCheckListener(RewardVideoAdapter adapter) {
        return adapter.listener;
    }

    // =====================================================================================
    // 其他功能方法
    // =====================================================================================

    @Override
    public boolean isReady() {
        // Returns true whatever the load state; actual load success is kept in loaded through
        // setAdLoaded.
        return true;
    }

    public JSONObject buildAdInfoJson() throws Throwable {
        // Serialises the SDK ad object with the inherited parseJson. Before onBidFinished runs, it
        // passes null.
        return parseJson(rewardVideoAd);
    }

    @Override
    public Object getAdData() throws Throwable {
        return buildAdInfoJson();
    }

    @Override
    public void showAd(final Activity activity) {
        // 不能重复展示
        if (showStarted) {
            // showStarted is set only by this method, so every later call warns and returns, even
            // when the earlier showAD led to a show error.
            LogUtils.warn(null, StringCipher.encrypt(""));
            return;
        }

        // 广告对象未创建
        if (null == rewardVideoAd) {
            // Reached when showAd runs before onBidFinished; it returns without a warning or a
            // failure callback.
            return;
        }

        // 已经展示过
        if (rewardVideoAd.hasShown()) {
            // Covers an ad the SDK already reports as shown. Past this point showStarted is set
            // before the tracker filter is installed and showAD is called, so a second call can
            // never register the key twice.
            LogUtils.warn(null, StringCipher.encrypt(""));
            return;
        }

        // 设置展示被调用
        showStarted = true;

        // 激励视频展示过滤
        AdActivityTracker.getInstance().putActivityFilter(positionKey, extraKeys);

        // 展示激励视频广告
        rewardVideoAd.showAD();
    }

    /**
     * True once showAd has passed its guards or the SDK reports a show, so it can be true before
     * onADShow arrives.
     */
    public boolean isAdShown() {
        return showStarted || (null != rewardVideoAd && rewardVideoAd.hasShown());
    }

    @Override
    public boolean hasActivity() {
        // Like isAutoShowEnabled below, returns a fixed true whatever the adapter's state.
        return true;
    }

    public boolean isAutoShowEnabled() {
        return true;
    }

    @Override
    public void onBidReady() {
        if (null != rewardVideoAd) {
            // Sends the inherited winPrice field as the win price, and only once the ad object
            // exists.
            rewardVideoAd.sendWinNotification(winPrice);
        }
    }

    /**
     * 向广点通发送竞败通知
     */
    @Override
    public void onPricingFailed(String reason, int winPrice) {
        // The winPrice parameter hides the inherited field of the same name, so the loss
        // notification carries the caller's price with the constant 1 and the given reason.
        // Without an ad object nothing is logged or sent.
        if (null != this.rewardVideoAd) {
            LogUtils.debug(this.tag, StringCipher.encrypt("")
                    + getId()
                    + StringCipher.encrypt("") + this.placementId
                    + StringCipher.encrypt("") + reason
                    + StringCipher.encrypt("") + winPrice
            );
            this.rewardVideoAd.sendLossNotification(
                    winPrice,
                    1,
                    reason
            );
        }
    }
}
