/*
 * Requests a single feed ad and passes it on to the ad core. One slot description is built and
 * cached, then used by getRequestId to fetch a bidding token and by onBidFinished to load the ad;
 * when adm is set, the slot carries that bid. A successful load stores the first ad, wraps it in a
 * CsjNativeAd and tells the listener, while errors and empty results go to notifyFailure. Static
 * accessors let the anonymous listener read and write this loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

//信息流
public class FeedAdLoader extends BaseAdLoader {

    /**
     * Set from the load callback, released and cleared by destroy, and handed to callReflective by
     * toJson. It is null before the first successful load and after destroy.
     */
    private TTFeedAd feedAd; // 缓存一个广告信息

    /**
     * Built on the first buildAdSlot5 call and kept. From then on the code id, image size, user id
     * and render settings stay fixed; only the bid and media extra are applied again.
     */
    private AdSlot.Builder slotBuilder;

    /**
     * Wrapper created around feedAd on each successful load and replaced by the next one.
     */
    private BaseAdView adAdapter;

    public FeedAdLoader(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener adCallback, ViewParams viewParam, String slotTag) {
        super(context, adProvider, positionConfigItem, adCallback, viewParam, slotTag);
        // Set before any slot is built, so the first buildAdSlot5 call adds supportRenderControl
        // to the cached builder.
        renderControl = true;
    }

    /**
     * Returns a new AdSlot from the cached builder. The first call sets it up: one ad, a 640x320
     * image, deep links, orientation 1, user id and media extra, then applyBuilderSettings. Later
     * calls skip that block.
     */
    private AdSlot buildAdSlot5() {
        long startTime = System.currentTimeMillis();
        if (slotBuilder == null) {
            slotBuilder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    // 支持跳转到落地页
                    .setSupportDeepLink(true)
                    // 设置请求广告数量
                    .setAdCount(1)
                    // 设置图片期望宽高
                    .setImageAcceptedSize(640, 320)
                    .setUserID(getUserId())
                    .setMediaExtra(getMediaExtra())
                    // 设置方向类型值
                    .setOrientation(1);
            // Runs after the fixed settings, so any value applyBuilderSettings sets overrides the
            // ones above.
            applyBuilderSettings(slotBuilder);
            if (renderControl) {
                // 支持个性化模版
                slotBuilder.supportRenderControl();
            }
        }

        // Checked on every call, not only the first, so a bid that arrives after the builder
        // exists still reaches the slot, and the media extra is refreshed with it. When adm is
        // empty the slot has no bid and keeps the media extra from the first build.
        if (!TextUtils.isEmpty(adm)) {
            // 竞价广告设置BidAdm
            slotBuilder.withBid(adm);
            slotBuilder.setMediaExtra(getMediaExtra());
        }
        AdSlot slot = slotBuilder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed only above this fixed threshold. The same check
        // ends every method below.
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    /**
     * Builds the slot, including any current bid, and asks TTAdSdk.getAdManager() for a bidding
     * token. That token is returned as this loader's request id.
     */
    @Override
    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(),
                false, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    /**
     * Starts the asynchronous feed load with the same slot used for the token. The method returns
     * before either callback runs, so its timing covers only the start of the request.
     */
    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        getAdNative().loadFeedAd(buildAdSlot5(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getSlotName(FeedAdLoader.this)
                        , StringCipher.encrypt("") + getSlotTagForError(FeedAdLoader.this)
                                + StringCipher.encrypt("") + getCodeId(FeedAdLoader.this)
                                + StringCipher.encrypt("") + code + StringCipher.encrypt("") + message);
                // notifyFailure runs before reportLoadError, so failure handling starts before the
                // error is reported.
                onLoadFailed(FeedAdLoader.this);
                reportError(FeedAdLoader.this, code + StringCipher.encrypt("") + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719891109L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> infoList) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(getSlotNameForLog(FeedAdLoader.this)
                        , StringCipher.encrypt("") + getSlotTag(FeedAdLoader.this) + StringCipher.encrypt("")
                                + getCodeIdForLog(FeedAdLoader.this));
                // A null or empty list ends in notifyFailure through onNoAd. Only the first ad is
                // used, and the slot asks for just one.
                if (infoList != null && !infoList.isEmpty()) {
                    setFeedAd(FeedAdLoader.this, infoList.get(0));
                    // The adapter reads feedAd back through getFeedAd, so setFeedAd must run first
                    // or the adapter would wrap the previous ad.
                    setAdAdapter(FeedAdLoader.this, new CsjNativeAd(getFeedAd(FeedAdLoader.this),
                            getAdCallback(FeedAdLoader.this), FeedAdLoader.this));
                    // Extra info carried by the ad is applied before the listener hears that the
                    // ad loaded.
                    applyExtras(infoList.get(0).getMediaExtraInfo());
                    // Both getters read listener, so onAdLoaded is skipped when no listener is
                    // set.
                    if (getCallbackOrNull(FeedAdLoader.this) != null) {
                        getLoadCallback(FeedAdLoader.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1766719891109L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                onNoAd(FeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1766719891109L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Base cleanup runs first. The cached ad is then destroyed and cleared, so a second destroy
     * call leaves it alone.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onResume(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onResume(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the JSON from toJson; any Throwable from the reflective call reaches the caller.
     */
    @Override
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = toJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    /**
     * Passes the cached feedAd to callReflective, so the result depends on whether a load has
     * succeeded and destroy has not yet run.
     */
    public JSONObject toJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject callReflective = callReflective(feedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return callReflective;
    }

    /**
     * Each static helper below reads or writes one field of the given loader and returns that
     * value. The pairs getSlotName and getSlotNameForLog, getCodeId and getCodeIdForLog, and
     * getSlotTag and getSlotTagForError each read the same field, and all three listener getters
     * read listener.
     */
    public static TTFeedAd setFeedAd(FeedAdLoader FeedAdLoader, TTFeedAd ttFeedAd) {
        long startTime = System.currentTimeMillis();
        FeedAdLoader.feedAd = ttFeedAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return ttFeedAd;
    }

    public static void reportError(FeedAdLoader FeedAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        FeedAdLoader.reportLoadError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
    }

    public static BaseAdView setAdAdapter(FeedAdLoader FeedAdLoader, BaseAdView view) {
        long startTime = System.currentTimeMillis();
        FeedAdLoader.adAdapter = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return view;
    }

    public static String getSlotName(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = FeedAdLoader.slotName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static AdListener getAdCallback(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = FeedAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * onLoadFailed and onNoAd both end in notifyFailure with no arguments, so that call alone does
     * not tell an SDK error from an empty result. Only onError also calls reportLoadError.
     */
    public static void onLoadFailed(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        FeedAdLoader.notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getCodeIdForLog(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = FeedAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static AdListener getCallbackOrNull(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = FeedAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdListener getLoadCallback(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener adListener = FeedAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static String getSlotNameForLog(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = FeedAdLoader.slotName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static void onNoAd(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        FeedAdLoader.notifyFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
    }

    public static TTFeedAd getFeedAd(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        TTFeedAd tTFeedAd = FeedAdLoader.feedAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return tTFeedAd;
    }

    public static String getCodeId(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = FeedAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getSlotTagForError(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = FeedAdLoader.slotTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static String getSlotTag(FeedAdLoader FeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = FeedAdLoader.slotTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891110L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

}
