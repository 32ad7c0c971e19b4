package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Stand-in for the Baidu ad SDK's full-screen video: loads one plain ad; showing it plays through. */
public class FullScreenVideoAd extends BiddingAd {
    private final FullScreenVideoAdListener listener;

    /** Told of the video's load, show, end and close. */
    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdLoaded();
    }

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void setAppSid(String sid) {
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void load() {
        listener.onAdLoaded();
        listener.onVideoDownloadSuccess();
    }

    public void show() {
        listener.onAdShow();
        listener.playCompletion();
        listener.onAdClose(1f);
    }
}
