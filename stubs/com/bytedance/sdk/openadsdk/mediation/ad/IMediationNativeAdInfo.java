/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;
import java.util.Map;

/** A native ad of the mediation side: its texts, images and dislike dialogs. */
public interface IMediationNativeAdInfo {
    String getActionText();

    int getAdImageMode();

    String getDescription();

    MediationAdDislike getDislikeDialog(Activity activity);

    TTAdDislike getDislikeDialog2(Activity activity);

    DislikeInfo getDislikeInfo();

    String getIconUrl();

    List<String> getImageList();

    String getImageUrl();

    int getInteractionType();

    MediationNativeAdAppInfo getNativeAdAppInfo();

    String getSource();

    double getStarRating();

    String getTitle();

    boolean hasDislike();

    void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                      List<View> downloadViews, IMediationViewBinder binder);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDislikeDialog(TTDislikeDialogAbstract dialog);

    MediationAdDislike getDislikeDialog(Activity activity, Map<String, Object> options);

    TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog);
}
