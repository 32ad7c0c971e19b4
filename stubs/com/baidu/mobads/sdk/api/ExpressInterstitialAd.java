package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Baidu ad SDK's interstitial: loads one plain ad; show exposes then closes. */
public class ExpressInterstitialAd extends BiddingAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    /**
     * The place id is ignored; the Baidu SDK loads its ad by it.
     */
    public ExpressInterstitialAd(Context context, String placeId) {
    }

    public void setAppSid(String sid) {
    }

    public void setLoadListener(ExpressInterstitialListener l) {
        listener = l;
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void load() {
        ready = true;
        if (listener != null) {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        show(null);
    }

    public void show(Activity activity) {
        if (listener != null) {
            listener.onADExposed();
            listener.onAdClose();
        }
    }
}
