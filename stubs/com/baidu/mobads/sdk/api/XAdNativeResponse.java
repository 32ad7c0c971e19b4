package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu ad SDK's native ad: blank texts; the registered container, once shown (attached to a
 * window), reports the ad's exposure (once an ad); a click is reported; an impression the app records is kept nowhere.
 */
public class XAdNativeResponse extends BiddingAd implements NativeResponse {
    private boolean exposed;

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
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener l) {
        container.post(() -> {
            if (!exposed) {
                exposed = true;
                l.onADExposed();
            }
        });
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> l.onAdClick());
            }
        }
    }

    public void preloadVideoMaterial() {
    }
}
