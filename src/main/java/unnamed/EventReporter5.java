/*
 * Builds analytics events about ad requests, loads, displays, failures and playback, and hands
 * them to the reporting path. Most public static report methods copy fields from a BookInfo or
 * ResponseStatus into a fresh JSONObject, usually through the shared field helpers, then call
 * uploadEvent or sendEventAsync on the singleton. Both routes go through runOnWorker, which moves
 * work off the main thread, and then through buildPayload, which merges the device and app
 * parameters built once per instance with the event fields before OpenIdReporter sends them.
 * uploadEvent also posts to the main thread, where events with two particular names are passed to
 * UploadManager as well.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报类
 */
public class EventReporter5 {

    /**
     * Tag passed to SdkLog for the test-mode payload dumps in buildPayload and reportAsyncCode and
     * for the info log in reportAsyncCode. It is public and not final, so any caller can replace
     * it.
     */
    public static String logTag = EncodedStrings.decode("");

    /**
     * Maps an error code to the failure message or messages that matchesErrorCode accepts for it.
     * The static block below fills it once, and afterwards it is only read, so the plain HashMap
     * is not written from several threads.
     */
    private static final Map<Integer, String> sErrorMsgMatchers = new HashMap<>();

    /**
     * Device and app parameters computed when the singleton is constructed, then copied into every
     * outgoing payload by buildPayload. The field initializer runs inside the constructor, so
     * SdkCore.getApplication() must already return the application when getInstance is first
     * called, and screen size and rotation are those of that moment.
     */
    private final Map<String, Object> commonParams = buildCommonParams();

    static {
        // Nine codes are registered here. An entry whose message is empty, like the literal one
        // for 200, accepts any description. Any other message is compared with the description as
        // a whole or, when it contains the separator string used in matchesErrorCode, split into
        // alternatives.
        sErrorMsgMatchers.put(310001, EncodedStrings.decode(""));
        sErrorMsgMatchers.put(40021, EncodedStrings.decode(""));
        sErrorMsgMatchers.put(40006, EncodedStrings.decode(""));
        sErrorMsgMatchers.put(40004, EncodedStrings.decode(""));
        sErrorMsgMatchers.put(40003, EncodedStrings.decode(""));
        sErrorMsgMatchers.put(20001, EncodedStrings.decode(""));
        sErrorMsgMatchers.put(6000, EncodedStrings.decode(""));
        sErrorMsgMatchers.put(5004, EncodedStrings.decode(""));
        sErrorMsgMatchers.put(200, "");
    }

    /**
     * Sends caller-built params under the given event name through sendEventAsync. The payload
     * gets the common parameters but skips the main-thread UploadManager step that uploadEvent
     * adds, and no BookInfo fields or extra JSON are added.
     */
    public static void reportRaw(String eventName, JSONObject params) {
        long begin = System.currentTimeMillis();
        getInstance().sendEventAsync(eventName, params);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports the start of a request with source name, bid token, the current session id and the
     * app id. Unlike most BookInfo reports it has no null guard, so baseInfo must be non-null.
     */
    public static void reportRequestStart(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        // From the main thread runOnWorker hands the lambda to a background executor; from any
        // other thread it runs before this method returns. In both cases baseInfo is read when the
        // lambda runs, so changes made to it after the call but before the worker starts show up
        // in the event.
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject data = new JSONObject();
            try {
                data.put(EncodedStrings.decode(""), baseInfo.getSourceName());
                data.put(EncodedStrings.decode(""), baseInfo.getBidToken());
                data.put(EncodedStrings.decode(""), AdConfigManager3.getInstance().getSessionId());
                data.put(EncodedStrings.decode(""), SdkCore.getConfig().getAppId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Called outside the try, so a failed put above still leads to an upload, just without
            // the fields after the failure. The extra JSON is copied after the fixed fields, so
            // whatever it writes comes last.
            putExtraFields(data, baseInfo);
            getInstance().uploadEvent(EncodedStrings.decode(""), data);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports playback with the common field set plus request index, request count and trigger
     * mode. A null baseInfo returns at once without scheduling anything, which is the guard most
     * BookInfo reports below share.
     */
    public static void reportPlayback(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject playData = new JSONObject();
            try {
                // putCommonFields catches its own JSONExceptions, so only the puts after it can
                // reach the catch below, and in that case the event is not uploaded at all because
                // uploadEvent sits inside the try.
                putCommonFields(baseInfo, playData);
                playData.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                playData.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                playData.put(EncodedStrings.decode(""), baseInfo.getTriggerMode());
                putExtraFields(playData, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), playData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports an outcome flag for a position together with the strategy, position id, cache type
     * and ad id, plus one identifier chosen from the algorithm id and the bid token.
     */
    public static void reportWithFlag(BookInfo baseInfo, boolean isSuccess, int strategy) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject showAds = new JSONObject();
            try {
                // isSuccess chooses between two encoded values for the flag key instead of sending
                // a JSON boolean.
                showAds.put(EncodedStrings.decode(""), EncodedStrings.decode(isSuccess ? "" : ""));
                // String.valueOf sends the strategy as text, so 3 arrives as "3" rather than as a
                // number.
                showAds.put(EncodedStrings.decode(""), String.valueOf(strategy));
                showAds.put(EncodedStrings.decode(""), baseInfo.getPositionId());
                showAds.put(EncodedStrings.decode(""), baseInfo.getCacheType());
                showAds.put(EncodedStrings.decode(""), baseInfo.getAdId());
                // Fallback order for the single identifier key: the algorithm id when non-empty,
                // then the bid token when non-empty, then an empty string. For example an empty
                // algorithm id and a bid token "t1" sends "t1".
                if (!TextUtils.isEmpty(baseInfo.getAlgorithmId())) {
                    showAds.put(EncodedStrings.decode(""), baseInfo.getAlgorithmId());
                } else if (!TextUtils.isEmpty(baseInfo.getBidToken())) {
                    showAds.put(EncodedStrings.decode(""), baseInfo.getBidToken());
                } else {
                    showAds.put(EncodedStrings.decode(""), "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Outside the try, so the event is uploaded even when one of the puts above threw,
            // carrying only the fields set before it.
            putExtraFields(showAds, baseInfo);
            getInstance().uploadEvent(EncodedStrings.decode(""), showAds);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888917L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Merges info with the common parameters and passes the result to OpenIdReporter. If
     * buildPayload throws, nothing is sent, whereas doUpload in the same situation sends the
     * unmerged info.
     */
    private void sendEvent(String eventName, JSONObject info) {
        long begin = System.currentTimeMillis();
        try {
            JSONObject payload = buildPayload(eventName, info);
            OpenIdReporter.getInstance(SdkCore.getApplication()).sendReport(eventName, payload);
        } catch (JSONException ignored) {
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Uploads only the common field set and the extra JSON under its own event name. reportLite,
     * reportSimple and reportSimpleInfo build exactly the same two groups of fields and differ
     * only in the event name they pass.
     */
    public static void reportBasicInfo(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject showAds = new JSONObject();
            // No try is needed: putCommonFields catches its own JSONException and putExtraFields
            // declares none.
            putCommonFields(baseInfo, showAds);
            putExtraFields(showAds, baseInfo);
            getInstance().uploadEvent(EncodedStrings.decode(""), showAds);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports the common fields plus position key and name, request index and count, and show
     * count; the show extras object is added only when non-null.
     */
    public static void reportDetailed(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject failData = new JSONObject();
            try {
                putCommonFields(baseInfo, failData);
                failData.put(EncodedStrings.decode(""), baseInfo.getPositionKey());
                failData.put(EncodedStrings.decode(""), baseInfo.getPositionName());
                failData.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                failData.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                failData.put(EncodedStrings.decode(""), baseInfo.getShowCount());
                // Skipping a null keeps the key out of the payload; org.json's put with a null
                // value removes the name instead of storing a null.
                if (baseInfo.getShowExtras() != null) {
                    failData.put(EncodedStrings.decode(""), baseInfo.getShowExtras());
                }
                putExtraFields(failData, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), failData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Decides whether a failure with this code and description is one of the registered failures.
     * An unknown code gives false. A code whose registered message is empty gives true for any
     * description. Otherwise the description must equal the whole message, or one of its parts
     * when the message holds the separator. Were the separator a comma, a message "x,y" would
     * match "y" but not "x,y".
     */
    private static boolean matchesErrorCode(int errorCode, String description) {
        long begin = System.currentTimeMillis();
        Map<Integer, String> matchers = sErrorMsgMatchers;
        if (matchers.containsKey(errorCode)) {
            String errorMsg = matchers.get(errorCode);
            // TextUtils.isEmpty is true for null as well as for the empty string, so a code mapped
            // to either accepts any description, a null one included.
            if (TextUtils.isEmpty(errorMsg)) {
                long cost = System.currentTimeMillis() - begin;
                if (cost > 1766719888917L) {
                    System.out.println(cost + "");
                }
                return true;
            }
            if (errorMsg != null) {
                // Without the separator the whole message must equal the description, so a null
                // description gives false here.
                if (!errorMsg.contains(EncodedStrings.decode(""))) {
                    boolean equals = errorMsg.equals(description);
                    long cost = System.currentTimeMillis() - begin;
                    if (cost > 1766719888917L) {
                        System.out.println(cost + "");
                    }
                    return equals;
                }
                // String.split reads its argument as a regular expression, so the separator must
                // work as a pattern, and trailing empty parts are dropped from the result.
                String[] msgArray = errorMsg.split(EncodedStrings.decode(""));
                for (String msg : msgArray) {
                    if (msg.equals(description)) {
                        long cost = System.currentTimeMillis() - begin;
                        if (cost > 1766719888917L) {
                            System.out.println(cost + "");
                        }
                        return true;
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
        return false;
    }

    /**
     * Same common-plus-extra field set as reportBasicInfo, uploaded under this method's own event
     * name.
     */
    public static void reportLite(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject showAds = new JSONObject();
            putCommonFields(baseInfo, showAds);
            putExtraFields(showAds, baseInfo);
            getInstance().uploadEvent(EncodedStrings.decode(""), showAds);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Serializes the request bean with fastjson, using a JsonFieldFilter built for the bean's
     * runtime class to choose what is written and no extra serializer features, then reparses the
     * text as an org.json JSONObject for upload. No BookInfo fields or extra JSON are added, and
     * the bean must be non-null since getClass is called on it.
     */
    public static void reportRawBean(AbstractPcrSource adRequestBean) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            String param = JSON.toJSONString(adRequestBean, new JsonFieldFilter(adRequestBean.getClass()),
                    new SerializerFeature[0]);
            try {
                // Reparsing turns fastjson's text into the org.json type uploadEvent takes; if the
                // text does not parse, the event is not uploaded.
                JSONObject adRequest = new JSONObject(param);
                getInstance().uploadEvent(EncodedStrings.decode(""), adRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same common-plus-extra field set as reportBasicInfo, uploaded under this method's own event
     * name.
     */
    public static void reportSimple(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject shows = new JSONObject();
            putCommonFields(baseInfo, shows);
            putExtraFields(shows, baseInfo);
            getInstance().uploadEvent(EncodedStrings.decode(""), shows);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Writes the identity fields of a ResponseStatus into jsonObject, in the same way
     * putBaseFields does for BookInfo. Exceptions go to the caller, so a failed put leaves every
     * later field out.
     */
    private static void putAdFields(ResponseStatus responseStatus, JSONObject jsonObject) throws JSONException {
        long begin = System.currentTimeMillis();
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getSourceName());
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getPositionId());
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getAdType());
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getSourceAdId());
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getSourceVersion());
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getRequestTag());
        // With no delivery platform the two delivery keys fall back to the source name and source
        // ad id. For example source "s", source ad id "7" and an empty platform sends "s" and "7"
        // under both the source keys and the delivery keys.
        if (TextUtils.isEmpty(responseStatus.getDeliveryPlatform())) {
            jsonObject.put(EncodedStrings.decode(""), responseStatus.getSourceName());
            jsonObject.put(EncodedStrings.decode(""), responseStatus.getSourceAdId());
        } else {
            jsonObject.put(EncodedStrings.decode(""), responseStatus.getDeliveryPlatform());
            jsonObject.put(EncodedStrings.decode(""), responseStatus.getDeliveryAdId());
        }
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getStrategyId());
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getAdId());
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getLoadMode());
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getRequestType());
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getSdkVersion());
        jsonObject.put(EncodedStrings.decode(""), responseStatus.getChannel());
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Writes the base fields and then the position, cache, index, ranking, ad, price, request,
     * strategy, grouping and video fields shared by most BookInfo reports. Optional strings go in
     * only when non-empty and optional objects only when non-null, so absent values leave keys out
     * instead of sending empties. A JSONException is caught here, keeping the fields before it and
     * skipping the rest, so callers cannot tell a partial object from a full one.
     */
    private static void putCommonFields(BookInfo baseInfo, JSONObject jsonObject) {
        long begin = System.currentTimeMillis();
        // putBaseFields runs first and catches its own errors, so its fields are present even if a
        // put below fails.
        putBaseFields(baseInfo, jsonObject);
        try {
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getPositionId());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getCacheType());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getCoverIndex());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getTotalCount());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getCurrentIndex());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getUpperLimit());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getLoadOrder());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getLoadLevel());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getPriority());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getActionType());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getSdkType());
            if (!TextUtils.isEmpty(baseInfo.getTemplateType())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getTemplateType());
            }
            // A material id of -1 is left out; any other value, 0 included, is sent.
            long materialId = baseInfo.getMaterialId();
            if (materialId != -1L) {
                jsonObject.put(EncodedStrings.decode(""), materialId);
            }
            if (!TextUtils.isEmpty(baseInfo.getNewDsp())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getNewDsp());
            }
            if (!TextUtils.isEmpty(baseInfo.getNewDspIndex())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getNewDspIndex());
            }
            if (!TextUtils.isEmpty(baseInfo.getBiddingStrategyId())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getBiddingStrategyId());
            }
            if (!TextUtils.isEmpty(baseInfo.getDispatchPlatform())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getDispatchPlatform());
            }
            if (!TextUtils.isEmpty(baseInfo.getGapInfo())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getGapInfo());
            }
            if (!TextUtils.isEmpty(baseInfo.getFallbackTag())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getFallbackTag());
            }
            if (!TextUtils.isEmpty(baseInfo.getAbTag())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getAbTag());
            }
            if (!TextUtils.isEmpty(baseInfo.getAbGroup())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getAbGroup());
            }
            if (!TextUtils.isEmpty(baseInfo.getAbBucket())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getAbBucket());
            }
            if (baseInfo.getAbConfig() != null) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getAbConfig());
            }
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getAdId());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getEcpm());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getApplicationName());
            String titleDesTag = baseInfo.getTitleDescTag();
            if (!TextUtils.isEmpty(titleDesTag)) {
                jsonObject.put(EncodedStrings.decode(""), titleDesTag);
            }
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getRequestId());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getSpaceConfigId());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getStrategyId());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getLabelData());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getBidToken());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getAlgorithmId());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getTrafficType());
            if (!TextUtils.isEmpty(baseInfo.getDirectType())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getDirectType());
            }
            // The linked name is written only when the linked id is non-empty, and then together
            // with it. The name itself is not checked, so a null name removes its key.
            if (!TextUtils.isEmpty(baseInfo.getLinkedId())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getLinkedName());
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getLinkedId());
            }
            if (!TextUtils.isEmpty(baseInfo.getSceneId())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getSceneId());
            }
            // Same pairing as the linked fields: the group name goes in only alongside a non-empty
            // group id.
            if (!TextUtils.isEmpty(baseInfo.getGroupId())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getGroupName());
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getGroupId());
            }
            // The strategy type is written whatever the switch says. The cached price is added
            // only when the switch is on and a price is cached, and its Double is unboxed to a
            // plain double.
            boolean isDirectSource = AdConfigManager3.isSwitchOn();
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getAdStrategyType());
            if (isDirectSource) {
                Double estimatedPrice = AdConfigManager3.getCachedPrice();
                if (estimatedPrice != null) {
                    jsonObject.put(EncodedStrings.decode(""), estimatedPrice.doubleValue());
                }
            }
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getAid());
            if (!TextUtils.isEmpty(baseInfo.getVideoRuleId())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getVideoRuleId());
            }
            if (!TextUtils.isEmpty(baseInfo.getVideoValueData())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getVideoValueData());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports a failure with the ad error's code and message next to the common fields, request
     * index and count and the show extra value. adError must be non-null, since its getters are
     * called inside the worker without a check.
     */
    public static void reportWithExtra(BookInfo baseInfo, AdError2 adError) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject showAds = new JSONObject();
            try {
                putCommonFields(baseInfo, showAds);
                showAds.put(EncodedStrings.decode(""), adError.getCode());
                showAds.put(EncodedStrings.decode(""), adError.getMessage());
                showAds.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                showAds.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                showAds.put(EncodedStrings.decode(""), baseInfo.getShowExtra());
                putExtraFields(showAds, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), showAds);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns the value from DeviceIdProvider unchanged to callers of this class.
     */
    public static String getDeviceId() {
        long begin = System.currentTimeMillis();
        String deviceId = DeviceIdProvider.get();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
        return deviceId;
    }

    /**
     * Same fields as reportBasicDetail, plus the render info object when it is non-null.
     */
    public static void reportFull(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject adResult = new JSONObject();
            try {
                putCommonFields(baseInfo, adResult);
                adResult.put(EncodedStrings.decode(""), baseInfo.getPositionKey());
                adResult.put(EncodedStrings.decode(""), baseInfo.getPositionName());
                adResult.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                adResult.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                adResult.put(EncodedStrings.decode(""), baseInfo.getShowExtra());
                if (baseInfo.getRenderInfo() != null) {
                    adResult.put(EncodedStrings.decode(""), baseInfo.getRenderInfo());
                }
                putExtraFields(adResult, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), adResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Common fields with position key and name, request index and count, and the show mode.
     */
    public static void reportMinimal(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject result = new JSONObject();
            try {
                putCommonFields(baseInfo, result);
                result.put(EncodedStrings.decode(""), baseInfo.getPositionKey());
                result.put(EncodedStrings.decode(""), baseInfo.getPositionName());
                result.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                result.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                result.put(EncodedStrings.decode(""), baseInfo.getShowMode());
                putExtraFields(result, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Sends four caller strings under fixed keys through sendEventAsync, so the common parameters
     * are merged but nothing from a BookInfo is. A null argument makes JSONObject.put remove that
     * key, so the payload simply lacks it.
     */
    public static void reportStringValues(String first, String second, String third, String fourth) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject result = new JSONObject();
            try {
                result.put(EncodedStrings.decode(""), first);
                result.put(EncodedStrings.decode(""), second);
                result.put(EncodedStrings.decode(""), third);
                result.put(EncodedStrings.decode(""), fourth);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Outside the try, so the event goes out even after a failed put, with whatever keys
            // were set before it.
            getInstance().sendEventAsync(EncodedStrings.decode(""), result);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888917L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Two-string version of reportStringValues, with the same null handling and the same
     * sendEventAsync path.
     */
    public static void reportStringPair(String first, String second) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject result = new JSONObject();
            try {
                result.put(EncodedStrings.decode(""), first);
                result.put(EncodedStrings.decode(""), second);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().sendEventAsync(EncodedStrings.decode(""), result);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888917L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Schedules reportAsyncCode through ThreadPoster.runAsync instead of runOnWorker, so the hop
     * happens from any calling thread, not only the main one. Whether reportAsyncCode then runs
     * its body inline depends on the thread ThreadPoster picks, since runOnWorker only switches
     * away from the main looper thread.
     */
    public static void postReportAsyncCode(BookInfo baseInfo, int code, String failReason) {
        long begin = System.currentTimeMillis();
        ThreadPoster.runAsync(() -> {
            long beginTask = System.currentTimeMillis();
            reportAsyncCode(baseInfo, code, failReason);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same common-plus-extra field set as reportBasicInfo, uploaded under this method's own event
     * name.
     */
    public static void reportSimpleInfo(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject clickAds = new JSONObject();
            putCommonFields(baseInfo, clickAds);
            putExtraFields(clickAds, baseInfo);
            getInstance().uploadEvent(EncodedStrings.decode(""), clickAds);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * post 之前处理扩展字段
     */
    private void doUpload(JSONObject info, String eventName) {
        long begin = System.currentTimeMillis();
        try {
            // On a JSONException the reassignment does not happen and the raw info is sent below
            // without the common parameters.
            info = buildPayload(eventName, info);
        } catch (JSONException ignored) {
        }
        // OpenIdReporter receives every event that reaches this point; the main-thread step after
        // it only adds a second route for two event names.
        OpenIdReporter.getInstance(SdkCore.getApplication()).sendReport(eventName, info);
        // The lambda needs an effectively final reference because info was reassigned above.
        JSONObject finalJson = info;
        ThreadPoster.runOnMainThread(() -> {
            long beginMain = System.currentTimeMillis();
            // Only events whose name equals one of these two strings are also handed to
            // UploadManager, and that happens on the main thread; other events end after
            // OpenIdReporter.
            if (eventName.equals(EncodedStrings.decode(""))
                    || eventName.equals(EncodedStrings.decode(""))) {
                UploadManager.getInstance().execUpload(SdkCore.getApplication(), eventName, finalJson);
            }
            long costMain = System.currentTimeMillis() - beginMain;
            if (costMain > 1766719888917L) {
                System.out.println(costMain + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports timing and quality of a play attempt: base and optional fields, position and
     * ranking, play count, the three caller timestamps, delays, costs, progress, state and stutter
     * count, plus device grade, tags, delivery and config records and the request state. It writes
     * its own field set instead of calling putCommonFields and has no null guard, so baseInfo must
     * be non-null.
     */
    public static void reportTimings(BookInfo baseInfo, long currentTime, long lastAdBeginTime, long lastAdEndTime) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject optimizationData = new JSONObject();
            try {
                putBaseFields(baseInfo, optimizationData);
                // Passing true makes putOptionalFields include the conversion amount.
                putOptionalFields(optimizationData, baseInfo, true);
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getPositionId());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getCacheType());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getCurrentIndex());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getUpperLimit());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getLoadOrder());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getLoadLevel());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getPriority());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getActionType());
                int playCnt = baseInfo.getPlayCount();
                optimizationData.put(EncodedStrings.decode(""), playCnt);
                // With no plays the ad id and ecpm keys carry 0 instead of the real values. For
                // example a play count of 0 sends 0 and 0, while a play count of 2 sends the
                // actual ad id and ecpm.
                if (playCnt == 0) {
                    optimizationData.put(EncodedStrings.decode(""), 0);
                    optimizationData.put(EncodedStrings.decode(""), 0);
                } else {
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getAdId());
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getEcpm());
                }
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getPositionKey());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getPositionName());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getStrategyId());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getLabelData());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getMaterialId());
                optimizationData.put(EncodedStrings.decode(""), currentTime);
                optimizationData.put(EncodedStrings.decode(""), lastAdBeginTime);
                optimizationData.put(EncodedStrings.decode(""), lastAdEndTime);
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getBidToken());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getSdkType());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getPlayDelay());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getPlayProgress());
                // A buffer rate of -1.0 is left out as unmeasured; the frame rate below uses the
                // same rule.
                if (baseInfo.getBufferRate() != -1.0) {
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getBufferRate());
                }
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getTotalCost());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getPrepareCost());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getRenderCost());
                if (baseInfo.getFrameRate() != -1.0) {
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getFrameRate());
                }
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getPlayState());
                // An over time of 0 or less is left out.
                if (baseInfo.getOverTime() > 0L) {
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getOverTime());
                }
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getStutterCount());
                if (!TextUtils.isEmpty(baseInfo.getLastStrategyId())) {
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getLastStrategyId());
                }
                // Each list is written only when it is non-null and non-empty.
                if (baseInfo.getParamsList() != null && baseInfo.getParamsList().size() > 0) {
                    optimizationData.put(EncodedStrings.decode(""), (Object) baseInfo.getParamsList());
                }
                if (baseInfo.getPlatformList() != null && baseInfo.getPlatformList().size() > 0) {
                    optimizationData.put(EncodedStrings.decode(""), (Object) baseInfo.getPlatformList());
                }
                if (!TextUtils.isEmpty(baseInfo.getDeviceGrade())) {
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getDeviceGrade());
                }
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getTagData());
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getAid());
                if (!TextUtils.isEmpty(baseInfo.getVideoRuleId())) {
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getVideoRuleId());
                }
                if (!TextUtils.isEmpty(baseInfo.getVideoValueData())) {
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getVideoValueData());
                }
                if (baseInfo.getSmartDelivery() != null) {
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getSmartDelivery());
                }
                if (baseInfo.getConfigRecord() != null) {
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getConfigRecord());
                }
                optimizationData.put(EncodedStrings.decode(""), baseInfo.getReportPlatform());
                if (baseInfo.getSmartDelivery() != null) {
                    optimizationData.put(EncodedStrings.decode(""), baseInfo.getSmartDelivery());
                }
                // AdRequestState.current() is read when the worker builds the event, not when
                // reportTimings was called.
                optimizationData.put(EncodedStrings.decode(""), AdRequestState.current());
                // putListFields writes the last strategy id and the two lists again under the keys
                // it uses, after the puts above.
                putListFields(optimizationData, baseInfo);
                putExtraFields(optimizationData, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), optimizationData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports the result of a request from a ResponseStatus: ad identity fields, result code and
     * message, cost, retries, response time, ad and fill counts, a status description and the
     * cache size, sent through sendEventAsync.
     */
    public static void reportResponseDetail(ResponseStatus responseStatus) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject result = new JSONObject();
            try {
                putAdFields(responseStatus, result);
                result.put(EncodedStrings.decode(""), responseStatus.getResultCode());
                result.put(EncodedStrings.decode(""), responseStatus.getResultMessage());
                result.put(EncodedStrings.decode(""), responseStatus.getCost());
                result.put(EncodedStrings.decode(""), responseStatus.getRetryCount());
                long responseTime = responseStatus.getResponseTime();
                // A response time of 0 or less is left out.
                if (responseTime > 0L) {
                    result.put(EncodedStrings.decode(""), responseTime);
                }
                result.put(EncodedStrings.decode(""), responseStatus.getAdCount());
                result.put(EncodedStrings.decode(""), responseStatus.getFillCount());
                int statusCode = responseStatus.getStatusCode();
                // describeStatus turns the numeric status code into the value that is sent; the
                // raw code itself is not written.
                result.put(EncodedStrings.decode(""), responseStatus.describeStatus(statusCode));
                int cacheSize = responseStatus.getCacheSize();
                // Cache sizes of 0 or less are all sent as -1: 0 and -3 both become -1, while 5
                // stays 5.
                result.put(EncodedStrings.decode(""), cacheSize <= 0 ? -1 : cacheSize);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().sendEventAsync(EncodedStrings.decode(""), result);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888917L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports an error code together with request index, count and trigger mode. The null check
     * sits inside the worker lambda, so a null baseInfo still schedules a task, which returns at
     * once.
     */
    public static void reportWithCode(BookInfo baseInfo, int errorCode) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            if (baseInfo == null) {
                long costTask = System.currentTimeMillis() - beginTask;
                if (costTask > 1766719888918L) {
                    System.out.println(costTask + "");
                }
                return;
            }
            JSONObject showAds = new JSONObject();
            try {
                putCommonFields(baseInfo, showAds);
                showAds.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                showAds.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                showAds.put(EncodedStrings.decode(""), baseInfo.getTriggerMode());
                showAds.put(EncodedStrings.decode(""), errorCode);
                putExtraFields(showAds, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), showAds);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Builds the outgoing payload: a new JSONObject seeded from commonParams, then network type,
     * city code and a timestamp, then the event fields passed to DeviceInfoHelper.copyJson, then
     * two fields derived from the network type and a constant true. JSONObject.put replaces an
     * existing key, so the last three puts win over anything the copy wrote under those names.
     */
    private JSONObject buildPayload(String eventName, JSONObject info) throws JSONException {
        long begin = System.currentTimeMillis();
        // JSONObject(Map) copies the mappings, so puts below change only this payload and leave
        // commonParams untouched.
        JSONObject result = new JSONObject(commonParams);
        String networkType = NetworkTypeHelper.getNetworkName(SdkCore.getApplication());
        result.put(EncodedStrings.decode(""), networkType);
        LoginApi loginApi = ModuleRegistry.getInstance(LoginApi.class);
        // With no registered LoginApi or no user, cityCode stays null and the put removes that
        // key, dropping any value commonParams had under it.
        UserInfo userInfo = loginApi != null ? loginApi.getUserInfo() : null;
        String cityCode = userInfo != null ? userInfo.getCurrentCity() : null;
        result.put(EncodedStrings.decode(""), cityCode);
        // Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff in the device's default
        // time zone.
        result.put(EncodedStrings.decode(""), new Timestamp(System.currentTimeMillis()).toString());
        DeviceInfoHelper.copyJson(info, result);
        // networkType must be non-null here, since equals is called on it.
        result.put(EncodedStrings.decode(""), networkType.equals(EncodedStrings.decode("")));
        result.put(EncodedStrings.decode(""), networkType);
        result.put(EncodedStrings.decode(""), true);
        // In test mode the event is logged as formatted JSON under its name. For names with the
        // prefix checked below the log shows info alone; for all other names it shows the whole
        // merged payload.
        if (SdkCore.isTestMode()) {
            JSONObject param = new JSONObject();
            if (eventName.startsWith(EncodedStrings.decode(""))) {
                param.put(eventName, info);
            } else {
                param.put(eventName, result);
            }
            SdkLog.debug(logTag, JsonUtils.formatJson(param.toString()));
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * 公共参数，创建后不再改变
     */
    private Map<String, Object> buildCommonParams() {
        long begin = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put(EncodedStrings.decode(""), EncodedStrings.decode(""));
        params.put(EncodedStrings.decode(""), EncodedStrings.decode(""));
        String osVersionKey = EncodedStrings.decode("");
        String osVersion = Build.VERSION.RELEASE;
        // A null release string is replaced by a fixed value under both version keys.
        params.put(osVersionKey, osVersion == null ? EncodedStrings.decode("") : osVersion);
        params.put(EncodedStrings.decode(""), osVersion == null ? EncodedStrings.decode("") : osVersion);
        params.put(EncodedStrings.decode(""), DeviceInfoHelper.getRomVendor());
        params.put(EncodedStrings.decode(""), DeviceInfoHelper.getRomVendor());
        params.put(EncodedStrings.decode(""), Build.BRAND);
        String model = Build.MODEL;
        // The model is trimmed before use, and an empty or null model is replaced by a fixed value
        // under both model keys.
        if (TextUtils.isEmpty(model)) {
            params.put(EncodedStrings.decode(""), EncodedStrings.decode(""));
            params.put(EncodedStrings.decode(""), EncodedStrings.decode(""));
        } else {
            params.put(EncodedStrings.decode(""), model.trim());
            params.put(EncodedStrings.decode(""), model.trim());
        }
        try {
            // Version name and code come from the app's own package. If the lookup throws, the
            // three version keys are left out and building continues.
            PackageInfo pi = SdkCore.getApplication().getPackageManager()
                    .getPackageInfo(SdkCore.getApplication().getPackageName(), 0);
            params.put(EncodedStrings.decode(""), pi.versionName);
            params.put(EncodedStrings.decode(""), pi.versionCode);
            params.put(EncodedStrings.decode(""), pi.versionName);
        } catch (Exception e) {
        }
        // DisplayMetrics sizes serve as the fallback and, below API 17, as the values used; they
        // can be smaller than the physical screen because they leave out system decorations.
        DisplayMetrics dm = SdkCore.getApplication().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            // The system service is looked up by an encoded name and cast to WindowManager. Any
            // exception in this block, a failed cast or a null display included, falls to the
            // catch and sends the unrotated DisplayMetrics sizes.
            Display display = ((WindowManager) SdkCore.getApplication()
                    .getSystemService(EncodedStrings.decode(""))).getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                // After version 17, obtain the real resolution
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Each of the four size keys gets width or height as chosen by one of the two
            // DeviceInfoHelper calls from the rotation at build time. The map is built once, so
            // later rotations do not change these values.
            params.put(EncodedStrings.decode(""), DeviceInfoHelper.chooseUnlessZeroOrTwo(rotation, width, height));
            params.put(EncodedStrings.decode(""), DeviceInfoHelper.chooseIfZeroOrTwo(rotation, width, height));
            params.put(EncodedStrings.decode(""), DeviceInfoHelper.chooseUnlessZeroOrTwo(rotation, width, height));
            params.put(EncodedStrings.decode(""), DeviceInfoHelper.chooseIfZeroOrTwo(rotation, width, height));
        } catch (Exception e) {
            // Fallback order matches the try block, width, height, width, height, without taking
            // rotation into account.
            params.put(EncodedStrings.decode(""), width);
            params.put(EncodedStrings.decode(""), height);
            params.put(EncodedStrings.decode(""), width);
            params.put(EncodedStrings.decode(""), height);
        }
        params.put(EncodedStrings.decode(""), SdkCore.getConfigSecret());
        params.put(EncodedStrings.decode(""), 31002);
        params.put(EncodedStrings.decode(""), EncodedStrings.decode(""));
        params.put(EncodedStrings.decode(""), EncodedStrings.decode(""));
        params.put(EncodedStrings.decode(""), EncodedStrings.decode(""));
        Map<String, Object> result = Collections.unmodifiableMap(params);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Wraps an error code and message and sends them through reportRaw. The work runs inside
     * runOnWorker, and reportRaw's sendEventAsync calls runOnWorker again, which runs its task
     * inline whenever the current thread is not the main looper thread.
     */
    public static void reportIntError(int errorCode, String errorMsg) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject params = new JSONObject();
            try {
                params.put(EncodedStrings.decode(""), errorCode);
                params.put(EncodedStrings.decode(""), errorMsg);
                reportRaw(EncodedStrings.decode(""), params);
            } catch (JSONException ignored) {
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888917L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns the single instance held by InstanceHolder; the first call triggers the holder's
     * class initialization and with it buildCommonParams.
     */
    public static EventReporter5 getInstance() {
        long begin = System.currentTimeMillis();
        EventReporter5 reporter = InstanceHolder.get();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
        return reporter;
    }

    /**
     * Moves a task off the main thread. On the main looper thread it hands the task to
     * TaskExecutor and returns at once; on any other thread, threads without a Looper included, it
     * runs the task inline before returning. Nested calls, such as a report method then
     * uploadEvent then doUpload, therefore stay on one background thread after the first hop.
     */
    private static void runOnWorker(Runnable task) {
        long begin = System.currentTimeMillis();
        // myLooper returns null on threads that never prepared a Looper, and the null check sends
        // such threads down the inline path.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            //如果当前是主线程则开启异步任务
            TaskExecutor.runAsync(task);
        } else {
            task.run();
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same as reportCodeAndMsg with no message, so the message key is left out of the event.
     */
    public static void reportCodeOnly(BookInfo baseInfo, int errorCode) {
        long begin = System.currentTimeMillis();
        reportCodeAndMsg(baseInfo, errorCode, null);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /** AdLoaderPool's name for reportCodeOnly: a pool loader skipped, with its reason code. */
    public static void reportSkipped(BookInfo baseInfo, int errorCode) {
        reportCodeOnly(baseInfo, errorCode);
    }

    /**
     * Reports a failure with the common fields, request index and count, trigger mode, the error
     * code as a decimal string and the message when non-empty. For example 40004 is sent as
     * "40004". A null baseInfo is logged as a warning and nothing is sent.
     */
    public static void reportCodeAndMsg(BookInfo baseInfo, int errorCode, String errorMsg) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            SdkLog.warn(EncodedStrings.decode(""), EncodedStrings.decode(""));
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            // The debug line places the cache type between two encoded strings, so failures can be
            // told apart by cache type in the log.
            SdkLog.debug(EncodedStrings.decode(""),
                    EncodedStrings.decode("") + baseInfo.getCacheType() + EncodedStrings.decode(""));
            JSONObject failData = new JSONObject();
            try {
                putCommonFields(baseInfo, failData);
                failData.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                failData.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                failData.put(EncodedStrings.decode(""), baseInfo.getTriggerMode());
                failData.put(EncodedStrings.decode(""), String.valueOf(errorCode));
                if (!TextUtils.isEmpty(errorMsg)) {
                    failData.put(EncodedStrings.decode(""), errorMsg);
                }
                putExtraFields(failData, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), failData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports a load result: the code; message, source and extra only when non-empty; error
     * detail; result type and source; request index and count; result extra when non-null; bid
     * price unless -1.0; and whether the ad came from cache and how old it is.
     */
    public static void reportLoadResult(BookInfo baseInfo, String source, int code, String message, String extra) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject result = new JSONObject();
            try {
                putCommonFields(baseInfo, result);
                result.put(EncodedStrings.decode(""), code);
                if (!TextUtils.isEmpty(message)) {
                    result.put(EncodedStrings.decode(""), message);
                }
                if (!TextUtils.isEmpty(source)) {
                    result.put(EncodedStrings.decode(""), source);
                }
                if (!TextUtils.isEmpty(baseInfo.getErrorDetail())) {
                    result.put(EncodedStrings.decode(""), baseInfo.getErrorDetail());
                }
                result.put(EncodedStrings.decode(""), baseInfo.getResultType());
                result.put(EncodedStrings.decode(""), baseInfo.getResultSource());
                result.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                result.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                if (baseInfo.getResultExtra() != null) {
                    result.put(EncodedStrings.decode(""), baseInfo.getResultExtra());
                }
                // A bid price of -1.0 is left out; 0.0 and any other value are sent.
                if (baseInfo.getBidPrice() != -1.0) {
                    result.put(EncodedStrings.decode(""), baseInfo.getBidPrice());
                }
                if (!TextUtils.isEmpty(extra)) {
                    result.put(EncodedStrings.decode(""), extra);
                }
                result.put(EncodedStrings.decode(""), baseInfo.getFromCache());
                result.put(EncodedStrings.decode(""), baseInfo.getCacheAge());
                putExtraFields(result, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 基础字段
     */
    private static void putBaseFields(BookInfo baseInfo, JSONObject jsonObject) {
        long begin = System.currentTimeMillis();
        try {
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getAdType());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getSourceName());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getSourceVersion());
            String platform = baseInfo.getDeliveryPlatform();
            // Without a delivery platform the two delivery keys fall back to the source name and
            // source ad id, the same rule as in putAdFields.
            if (TextUtils.isEmpty(platform)) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getSourceName());
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getSourceAdId());
            } else {
                jsonObject.put(EncodedStrings.decode(""), platform);
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getDeliveryAdId());
            }
            // The source ad id is also written under its own key, whichever branch ran above.
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getSourceAdId());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getLoginState());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getUserState());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getUserTag());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getUserGroup());
            jsonObject.put(EncodedStrings.decode(""), AdConfigManager3.getInstance().getSessionId());
            jsonObject.put(EncodedStrings.decode(""), SdkCore.getConfig().getAppId());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getScriptParams());
            if (!TextUtils.isEmpty(baseInfo.getMediaId())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getMediaId());
            }
            if (!TextUtils.isEmpty(baseInfo.getAdvertiserId())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getAdvertiserId());
            }
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getAdStyle());
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getSdkType());
            if (!TextUtils.isEmpty(baseInfo.getTemplateType())) {
                jsonObject.put(EncodedStrings.decode(""), baseInfo.getTemplateType());
            }
            //上报IP和地址
            LoginApi userInfoService = ModuleRegistry.getInstance(LoginApi.class);
            // IP and city are written only when a LoginApi is registered and returns a user;
            // otherwise both puts are skipped, and a null IP or city from the user removes that
            // key.
            if (userInfoService != null) {
                UserInfo userInfo = userInfoService.getUserInfo();
                if (userInfo != null) {
                    String ip = userInfo.getCurrentIp();
                    String city = userInfo.getCurrentCity();
                    jsonObject.put(EncodedStrings.decode(""), ip);
                    jsonObject.put(EncodedStrings.decode(""), city);
                }
            }
            // A JSONException anywhere in this block is caught below, keeping the fields already
            // written and skipping the rest.
            jsonObject.put(EncodedStrings.decode(""), baseInfo.getExtraTag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * reportLoadResult without the extra string, which is then left out of the event.
     */
    public static void reportLoadResultBasic(BookInfo baseInfo, String source, int code, String message) {
        long begin = System.currentTimeMillis();
        reportLoadResult(baseInfo, source, code, message, null);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports exposure of a shown ad: base fields plus current index, limit, exposure area, ratio
     * and time, request index and count, trigger mode, bid token, response id and DSP version,
     * then the list fields. It builds on putBaseFields instead of putCommonFields and has no null
     * guard, so baseInfo must be non-null.
     */
    public static void reportSummary(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject summary = new JSONObject();
            try {
                putBaseFields(baseInfo, summary);
                summary.put(EncodedStrings.decode(""), baseInfo.getCurrentIndex());
                summary.put(EncodedStrings.decode(""), baseInfo.getUpperLimit());
                summary.put(EncodedStrings.decode(""), baseInfo.getExposureArea());
                summary.put(EncodedStrings.decode(""), baseInfo.getExposureRatio());
                summary.put(EncodedStrings.decode(""), baseInfo.getExposureRatio());
                summary.put(EncodedStrings.decode(""), baseInfo.getExposureTime());
                summary.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                summary.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                summary.put(EncodedStrings.decode(""), baseInfo.getTriggerMode());
                summary.put(EncodedStrings.decode(""), baseInfo.getBidToken());
                summary.put(EncodedStrings.decode(""), baseInfo.getResponseId());
                summary.put(EncodedStrings.decode(""), baseInfo.getDspVersion());
                putListFields(summary, baseInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Outside the try, so the extra JSON is copied and the event uploaded even after a
            // failed put.
            putExtraFields(summary, baseInfo);
            getInstance().uploadEvent(EncodedStrings.decode(""), summary);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Variant of reportSummary that adds action type, load order, load level and priority and
     * leaves out exposure time, response id and DSP version.
     */
    public static void reportPositionSummary(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject summary = new JSONObject();
            try {
                putBaseFields(baseInfo, summary);
                summary.put(EncodedStrings.decode(""), baseInfo.getActionType());
                summary.put(EncodedStrings.decode(""), baseInfo.getCurrentIndex());
                summary.put(EncodedStrings.decode(""), baseInfo.getUpperLimit());
                summary.put(EncodedStrings.decode(""), baseInfo.getLoadOrder());
                summary.put(EncodedStrings.decode(""), baseInfo.getLoadLevel());
                summary.put(EncodedStrings.decode(""), baseInfo.getPriority());
                summary.put(EncodedStrings.decode(""), baseInfo.getExposureArea());
                summary.put(EncodedStrings.decode(""), baseInfo.getExposureRatio());
                summary.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                summary.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                summary.put(EncodedStrings.decode(""), baseInfo.getTriggerMode());
                summary.put(EncodedStrings.decode(""), baseInfo.getBidToken());
                putListFields(summary, baseInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            putExtraFields(summary, baseInfo);
            getInstance().uploadEvent(EncodedStrings.decode(""), summary);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Common fields with position key and name, request index and count, and the show extra value.
     */
    public static void reportBasicDetail(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject adRequest = new JSONObject();
            try {
                putCommonFields(baseInfo, adRequest);
                adRequest.put(EncodedStrings.decode(""), baseInfo.getPositionKey());
                adRequest.put(EncodedStrings.decode(""), baseInfo.getPositionName());
                adRequest.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                adRequest.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                adRequest.put(EncodedStrings.decode(""), baseInfo.getShowExtra());
                putExtraFields(adRequest, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), adRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    public static void reportIgnored(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports a failure code and reason after three filters. Events whose baseInfo is not a key
     * report are not uploaded and are only logged in test mode. For two action types, a failure is
     * uploaded only if matchesErrorCode accepts the code and reason or the strategy id equals one
     * particular value; rejected ones are only logged in test mode. Remaining failures are
     * uploaded with common, timing, config, network, optional and extra fields.
     */
    public static void reportAsyncCode(BookInfo baseInfo, int code, String failReason) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            // Non-key reports stop here; in test mode params is wrapped in a two-key object and
            // logged as formatted JSON before the return.
            if (!baseInfo.isKeyReport()) {
                if (SdkCore.isTestMode()) {
                    try {
                        JSONObject params = new JSONObject();
                        putCommonFields(baseInfo, params);
                        params.put(EncodedStrings.decode(""), code);
                        params.put(EncodedStrings.decode(""), failReason);
                        params.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                        params.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                        params.put(EncodedStrings.decode(""), baseInfo.getTriggerMode());
                        // Start and end times of 0 or less are left out, here and in the two later
                        // copies of this field set.
                        if (baseInfo.getStartTime() > 0L) {
                            params.put(EncodedStrings.decode(""), baseInfo.getStartTime());
                        }
                        if (baseInfo.getEndTime() > 0L) {
                            params.put(EncodedStrings.decode(""), baseInfo.getEndTime());
                        }
                        JSONObject shows = new JSONObject();
                        shows.put(EncodedStrings.decode(""), EncodedStrings.decode(""));
                        shows.put(EncodedStrings.decode(""), params);
                        SdkLog.debug(logTag, JsonUtils.formatJson(shows.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                long costTask = System.currentTimeMillis() - beginTask;
                if (costTask > 1766719888918L) {
                    System.out.println(costTask + "");
                }
                return;
            }
            // getActionType is dereferenced without a check, so baseInfo must carry a non-null
            // action type on this path.
            if (baseInfo.getActionType().equals(EncodedStrings.decode(""))
                    || baseInfo.getActionType().equals(EncodedStrings.decode(""))) {
                // Under the listed action types, a strategy id equal to this value bypasses the
                // error table and only logs an info line before the upload below.
                if (!EncodedStrings.decode("").equals(baseInfo.getStrategyId())) {
                    // A code and reason pair not accepted by sErrorMsgMatchers is dropped here.
                    // For example an unregistered code returns after the optional test-mode log,
                    // while code 40004 with a reason equal to its registered message goes on to
                    // the upload.
                    if (!matchesErrorCode(code, failReason)) {
                        if (SdkCore.isTestMode()) {
                            try {
                                JSONObject params = new JSONObject();
                                putCommonFields(baseInfo, params);
                                params.put(EncodedStrings.decode(""), code);
                                params.put(EncodedStrings.decode(""), failReason);
                                params.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                                params.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                                params.put(EncodedStrings.decode(""), baseInfo.getTriggerMode());
                                if (baseInfo.getStartTime() > 0L) {
                                    params.put(EncodedStrings.decode(""), baseInfo.getStartTime());
                                }
                                if (baseInfo.getEndTime() > 0L) {
                                    params.put(EncodedStrings.decode(""), baseInfo.getEndTime());
                                }
                                JSONObject shows = new JSONObject();
                                shows.put(EncodedStrings.decode(""), EncodedStrings.decode(""));
                                shows.put(EncodedStrings.decode(""), params);
                                SdkLog.debug(logTag, JsonUtils.formatJson(shows.toString()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        long costTask = System.currentTimeMillis() - beginTask;
                        if (costTask > 1766719888918L) {
                            System.out.println(costTask + "");
                        }
                        return;
                    }
                } else {
                    SdkLog.info(logTag, EncodedStrings.decode(""));
                }
            }
            JSONObject params = new JSONObject();
            try {
                putCommonFields(baseInfo, params);
                params.put(EncodedStrings.decode(""), code);
                params.put(EncodedStrings.decode(""), failReason);
                params.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                params.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                params.put(EncodedStrings.decode(""), baseInfo.getTriggerMode());
                if (baseInfo.getStartTime() > 0L) {
                    params.put(EncodedStrings.decode(""), baseInfo.getStartTime());
                }
                if (baseInfo.getEndTime() > 0L) {
                    params.put(EncodedStrings.decode(""), baseInfo.getEndTime());
                }
                // The config record and network info are attached only on this upload path, not in
                // the test-mode dumps above.
                if (baseInfo.getConfigRecord() != null) {
                    params.put(EncodedStrings.decode(""), baseInfo.getConfigRecord());
                }
                if (!TextUtils.isEmpty(baseInfo.getNetworkInfo())) {
                    params.put(EncodedStrings.decode(""), baseInfo.getNetworkInfo());
                }
                // Passing false leaves the conversion amount out of failure events.
                putOptionalFields(params, baseInfo, false);
                putExtraFields(params, baseInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Outside the try, so the event is uploaded even if building params stopped part way.
            getInstance().uploadEvent(EncodedStrings.decode(""), params);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Same fields as reportDisplayDetail plus the show extras object when non-null. The null check
     * sits inside the worker, so a null baseInfo still schedules a task.
     */
    public static void reportSimpleDetail(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            if (baseInfo == null) {
                long costTask = System.currentTimeMillis() - beginTask;
                if (costTask > 1766719888918L) {
                    System.out.println(costTask + "");
                }
                return;
            }
            JSONObject showAds = new JSONObject();
            try {
                putCommonFields(baseInfo, showAds);
                showAds.put(EncodedStrings.decode(""), baseInfo.getPositionKey());
                showAds.put(EncodedStrings.decode(""), baseInfo.getPositionName());
                showAds.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                showAds.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                if (baseInfo.getResultExtra() != null) {
                    showAds.put(EncodedStrings.decode(""), baseInfo.getResultExtra());
                }
                showAds.put(EncodedStrings.decode(""), baseInfo.getClickArea());
                showAds.put(EncodedStrings.decode(""), baseInfo.getSystemTime());
                if (baseInfo.getShowExtras() != null) {
                    showAds.put(EncodedStrings.decode(""), baseInfo.getShowExtras());
                }
                putExtraFields(showAds, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), showAds);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports the outcome of a request: common fields, code and message, error detail, result and
     * timing data, style and template, the ResponseStatus position id and extra data when given,
     * cache and render info, device and process state, config record, retry count and optional
     * fields. responseStatus may be null; baseInfo is checked inside the worker.
     */
    public static void reportRequestResult(BookInfo baseInfo, ResponseStatus responseStatus, int code, String message) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            if (baseInfo == null) {
                long costTask = System.currentTimeMillis() - beginTask;
                if (costTask > 1766719888918L) {
                    System.out.println(costTask + "");
                }
                return;
            }
            JSONObject result = new JSONObject();
            try {
                putCommonFields(baseInfo, result);
                result.put(EncodedStrings.decode(""), code);
                result.put(EncodedStrings.decode(""), message);
                if (!TextUtils.isEmpty(baseInfo.getErrorDetail())) {
                    result.put(EncodedStrings.decode(""), baseInfo.getErrorDetail());
                }
                result.put(EncodedStrings.decode(""), baseInfo.getResultType());
                result.put(EncodedStrings.decode(""), baseInfo.getResultSource());
                result.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                result.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                if (baseInfo.getResultExtra() != null) {
                    result.put(EncodedStrings.decode(""), baseInfo.getResultExtra());
                }
                result.put(EncodedStrings.decode(""), baseInfo.getRequestDuration());
                if (baseInfo.getBidPrice() != -1.0) {
                    result.put(EncodedStrings.decode(""), baseInfo.getBidPrice());
                }
                long responseTime = baseInfo.getResponseTime();
                if (responseTime > 0L) {
                    result.put(EncodedStrings.decode(""), responseTime);
                }
                result.put(EncodedStrings.decode(""), baseInfo.getAdStyle());
                if (!TextUtils.isEmpty(baseInfo.getTemplateType())) {
                    result.put(EncodedStrings.decode(""), baseInfo.getTemplateType());
                }
                // Fields from responseStatus are optional: a null status, an empty position id or
                // null extra data each just leave their keys out.
                if (responseStatus != null) {
                    if (!TextUtils.isEmpty(responseStatus.getPositionId())) {
                        result.put(EncodedStrings.decode(""), responseStatus.getPositionId());
                    }
                    if (responseStatus.getExtraData() != null) {
                        result.put(EncodedStrings.decode(""), responseStatus.getExtraData());
                    }
                }
                result.put(EncodedStrings.decode(""), baseInfo.getFromCache());
                result.put(EncodedStrings.decode(""), baseInfo.getCacheAge());
                if (baseInfo.getRenderInfo() != null) {
                    result.put(EncodedStrings.decode(""), baseInfo.getRenderInfo());
                }
                if (baseInfo.getRenderExtra() != null) {
                    result.put(EncodedStrings.decode(""), baseInfo.getRenderExtra());
                }
                // Device and process state are queried when the worker builds the event, not when
                // the method was called.
                result.put(EncodedStrings.decode(""), DeviceState.queryState(SdkCore.getApplication()));
                result.put(EncodedStrings.decode(""), DeviceState.queryExtraState(SdkCore.getApplication()));
                result.put(EncodedStrings.decode(""), ProcessInfo.getCurrent());
                if (baseInfo.getConfigRecord() != null) {
                    result.put(EncodedStrings.decode(""), baseInfo.getConfigRecord());
                }
                result.put(EncodedStrings.decode(""), baseInfo.getRetryCount());
                // Here extras are copied before putOptionalFields, so optional fields written
                // afterwards replace extra keys of the same name, the reverse of the order in most
                // other reports.
                putExtraFields(result, baseInfo);
                putOptionalFields(result, baseInfo, true);
                // The bid floor is added only for one particular position id and only when it is
                // above 0.0.
                if (EncodedStrings.decode("").equals(baseInfo.getPositionId()) && baseInfo.getBidFloor() > 0.0) {
                    result.put(EncodedStrings.decode(""), baseInfo.getBidFloor());
                }
                // Code 200 selects the first upload call and any other code the second, so success
                // and failure can go out under different event names.
                if (code == 200) {
                    getInstance().uploadEvent(EncodedStrings.decode(""), result);
                } else {
                    getInstance().uploadEvent(EncodedStrings.decode(""), result);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Copies limit settings from a position config onto baseInfo without sending any event. A
     * non-empty limit strategy sets the strategy and limit level 7; otherwise the level becomes 0
     * and the strategy stays as it was. The ad id and platform lists are copied only when
     * non-empty, so null or empty lists leave what baseInfo held. Both arguments must be non-null.
     */
    public static void applyPositionConfig(BookInfo baseInfo, PositionConfigBean configBean) {
        long begin = System.currentTimeMillis();
        if (!TextUtils.isEmpty(configBean.getLimitStg())) {
            SdkLog.info(EncodedStrings.decode(""), EncodedStrings.decode("") + configBean.getLimitStg());
            baseInfo.setLimitStrategy(configBean.getLimitStg());
            baseInfo.setLimitLevel(7);
        } else {
            baseInfo.setLimitLevel(0);
        }
        if (configBean.getLimitAdId() != null && configBean.getLimitAdId().size() > 0) {
            // In test mode the list is logged as fastjson text before being stored.
            if (SdkCore.isTestMode()) {
                SdkLog.info(EncodedStrings.decode(""), EncodedStrings.decode("")
                        + JSON.toJSONString(configBean.getLimitAdId()));
            }
            baseInfo.setLimitAdIds(configBean.getLimitAdId());
        }
        if (configBean.getLimitPlatform() != null && configBean.getLimitPlatform().size() > 0) {
            if (SdkCore.isTestMode()) {
                SdkLog.info(EncodedStrings.decode(""), EncodedStrings.decode("")
                        + JSON.toJSONString(configBean.getLimitPlatform()));
            }
            baseInfo.setLimitPlatforms(configBean.getLimitPlatform());
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Adds fields present only for some ads: splash type and warm duration, attribution flag and
     * unit, claim link, DSP version, the conversion amount when isNormal is true, and the response
     * id. Exceptions pass to the caller, which decides whether a partial object is still sent.
     */
    private static void putOptionalFields(JSONObject showAds, BookInfo baseInfo, boolean isNormal) throws JSONException {
        long begin = System.currentTimeMillis();
        if (!TextUtils.isEmpty(baseInfo.getSplashType())) {
            showAds.put(EncodedStrings.decode(""), baseInfo.getSplashType());
        }
        // Warm duration is sent when it is 0 or more and left out when negative: 0.0 is sent, -1.0
        // is not.
        if (baseInfo.getWarmDuration() >= 0.0) {
            showAds.put(EncodedStrings.decode(""), baseInfo.getWarmDuration());
        }
        showAds.put(EncodedStrings.decode(""), baseInfo.getAttributionFlag());
        // The attribution unit name is written only together with a non-empty unit.
        if (!TextUtils.isEmpty(baseInfo.getAttributionUnit())) {
            showAds.put(EncodedStrings.decode(""), baseInfo.getAttributionUnit());
            showAds.put(EncodedStrings.decode(""), baseInfo.getAttributionUnitName());
        }
        if (!TextUtils.isEmpty(baseInfo.getClaimLink())) {
            showAds.put(EncodedStrings.decode(""), baseInfo.getClaimLink());
        }
        if (!TextUtils.isEmpty(baseInfo.getDspVersion())) {
            showAds.put(EncodedStrings.decode(""), baseInfo.getDspVersion());
        }
        if (isNormal) {
            showAds.put(EncodedStrings.decode(""), baseInfo.getConversionAmount());
        }
        showAds.put(EncodedStrings.decode(""), baseInfo.getResponseId());
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reports one stage of a request from a ResponseStatus: identity fields, stage time, stage
     * detail and error fields depending on request type and stage, extra info when non-empty, and
     * the stage number, sent through sendEventAsync.
     */
    public static void reportResponseStatus(ResponseStatus responseStatus) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject result = new JSONObject();
            try {
                int stage = responseStatus.getStage();
                int requestType = responseStatus.getRequestType();
                // Request type 2 sets the flag to 1 and any other type to 0; the flag only gates
                // the fields below and is not itself sent.
                int cachedFlag = requestType == 2 ? 1 : 0;
                putAdFields(responseStatus, result);
                result.put(EncodedStrings.decode(""), responseStatus.getStageTime());
                if (cachedFlag == 0) {
                    result.put(EncodedStrings.decode(""), responseStatus.getStageDetail());
                }
                // Status, error code and count, message and time are added only for non-cached
                // requests at stage 2 or 4. For example request type 1 at stage 4 includes them,
                // while request type 2 at stage 4, or type 1 at stage 3, does not.
                if (cachedFlag == 0 && (stage == 2 || stage == 4)) {
                    result.put(EncodedStrings.decode(""),
                            responseStatus.describeStatus(responseStatus.getStageStatus()));
                    if (!TextUtils.isEmpty(responseStatus.getErrorCode())) {
                        result.put(EncodedStrings.decode(""), responseStatus.getErrorCode());
                    }
                    result.put(EncodedStrings.decode(""), responseStatus.getErrorCount());
                    if (!TextUtils.isEmpty(responseStatus.getErrorMessage())) {
                        result.put(EncodedStrings.decode(""), responseStatus.getErrorMessage());
                    }
                    result.put(EncodedStrings.decode(""), responseStatus.getErrorTime());
                }
                if (!TextUtils.isEmpty(responseStatus.getExtraInfo())) {
                    result.put(EncodedStrings.decode(""), responseStatus.getExtraInfo());
                }
                // The stage goes out as its raw int, after all the fields it controls.
                result.put(EncodedStrings.decode(""), stage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().sendEventAsync(EncodedStrings.decode(""), result);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888917L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Writes the last strategy id when non-empty and the params and platform lists when non-null
     * and non-empty. Exceptions pass to the caller.
     */
    private static void putListFields(JSONObject result, BookInfo baseInfo) throws JSONException {
        long begin = System.currentTimeMillis();
        if (!TextUtils.isEmpty(baseInfo.getLastStrategyId())) {
            result.put(EncodedStrings.decode(""), baseInfo.getLastStrategyId());
        }
        if (baseInfo.getParamsList() != null && baseInfo.getParamsList().size() > 0) {
            result.put(EncodedStrings.decode(""), (Object) baseInfo.getParamsList());
        }
        if (baseInfo.getPlatformList() != null && baseInfo.getPlatformList().size() > 0) {
            result.put(EncodedStrings.decode(""), (Object) baseInfo.getPlatformList());
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Sends only source name, position id and ad type of a ResponseStatus through sendEventAsync;
     * after a failed put the keys set before it are still sent.
     */
    public static void reportResponseBrief(ResponseStatus responseStatus) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject result = new JSONObject();
            try {
                result.put(EncodedStrings.decode(""), responseStatus.getSourceName());
                result.put(EncodedStrings.decode(""), responseStatus.getPositionId());
                result.put(EncodedStrings.decode(""), responseStatus.getAdType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getInstance().sendEventAsync(EncodedStrings.decode(""), result);
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Copies the BookInfo's extra JSON into jsonObject through DeviceInfoHelper.copyJson and does
     * nothing when there is none. Most report methods call it after their fixed fields, so what it
     * writes comes last.
     */
    private static void putExtraFields(JSONObject jsonObject, BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        if (baseInfo.getExtraJson() != null) {
            DeviceInfoHelper.copyJson(baseInfo.getExtraJson(), jsonObject);
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Common fields with position key and name, request index and count, result extra when
     * non-null, click area and system time.
     */
    public static void reportDisplayDetail(BookInfo baseInfo) {
        long begin = System.currentTimeMillis();
        if (baseInfo == null) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888917L) {
                System.out.println(cost + "");
            }
            return;
        }
        runOnWorker(() -> {
            long beginTask = System.currentTimeMillis();
            JSONObject showAds = new JSONObject();
            try {
                putCommonFields(baseInfo, showAds);
                showAds.put(EncodedStrings.decode(""), baseInfo.getPositionKey());
                showAds.put(EncodedStrings.decode(""), baseInfo.getPositionName());
                showAds.put(EncodedStrings.decode(""), baseInfo.getRequestIndex());
                showAds.put(EncodedStrings.decode(""), baseInfo.getRequestCount());
                if (baseInfo.getResultExtra() != null) {
                    showAds.put(EncodedStrings.decode(""), baseInfo.getResultExtra());
                }
                showAds.put(EncodedStrings.decode(""), baseInfo.getClickArea());
                showAds.put(EncodedStrings.decode(""), baseInfo.getSystemTime());
                putExtraFields(showAds, baseInfo);
                getInstance().uploadEvent(EncodedStrings.decode(""), showAds);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long costTask = System.currentTimeMillis() - beginTask;
            if (costTask > 1766719888918L) {
                System.out.println(costTask + "");
            }
        });
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Entry point for the full path: doUpload on a background thread merges the common parameters,
     * sends through OpenIdReporter and, for two event names, also through UploadManager on the
     * main thread. doUpload takes the JSON first and the name second, the reverse of this method.
     */
    public void uploadEvent(String eventName, JSONObject jsonObject) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> doUpload(jsonObject, eventName));
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Lighter path than uploadEvent: the payload is merged and sent through OpenIdReporter only,
     * and it is dropped if merging fails.
     */
    public void sendEventAsync(String eventName, JSONObject info) {
        long begin = System.currentTimeMillis();
        runOnWorker(() -> sendEvent(eventName, info));
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1766719888917L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Private so that the instance in InstanceHolder is the only one; constructing it runs the
     * commonParams initializer.
     */
    private EventReporter5() {
    }

    /**
     * Initialization-on-demand holder: the JVM initializes this class, and so creates the
     * instance, on the first call to get, and class initialization is thread-safe, so concurrent
     * first calls still share one instance.
     */
    public static class InstanceHolder {

        private static final EventReporter5 instance = new EventReporter5();

        //私有化构造方法
        private InstanceHolder() {
        }

        public static EventReporter5 get() {
            long begin = System.currentTimeMillis();
            EventReporter5 reporter = instance;
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1766719888916L) {
                System.out.println(cost + "");
            }
            return reporter;
        }
    }
}
