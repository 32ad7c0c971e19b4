/*
 * Imitates a native ad with blank texts and an empty video frame.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Kuaishou ad SDK's native ad: blank texts; registering views reports a show, a click is reported. */
public class KsNativeAd {
    /** Told of the native ad's show and clicks. */
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public List<KsImage> getImageList() {
        return Collections.singletonList(new KsImage());
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public String getAdSource() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getActionDescription() {
        return "";
    }

    public int getInteractionType() {
        return 0;
    }

    public View getVideoView(Context context, KsVideoPlayConfig config) {
        return new FrameLayout(context);
    }

    /**
     * Reports the show on registration, unlike the real SDK, which waits for actual display.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
        }
        listener.onAdShow(this);
    }
}
