package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for the Baidu ad SDK's splash: loads one plain ad; shown as a blank view whose click is reported. */
public class SplashAd extends BiddingAd {
    private final Context context;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String placeId, RequestParameters params, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setAppSid(String sid) {
    }

    public void load() {
        listener.onADLoaded();
        listener.onAdCacheSuccess();
    }

    public void show(ViewGroup container) {
        FrameLayout view = new FrameLayout(context);
        view.setOnClickListener(v -> listener.onAdClick());
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        }
        listener.onAdPresent();
        listener.onAdExposed();
    }

    public void destroy() {
    }
}
