/*
 * Builds ad-slot requests for an ad SDK and runs a server-to-server bidding round for one ad
 * position, then reports how it ends. startBidding sends a bid request through BiddingManager with
 * a floor price. The response is parsed on a background task, and the outcome is posted back to
 * the main thread. On success the returned markup goes into adm and prices and notice URLs go to
 * applyBidResult; on failure loadIfNeeded runs. buildAdSlot caches a single AdSlot.Builder and
 * attaches adm whenever it is set, so a slot carries the bid only when it is built after a
 * successful bid.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdLoader extends AbstractBiddingLoader {

    /**
     * Bid markup from the latest response. handleResponse writes it for every response, including
     * ones that end in failure, and buildAdSlot reads it.
     */
    public String adm;
    /**
     * When true, buildAdSlot calls supportRenderControl. It is read only when the cached builder
     * is first created, so changing it afterwards has no effect.
     */
    public boolean renderControl;

    /**
     * Created lazily on the first buildAdSlot call and reused afterwards. Sizes, user id and
     * render settings are therefore fixed by that first call.
     */
    private AdSlot.Builder builder;

    public BaseAdLoader(Context context, AdProvider provider,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener adListener, ViewParams adContainer, String posID) {
        super(context, provider, positionConfigItem, adListener, adContainer, posID);
    }

    /**
     * Adds the code id as prime rit and getIndex() as load sequence, but only while
     * AdConfigManager3 reports enabled. It is public so subclasses can replace these extra
     * settings.
     */
    public void applyBuilderSettings(AdSlot.Builder builder) {
        if (AdConfigManager3.getInstance().isEnabled()) {
            builder.setPrimeRit(codeId).setAdloadSeq(getIndex());
        }
    }

    @Override
    public void requestBidUrls() {
        super.requestBidUrls();
        // Parses lossUrl as a JSON array of strings. If the parse gives null, no request is sent;
        // otherwise each URL gets one substitution and is fired asynchronously, and its result is
        // only logged.
        List<String> urls = JSON.parseArray(lossUrl, String.class);
        if (urls != null) {
            for (String url : urls) {
                url = url.replace(StringFog.decrypt(""), StringFog.decrypt(""));
                LogUtils.debug(tag + StringFog.decrypt(""), StringFog.decrypt("") + url);
                ObservableFactory.create(SdkCore.getApplication())
                        .request(url)
                        .onSuccess(response -> logWinUrl(response))
                        .onError(error -> logVolleyErrorWithUrl(error))
                        .build()
                        .executeAsync();
            }
        }
    }

    /**
     * An empty or null id makes startBidding fail at once with code 504, without any network
     * request.
     */
    public abstract String getRequestId();

    /**
     * Null by default. applyBidResponse uses the class name of a non-null extra as the unit id
     * when reading ad data fails.
     */
    public Object getExtra() {
        return null;
    }

    public AdSlot buildAdSlot() {
        if (builder == null) {
            // Screen size is in pixels and express size in dp. At density 3, for example,
            // 1080x2340 px becomes 360x780 dp through px2dp.
            int screenWidth = ScreenUtils.getAppScreenWidth();
            int screenHeight = ScreenUtils.getAppScreenHeight();
            builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                    .setUserID(getUserId())
                    .setMediaExtra(getMediaExtra())
                    .setOrientation(1);
            applyBuilderSettings(builder);
            if (renderControl) {
                builder.supportRenderControl();
            }
            // Splash slots are sized to their container once it has been laid out. A width or
            // height of 0 (not yet measured) falls back to the screen size. A null view params or
            // container keeps the screen size set above.
            if (getAdSourceType() == AdSourceType.SPLASH) {
                if (adContainer != null) {
                    ViewGroup container = adContainer.getContainer();
                    if (container != null) {
                        int width = container.getWidth();
                        int height = container.getHeight();
                        if (width > 0 && height > 0) {
                            builder.setImageAcceptedSize(width, height);
                            builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                        } else {
                            builder.setImageAcceptedSize(screenWidth, screenHeight);
                            builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                        }
                    }
                }
            }
        }
        // Runs on every call, not only the first. A successful bid therefore reaches slots built
        // later from the cached builder, and the media extra is re-read so the slot carries its
        // current value.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
            builder.setMediaExtra(getMediaExtra());
        }
        return builder.build();
    }

    @Override
    public boolean isReady() {
        // Always true here; subclasses may override it.
        return true;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void startBidding() {
        // When bidding is disabled, no request is made and onBidFinished is called directly.
        if (isEnabledForBidding()) {
            // 拉取竞价数据
            String requestId = getRequestId();
            if (TextUtils.isEmpty(requestId)) {
                // Goes through postLoad, so it ends in loadIfNeeded on the main thread.
                postLoad(String.valueOf(504), StringFog.decrypt(""));
                return;
            }
            // 透传底价
            long floorPrice = 0L;
            if (getBidResult() != null) {
                Double priceObj = getBidResult().getPrice();
                if (priceObj != null && priceObj > 0.0) {
                    floorPrice = BigDecimal.valueOf(priceObj).multiply(BigDecimal.valueOf(100.0)).intValue();
                }
            }
            // The bid limit may be null when there is no controller. The callback's methods run
            // when BiddingManager completes the request.
            BiddingManager.getInstance().requestBid(requestId, posId, codeId, getTimeout(),
                    getBidLimit(), floorPrice, new BidCallback() {

                        @Override
                        public void onSuccess(Object result) {
                            // Assumes the result is a Resp; any other type throws
                            // ClassCastException here.
                            final CSJS2SBiddingBean.Resp resp = (CSJS2SBiddingBean.Resp) result;
                            dispatchResponse(resp);
                        }

                        @Override
                        public void onFail(String msg) {
                            if (TextUtils.isEmpty(msg)) {
                                msg = StringFog.decrypt("");
                            }
                            // Failure messages that are null or empty are replaced by a fixed text
                            // before being reported with code 510.
                            BaseAdLoader.invokeLoad(BaseAdLoader.this, String.valueOf(510), msg);
                        }

                        public void dispatchResponse(CSJS2SBiddingBean.Resp resp) {
                            // Response parsing runs on a TaskExecutor thread. Both outcomes are
                            // handed back to the main thread through ThreadPoster.
                            TaskExecutor.runAsync(() -> handleResponse(resp));
                        }

                        private void handleBidSuccess(CSJS2SBiddingBean.Resp resp, Double price, String lossUrl, String lossUrlSec) {
                            BaseAdLoader.this.adm = resp.getAdm();
                            BaseAdLoader.invokeBidResult(BaseAdLoader.this, BaseAdLoader.this.adm, price, lossUrl, lossUrlSec);
                        }

                        private void handleBidFailure(String statusCode, String desc) {
                            BaseAdLoader.invokeLoad(BaseAdLoader.this, statusCode,
                                    TextUtils.isEmpty(desc) ? StringFog.decrypt("") : desc);
                        }

                        private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                            // If the status code's text is empty, 512 is used in its place.
                            String statusCode = String.valueOf(resp.getStatusCode());
                            if (TextUtils.isEmpty(statusCode)) {
                                statusCode = String.valueOf(512);
                            }
                            // adm is stored before the status is checked, so it holds the response
                            // markup even when the outcome is a failure.
                            BaseAdLoader.this.adm = resp.getAdm();
                            // Success requires the status to equal one fixed value and the markup
                            // to be non-empty.
                            if (StringFog.decrypt("").equals(statusCode) && !TextUtils.isEmpty(BaseAdLoader.this.adm)) {
                                try {
                                    // The price passes through String.valueOf and parseDouble. An
                                    // unparseable price throws, is caught below, and turns the
                                    // outcome into a 512 failure.
                                    final Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                                    final ProtocolStringList winLists = resp.getWinNoticeUrlList();
                                    final ProtocolStringList loseLists = resp.getLossNoticeUrlList();
                                    // The win notice list is serialized into the third argument
                                    // and the loss notice list into the fourth. They reach
                                    // applyBidResult in that order.
                                    final String lossUrl = JSON.toJSONString(winLists);
                                    final String lossUrlSec = JSON.toJSONString(loseLists);
                                    ThreadPoster.runOnMainThread(() -> handleBidSuccess(resp, price, lossUrl, lossUrlSec));
                                    return;
                                } catch (Exception e) {
                                    statusCode = String.valueOf(512);
                                }
                            }
                            // Reached by a status mismatch, empty markup or a parse error. The
                            // response's own description is kept; an empty one is replaced by a
                            // fixed text in handleBidFailure.
                            final String desc = resp.getDesc();
                            final String finalStatusCode = statusCode;
                            ThreadPoster.runOnMainThread(() -> handleBidFailure(finalStatusCode, desc));
                        }
                    });
        } else {
            onBidFinished();
        }
    }

    @Override
    public void onWinSuccess() {
        // Sends nothing unless win URLs are stored and bidding is enabled. Each URL from the
        // parsed JSON array is requested once asynchronously, and only the outcome is logged.
        if (winUrl != null && isEnabledForBidding()) {
            List<String> urls = JSON.parseArray(winUrl, String.class);
            if (urls != null) {
                for (String url : urls) {
                    LogUtils.debug(StringFog.decrypt(""), StringFog.decrypt("") + url);
                    ObservableFactory.create(SdkCore.getApplication())
                            .request(url)
                            .onSuccess(response -> logLoadResult(response))
                            .onError(error -> logVolleyError(error))
                            .build()
                            .executeAsync();
                }
            }
        }
    }

    @Override
    public void onLoseSuccess() {
        // Requires stored loss URLs and bidding enabled. A placement id is chosen from the
        // winner's source key: five fixed keys each map to a fixed value, and an unknown key or no
        // winner gives an empty string.
        if (lossUrl != null && isEnabledForBidding()) {
            AdLoader loader = winner;
            String usScorePlacementId;
            if (loader != null) {
                String sourceKey = loader.getAdSource().getSourceKey();
                if (sourceKey.equals(StringFog.decrypt(""))) {
                    usScorePlacementId = StringFog.decrypt("");
                } else if (sourceKey.equals(StringFog.decrypt(""))) {
                    usScorePlacementId = StringFog.decrypt("");
                } else if (sourceKey.equals(StringFog.decrypt(""))) {
                    usScorePlacementId = StringFog.decrypt("");
                } else if (sourceKey.equals(StringFog.decrypt(""))) {
                    usScorePlacementId = StringFog.decrypt("");
                } else if (sourceKey.equals(StringFog.decrypt(""))) {
                    usScorePlacementId = StringFog.decrypt("");
                } else {
                    usScorePlacementId = "";
                }
            } else {
                usScorePlacementId = "";
            }
            List<String> urls = JSON.parseArray(lossUrl, String.class);
            if (urls != null) {
                for (String url : urls) {
                    // Each URL gets three substitutions in order: a fixed replacement, then
                    // lossPrice as text, then the chosen placement id.
                    url = url.replace(StringFog.decrypt(""), StringFog.decrypt(""))
                            .replace(StringFog.decrypt(""), String.valueOf(lossPrice))
                            .replace(StringFog.decrypt(""), usScorePlacementId);
                    LogUtils.debug(tag + StringFog.decrypt(""), StringFog.decrypt("") + String.valueOf(lossPrice)
                            + StringFog.decrypt("") + usScorePlacementId + StringFog.decrypt("") + url);
                    ObservableFactory.create(SdkCore.getApplication())
                            .request(url)
                            .onSuccess(response -> logLossUrl(response))
                            .onError(error -> logVolleyErrorForUrl(error))
                            .build()
                            .executeAsync();
                }
            }
        }
    }

    /**
     * A static bridge so the anonymous bid callback can reach the private postLoad.
     */
    public static void invokeLoad(BaseAdLoader loader, String errorCode, String errorMsg) {
        loader.postLoad(errorCode, errorMsg);
    }

    private void postLoad(final String errorCode, final String errorMsg) {
        // Defers loadIfNeeded to the main thread, so failures reported from any thread are handled
        // there.
        ThreadPoster.postToMain(() -> loadIfNeeded(errorCode, errorMsg), false);
    }

    public static void invokeBidResult(BaseAdLoader loader, String adm, Double price, String lossUrl, String lossUrlSec) {
        loader.applyBidResult(adm, price, lossUrl, lossUrlSec);
    }

    private void loadIfNeeded(String errorCode, String errorMsg) {
        // Once the loader has loaded, later failure reports are ignored and send no loss notices.
        if (loaded) {
            return;
        }
        // The error code and message are joined with a fixed separator for loadUrl. Loss notices
        // are then sent through onLoseSuccess.
        prepareLoad();
        loadUrl(errorCode + StringFog.decrypt("") + errorMsg);
        onLoseSuccess();
    }

    // Reads the title from the nested forms first, then from the top-level field.
    private void applyTitle(JSONObject json) {
        // First form: this field holds a JSON string whose own field is the title. A malformed
        // string is caught and the next form is tried.
        if (json.has(StringFog.decrypt(""))) {
            try {
                String raw = json.optString(StringFog.decrypt(""));
                String title = new JSONObject(raw).optString(StringFog.decrypt(""));
                if (!TextUtils.isEmpty(title)) {
                    bookInfo.setTitle(title);
                    return;
                }
            } catch (JSONException e) {
                // fall through to the next form
            }
        }
        // Second form: an object whose field holds a JSON string, and that string contains a
        // nested object with the title.
        if (json.has(StringFog.decrypt(""))) {
            try {
                JSONObject outer = json.optJSONObject(StringFog.decrypt(""));
                if (outer != null) {
                    String raw = outer.optString(StringFog.decrypt(""));
                    JSONObject inner = new JSONObject(raw).optJSONObject(StringFog.decrypt(""));
                    if (inner != null) {
                        String title = inner.optString(StringFog.decrypt(""));
                        if (!TextUtils.isEmpty(title)) {
                            bookInfo.setTitle(title);
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                // fall through to the next form
            }
        }
        // Last form: a plain top-level field. An empty value leaves the current title unchanged.
        try {
            String title = json.optString(StringFog.decrypt(""));
            if (!TextUtils.isEmpty(title)) {
                bookInfo.setTitle(title);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * These callbacks ignore the response or error they receive and only log fixed text under the
     * loader's tag.
     */
    private void logLoadResult(String response) {
        LogUtils.debug(tag, StringFog.decrypt(""));
    }

    private void logVolleyError(VolleyError error) {
        LogUtils.debug(tag, StringFog.decrypt(""));
    }

    private void logVolleyErrorWithUrl(VolleyError error) {
        LogUtils.debug(tag + StringFog.decrypt(""), StringFog.decrypt(""));
    }

    private void logVolleyErrorForUrl(VolleyError error) {
        LogUtils.debug(tag + StringFog.decrypt(""), StringFog.decrypt(""));
    }

    private void logWinUrl(String response) {
        LogUtils.debug(tag + StringFog.decrypt(""), StringFog.decrypt(""));
    }

    private void logLossUrl(String response) {
        LogUtils.debug(tag + StringFog.decrypt(""), StringFog.decrypt(""));
    }

    /** The highest price the position's bid may reach (its controller's limit), null when it has none. */
    public Double getBidLimit() {
        return getController() == null ? null : getController().getBidLimitEcpm();
    }

    public TTAdNative getAdNative() {
        // Asks the SDK's ad manager for a new TTAdNative on each call; the result is not cached.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    @Override
    public void notifyBidFailed() {
        super.notifyBidFailed();
    }

    @Override
    public void applyBidResponse() {
        // Ad data must be a JSONObject. When it has the expected key, that key's string is parsed
        // as JSON, and two more top-level values are copied into it.
        JSONObject adInfo = null;
        JSONObject adData = null;
        try {
            adData = (JSONObject) getAdData();
            if (adData != null && adData.has(StringFog.decrypt(""))) {
                adInfo = new JSONObject(adData.optString(StringFog.decrypt(""), StringFog.decrypt("")));
                adInfo.put(StringFog.decrypt(""), adData.optString(StringFog.decrypt(""), null));
                adInfo.put(StringFog.decrypt(""), adData.optString(StringFog.decrypt(""), null));
            }
        } catch (Throwable e) {
            LogUtils.error(null, StringFog.decrypt(""));
            if (getExtra() != null) {
                this.bookInfo.setUnitId(getExtra().getClass().getName());
            }
        } finally {
            // The finally block runs after an error too, so fields are filled whenever adInfo was
            // parsed before the failure.
            if (adInfo != null) {
                this.bookInfo.setName(adInfo.optString(StringFog.decrypt(""), null));
                this.bookInfo.setTitle(adInfo.optString(StringFog.decrypt(""), null));
                this.bookInfo.setDescription2(adInfo.optString(StringFog.decrypt(""), null));
                this.bookInfo.setSource2(adInfo.optString(StringFog.decrypt(""), null));
                this.bookInfo.setPathPrefix(adInfo.optString(StringFog.decrypt(""), null));
            }
            // When ad data exists but the author is empty, the title is replaced by the remark,
            // overriding the title set just above.
            if (adData != null && TextUtils.isEmpty(this.bookInfo.getAuthor())) {
                this.bookInfo.setTitle(this.bookInfo.getRemark());
            }
        }
        try {
            // Stores the SDK plugin version through setPath. Any error here is ignored so the
            // fields already filled are kept.
            this.bookInfo.setPath(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable ignored) {
        }
    }

    public void applyExtras(Map<String, Object> map) {
        // A null map is a no-op. Missing entries and entries that are not strings are skipped, and
        // each string entry is copied independently.
        if (map != null) {
            Object first = map.get(StringFog.decrypt(""));
            Object second = map.get(StringFog.decrypt(""));
            if (first instanceof String) {
                this.bookInfo.setSourceName((String) first);
            }
            if (second instanceof String) {
                this.bookInfo.setLegacyValue((String) second);
            }
        }
    }

    public JSONObject callReflective(Object obj) throws Throwable {
        // Times a JsonParser2.invoke call on obj and logs the elapsed milliseconds. A null result
        // returns null; a non-JSONObject result throws ClassCastException. Anything thrown by
        // invoke propagates to the caller.
        long startTime = System.currentTimeMillis();
        Object invoked = JsonParser2.invoke(StringFog.decrypt(""), obj);
        long endTime = System.currentTimeMillis();
        JSONObject result = invoked != null ? (JSONObject) invoked : null;
        String message = StringFog.decrypt("") + StringFog.decrypt(invoked != null ? "" : "") + StringFog.decrypt("")
                + (endTime - startTime) + StringFog.decrypt("");
        LogUtils.debug(StringFog.decrypt(""), message);
        return result;
    }
}
