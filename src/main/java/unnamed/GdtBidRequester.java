/*
 * Assembles a server-to-server bid request from app, screen, network and device identifiers, sends
 * it, and hands a GDTS2SBiddingBean.Resp or an error message to a ResultCallback3. requestBidding
 * picks one of two transports from SdkCore's version code and AdConfigManager3 flags: a protobuf
 * request built with ProtobufRequest, or a JSON request whose JSON reply is copied field by field
 * into the same protobuf response type. Both paths share the helpers for app name, connection
 * type, package presence and SDK version, and the shared singleton wraps SdkCore's application
 * context. Most methods also time themselves and print the elapsed milliseconds only above a fixed
 * constant, which never changes their result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance is reached through getInstance; the constructor is private, so the holder is the
 * only place one is created.
 */
public final class GdtBidRequester extends BaseApiClient {
    /**
     * These three names are assigned once in the static initializer below and read by
     * getOpenSdkVersion and isWxInstalled.
     */
    private static final String sdkVersionClassName;
    private static final String sdkVersionFieldName;
    private static final String wechatPackageName;

    /**
     * Tries AppUtils first and falls back to the package manager's application label only when the
     * first result is empty or the call threw; if both fail the result is an empty string, never
     * null.
     */
    private String getAppName(Context context) {
        long start = System.currentTimeMillis();
        String name = "";
        try {
            name = AppUtils.getAppName();
        } catch (Exception ignored) {
        }
        try {
            if (TextUtils.isEmpty(name)) {
                name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719887882L) {
            System.out.println(elapsed + "");
        }
        return name;
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which happens
     * on the first getInstance call, not when the outer class loads.
     */
    public static class InstanceHolder {
        private static final GdtBidRequester INSTANCE = new GdtBidRequester();

        private InstanceHolder() {
        }

        public static GdtBidRequester getInstance() {
            long start = System.currentTimeMillis();
            GdtBidRequester gdtBidRequester = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719887881L) {
                System.out.println(elapsed + "");
            }
            return gdtBidRequester;
        }
    }

    /**
     * Delegates to the holder, so every caller gets the same object.
     */
    public static GdtBidRequester getInstance() {
        long start = System.currentTimeMillis();
        GdtBidRequester instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719887882L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * Passes SdkCore.getApplication() to BaseApiClient, so the application must already be
     * available when the holder first initializes.
     */
    private GdtBidRequester() {
        super(SdkCore.getApplication());
    }

    /**
     * Presence check for the package named by wechatPackageName; the result is sent in the request
     * ext of both paths.
     */
    public static boolean isWxInstalled() {
        long start = System.currentTimeMillis();
        boolean installed = isPackageInstalled(wechatPackageName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719887882L) {
            System.out.println(elapsed + "");
        }
        return installed;
    }

    /**
     * Maps NetworkUtils types to integer codes: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6. Any other
     * type, or an exception from the lookup, leaves 0; codes 3 and 7 are never produced. Example:
     * on a 3G link the device gets connection type 5.
     */
    private int getConnectionType() {
        long start = System.currentTimeMillis();
        int connectionType = 0;
        try {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                connectionType = 1;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                connectionType = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                connectionType = 4;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                connectionType = 5;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                connectionType = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719887882L) {
            System.out.println(elapsed + "");
        }
        return connectionType;
    }

    static {
        // Runs at class initialization, before any static method here can read these names.
        wechatPackageName = StringCipher.encrypt("");
        sdkVersionFieldName = StringCipher.encrypt("");
        sdkVersionClassName = StringCipher.encrypt("");
    }

    // Reads the version constant of the SDK class via reflection
    public static String getOpenSdkVersion() {
        long start = System.currentTimeMillis();
        try {
            // A missing class or field, access failure or wrong value type all land in the
            // Throwable catch and yield an empty string rather than an exception.
            Class<?> cls = Class.forName(sdkVersionClassName);
            Field versionField = cls.getDeclaredField(sdkVersionFieldName);
            versionField.setAccessible(true);
            // The field is read as static, so the object argument passed to get is not used to
            // locate the value.
            Object value = versionField.get(cls);
            if (value != null) {
                // A non-String value throws ClassCastException here, which the catch turns into an
                // empty string.
                String version = (String) value;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1766719887882L) {
                    System.out.println(elapsed + "");
                }
                return version;
            }
        } catch (Throwable ignored) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719887882L) {
            System.out.println(elapsed + "");
        }
        return "";
    }

    /**
     * Runs network setup and reflection on the calling thread. A true result from the chosen flag
     * selects the JSON path, otherwise protobuf. Example: version code 30400 is below 30500, so
     * only isFallbackEnabled decides; at 30500 or higher only the whitelist check decides. ip is
     * used only by the JSON path and sessionId only by the protobuf path.
     */
    @WorkerThread
    public void requestBidding(String appId, String posId, String buyerId, String ip, String sessionId, ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        // Chooses between the JSON request and the protobuf request
        if (SdkCore.getSdkVersionCode() >= 30500 ? AdConfigManager3.getInstance().isInWhiteList(StringCipher.encrypt("")) : AdConfigManager3.getInstance().isFallbackEnabled()) {
            requestBiddingJson(appId, posId, buyerId, ip, callback);
        } else {
            buildAndRequestBid(appId, posId, buyerId, sessionId, callback);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719887882L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the Ext, App, Imp and Device sub-messages, assembles them into a Req with one
     * impression, and sends it. The callback is invoked only from the listeners.
     */
    private void buildAndRequestBid(String appId, String posId, String buyerId, String sessionId, final ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        int connectionType = getConnectionType();
        // Protobuf string setters reject null, so every value that may be null is passed through
        // nullToEmpty first.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(StringUtil2.nullToEmpty(buyerId)).setWxInstalled(isWxInstalled()).setOpensdkVer(getOpenSdkVersion()).setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(posId)).build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder().setId(StringUtil2.nullToEmpty(appId)).setBundle(StringUtil2.nullToEmpty(AppUtils.getAppPackageName())).setName(StringUtil2.nullToEmpty(getAppName(SdkCore.getApplication()))).build();
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder().setBidfloorcur(StringCipher.encrypt("")).setTagid(StringUtil2.nullToEmpty(posId)).setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build()).build();
        // Device height comes from the full screen while width and the video size come from the
        // app screen area.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(StringUtil2.nullToEmpty(DeviceInfo2.getUserAgent())).setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(connectionType).setIfa(StringUtil2.nullToEmpty(DeviceInfo2.getImei(SdkCore.getApplication()))).setMake(StringUtil2.nullToEmpty(Build.MANUFACTURER)).setModel(StringUtil2.nullToEmpty(Build.MODEL)).setOsv(StringUtil2.nullToEmpty(Build.VERSION.RELEASE)).setOs(StringCipher.encrypt("")).setDevicetype(StringCipher.encrypt("")).setLanguage(StringCipher.encrypt("")).setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringCipher.encrypt("")).build()).setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(StringUtil2.nullToEmpty(SdkCore.getCacheStore().getStoredOaid())).setAndroidId(StringUtil2.nullToEmpty(DeviceInfoHelper2.getDeviceId(SdkCore.getApplication()))).build()).build();
        // The Req is handed to setResponseMessage along with the default Resp instance, which
        // gives the request the response type to decode into.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance()).setResponseMessage(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setSessionId(StringUtil2.nullToEmpty(sessionId)).setDevice(device).build()).url(DeviceInfoHelper2.buildToken(DeviceInfoHelper2.getPrimaryId(), StringCipher.encrypt(""), StringCipher.encrypt(""))).method(1).setListener((NetworkResponse.SuccessListener<GDTS2SBiddingBean.Resp>) resp -> {
            long lambdaStart = System.currentTimeMillis();
            // Response logging is gated by DebugLog.enabled; the message is printed as JSON text
            // only for logging, and the callback still receives the parsed object.
            if (DebugLog.enabled) {
                DebugLog.log(StringCipher.encrypt(""), StringCipher.encrypt("") + JsonFormat.printToString(resp));
            }
            callback.onSuccess(resp);
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1766719887882L) {
                System.out.println(lambdaElapsed + "");
            }
        }).setErrorListener(error -> {
            long lambdaStart = System.currentTimeMillis();
            // Only the error's message string reaches the callback.
            callback.onFail(error.getMessage());
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1766719887882L) {
                System.out.println(lambdaElapsed + "");
            }
        }).build();
        request.send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719887882L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Fills BidRequest with the same kinds of data as the protobuf path, serializes it to JSON,
     * posts it, and rebuilds a Resp from the reply.
     */
    private void requestBiddingJson(String appId, String posId, String buyerId, String ip, final ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        final BidRequest bidRequest = new BidRequest();
        // Both the request id and the impression id come from the same getDeviceId call, so they
        // carry the same value.
        bidRequest.requestId = EventReporter5.getDeviceId();
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.impId = EventReporter5.getDeviceId();
        impression.bidFloorCur = StringCipher.encrypt("");
        BidRequest.Impression.VideoSpec videoSpec = new BidRequest.Impression.VideoSpec();
        videoSpec.height = ScreenUtils.getAppScreenHeight();
        videoSpec.width = ScreenUtils.getAppScreenWidth();
        impression.video = videoSpec;
        impression.tagId = posId;
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        bidRequest.imp = impressions;
        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = getAppName(SdkCore.getApplication());
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo2.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        device.connectionType = getConnectionType();
        String imei = DeviceInfo2.getImei(SdkCore.getApplication());
        device.ifa = imei;
        // The digest is taken from the same value sent as ifa, so both fields change together.
        device.didMd5 = Digests.digestString(imei);
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringCipher.encrypt("");
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringCipher.encrypt("");
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringCipher.encrypt("");
        device.language = StringCipher.encrypt("");
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = SdkCore.getCacheStore().getStoredOaid();
        deviceExt.androidId = DeviceInfoHelper2.getDeviceId(SdkCore.getApplication());
        device.deviceExt = deviceExt;
        bidRequest.device = device;
        BidRequest.RequestExt requestExt = new BidRequest.RequestExt();
        requestExt.buyerId = buyerId;
        requestExt.wxInstalled = isWxInstalled();
        requestExt.opensdkVer = getOpenSdkVersion();
        requestExt.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(posId);
        bidRequest.ext = requestExt;
        String url = StringCipher.encrypt("");
        try {
            // fastjson produces the text from BidRequest's fields, and org.json parses it into the
            // object the request builder expects; a parse failure goes to the outer catch.
            JSONObject body = new JSONObject(JSON.toJSONString(bidRequest));
            JsonApiRequest request = (JsonApiRequest) JsonResponseRequest.newBuilder(SdkCore.getApplication()).setAsciiOnlyHeaders().setPrebuiltParams().setRawJsonBody().url(url).method(1).setJsonBody(body).setListener((NetworkResponse.SuccessListener<JSONObject>) response -> {
                long lambdaStart = System.currentTimeMillis();
                try {
                    // Each top-level field is read with optString and an empty default, so absent
                    // keys yield empty strings rather than exceptions.
                    GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder().setId(response.optString(StringCipher.encrypt(""), "")).setBidid(response.optString(StringCipher.encrypt(""), "")).setCur(response.optString(StringCipher.encrypt(""), "")).setToken(response.optString(StringCipher.encrypt(""), ""));
                    builder.setNbr(response.optString(StringCipher.encrypt(""), ""));
                    JSONArray seatBids = response.optJSONArray(StringCipher.encrypt(""));
                    // Non-object entries in the seat-bid and bid arrays are skipped; a seat with
                    // no bids is still added, empty.
                    if (seatBids != null && seatBids.length() > 0) {
                        for (int i = 0; i < seatBids.length(); i++) {
                            JSONObject seatBidJson = seatBids.optJSONObject(i);
                            if (seatBidJson != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder().setSeat(seatBidJson.optString(StringCipher.encrypt(""), ""));
                                JSONArray bids = seatBidJson.optJSONArray(StringCipher.encrypt(""));
                                if (bids != null && bids.length() > 0) {
                                    int j = 0;
                                    while (j < bids.length()) {
                                        JSONObject bidJson = bids.optJSONObject(j);
                                        if (bidJson != null) {
                                            // If the price text does not parse as a double,
                                            // NumberFormatException escapes to the catch below and
                                            // the whole reply fails through onFail, even when
                                            // other bids were valid. A bid without h or w takes
                                            // the request's device size, e.g. 1920 for a
                                            // 1920-pixel screen height.
                                            seatBidBuilder.addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(Double.parseDouble(bidJson.optString(StringCipher.encrypt(""), StringCipher.encrypt("")))).setLurl(bidJson.optString(StringCipher.encrypt(""), "")).setNurl(bidJson.optString(StringCipher.encrypt(""), "")).setId(bidJson.optString(StringCipher.encrypt(""), "")).setImpid(bidJson.optString(StringCipher.encrypt(""), "")).setCid(bidJson.optString(StringCipher.encrypt(""), "")).setCrid(bidJson.optString(StringCipher.encrypt(""), "")).setBundle(bidJson.optString(StringCipher.encrypt(""), "")).setH(bidJson.optInt(StringCipher.encrypt(""), bidRequest.device.height)).setW(bidJson.optInt(StringCipher.encrypt(""), bidRequest.device.width)).build());
                                        }
                                        j++;
                                    }
                                }
                                builder.addSeatbid(seatBidBuilder.build());
                            }
                        }
                    }
                    // onSuccess is called once, after every seat and bid has been copied.
                    callback.onSuccess(builder.build());
                } catch (Exception ex) {
                    // Any exception while converting the reply reports failure with its message
                    // instead of a partial response.
                    callback.onFail(ex.getMessage());
                }
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1766719887882L) {
                    System.out.println(lambdaElapsed + "");
                }
            }).setErrorListener(error -> {
                String message;
                long lambdaStart = System.currentTimeMillis();
                // A null error still produces a message, so onFail is always called with a value
                // from this listener.
                if (error != null) {
                    message = error.getMessage();
                } else {
                    message = StringCipher.encrypt("");
                }
                callback.onFail(message);
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1766719887882L) {
                    System.out.println(lambdaElapsed + "");
                }
            }).build();
            request.send();
        } catch (Exception e) {
            // Failures while building the body or request call onFail right away on the calling
            // thread, before any network work.
            callback.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719887882L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getBaseKey() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719887882L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * Returns false for a null or empty name without asking the package manager.
     */
    public static boolean isPackageInstalled(String packageName) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(packageName)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1766719887882L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        boolean installed = true;
        try {
            // A package that is not installed makes getPackageInfo throw, and any other failure is
            // treated the same way as absence.
            PackageInfo packageInfo = SdkCore.getApplication().getPackageManager().getPackageInfo(packageName, 256);
            if (packageInfo == null) {
                installed = false;
            }
        } catch (Throwable ignored) {
            installed = false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719887882L) {
            System.out.println(elapsed + "");
        }
        return installed;
    }
}
