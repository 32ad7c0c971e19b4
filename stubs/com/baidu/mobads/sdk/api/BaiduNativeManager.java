package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Baidu ad SDK's native loader: every load answers with one plain ad; no network. */
public class BaiduNativeManager {
    private final Context context;
    private String appSid;

    /** Told that native ads failed or loaded. */
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String msg, NativeResponse response);

        void onNoAd(int code, String msg, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /** Told that express ads failed or loaded. */
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String msg, ExpressResponse response);

        void onNoAd(int code, String msg, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String placeId) {
        this.context = context;
    }

    public BaiduNativeManager(Context context, String placeId, boolean cacheVideo) {
        this(context, placeId);
    }

    public void setAppSid(String sid) {
        appSid = sid;
    }

    /**
     * Answers at once on the caller's thread, ignoring the parameters and the place id, where the
     * Baidu SDK fetches ads for that place over the network.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        listener.onNativeLoad(new ArrayList<>(Collections.singletonList(new XAdNativeResponse())));
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        listener.onNativeLoad(new ArrayList<>(Collections.singletonList(new ExpressResponse(context))));
    }
}
