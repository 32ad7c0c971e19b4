package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.List;

/** Stand-in for the Baidu ad SDK's native ad. */
public interface NativeResponse {
    /** Told of the native ad's exposure and clicks. */
    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBrandName();

    String getBaiduLogoUrl();

    int getAdActionType();

    int getDuration();

    String getVideoUrl();

    int getStyleType();

    String getECPMLevel();

    String getPECPM();

    void recordImpression(View view);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener);

    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);
}
