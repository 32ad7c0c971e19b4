/*
 * getFeedView gives an empty FrameLayout instead of the real ad's content, and setVideoSoundEnable
 * ignores its argument, where the real SDK switches the video's sound.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Kuaishou ad SDK's feed ad: a blank view; attaching it reports a show, a click is reported. */
public class KsFeedAd {
    private View view;
    private AdInteractionListener listener;

    /** Told of the feed ad's show and clicks. */
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public View getFeedView(Context context) {
        if (view == null) {
            view = new FrameLayout(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void setAdInteractionListener(AdInteractionListener l) {
        listener = l;
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
