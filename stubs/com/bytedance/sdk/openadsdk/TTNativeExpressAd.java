/*
 * render() here fires onRenderSuccess at once with an empty view sized 0 by 0, where the real SDK
 * renders the ad's creative and reports its size; the dislike, slide-interval and video-interrupt
 * setters are ignored.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the CSJ ad SDK's express (rendered) ad: render() succeeds with a blank view, which reports
 * a show when attached to a window and a click when clicked.
 */
public class TTNativeExpressAd {
    private final Context context;
    private FrameLayout view;
    private ExpressAdInteractionListener listener;

    /** Told of the express ad's rendering, show and clicks. */
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    public void render() {
        final View v = getExpressAdView();
        v.setOnClickListener(clicked -> {
            if (listener != null) {
                listener.onAdClicked(clicked, 0);
            }
        });
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attached) {
                if (listener != null) {
                    listener.onAdShow(attached, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View detached) {
            }
        });
        if (listener != null) {
            listener.onRenderSuccess(v, 0f, 0f);
        }
    }

    public View getExpressAdView() {
        if (view == null) {
            view = new FrameLayout(context);
        }
        return view;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void setSlideIntervalTime(int millis) {
    }

    public void setDownloadListener(TTAppDownloadListener l) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void destroy() {
        view = null;
    }
}
