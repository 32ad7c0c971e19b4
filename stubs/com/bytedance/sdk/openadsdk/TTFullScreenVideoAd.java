package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the CSJ ad SDK's full-screen video: showing it plays through at once (show, complete, close). */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    /** Told of the video's show, bar click, end and close. */
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
        listener = l;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdClose();
        }
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        showFullScreenVideoAd(activity);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener l) {
    }
}
