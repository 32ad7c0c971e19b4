package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the CSJ ad SDK's reward video: showing it shows the ad and clicks it at once; the video then plays
 * for {@link #PLAY_MILLIS} on the main looper, to its end, the SDK's verify step confirms the reward, and it closes.
 */
public class TTRewardVideoAd {
    /** How long the stand-in's video plays. */
    public static final long PLAY_MILLIS = 15000L;

    private RewardAdInteractionListener listener;

    /** Told of the video's show, end, reward and close. */
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verify, int amount, String name, int code, String msg);

        void onRewardArrived(boolean verify, int type, Bundle extra);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
        listener = l;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        if (l != null) {
            l.onAdShow();
            l.onAdVideoBarClick();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                l.onVideoComplete();
                verify(l);
                l.onAdClose();
            }, PLAY_MILLIS);
        }
    }

    /** The SDK's verify step: the only place the reward is confirmed. */
    private void verify(RewardAdInteractionListener l) {
        l.onRewardVerify(true, 1, "", 0, "");
        l.onRewardArrived(true, 0, new Bundle());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public long getExpirationTimestamp() {
        return System.currentTimeMillis() + 60 * 60 * 1000L;
    }

    public void setDownloadListener(TTAppDownloadListener l) {
    }
}
