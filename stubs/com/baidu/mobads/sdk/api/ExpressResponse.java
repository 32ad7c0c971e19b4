package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the Baidu ad SDK's express ad: render() succeeds with a blank view; attach exposes, a click is reported. */
public class ExpressResponse extends BiddingAd {
    private final Context context;
    private View view;
    private ExpressInteractionListener interactionListener;

    /** Told of the express ad's rendering, exposure and clicks. */
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String msg, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    /** Told of the "not interested" window. */
    public interface ExpressDislikeListener {
        void onDislikeWindowShow();

        void onDislikeItemClick(String reason);

        void onDislikeWindowClose();
    }

    /** Told that the ad was closed. */
    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    public ExpressResponse(Context context) {
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener l) {
        interactionListener = l;
    }

    /**
     * The dislike and close listeners are dropped, so neither ever hears from this stub, whereas
     * the Baidu SDK calls them when the user dismisses the ad.
     */
    public void setAdDislikeListener(ExpressDislikeListener l) {
    }

    public void setAdCloseListener(ExpressCloseListener l) {
    }

    public void bindInteractionActivity(Activity activity) {
    }

    /**
     * Fixed true, whatever has happened to the ad.
     */
    public boolean isAdAvailable() {
        return true;
    }

    public int getStyleType() {
        return 0;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = new FrameLayout(context);
            view.setOnClickListener(v -> {
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (interactionListener != null) {
                        interactionListener.onAdExposed();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void render() {
        if (interactionListener != null) {
            interactionListener.onAdRenderSuccess(getExpressAdView(), 0f, 0f);
        }
    }
}
