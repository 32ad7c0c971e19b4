package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Baidu ad SDK's native ad: blank texts; registering views exposes it, a click is reported. */
public class XAdNativeResponse extends BiddingAd implements NativeResponse {
    private AdInteractionListener listener;

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public void recordImpression(View view) {
        if (listener != null) {
            listener.onADExposed();
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener l) {
        listener = l;
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> l.onAdClick());
            }
        }
    }

    public void preloadVideoMaterial() {
    }
}
