/*
 * Adapts a native ad response to the BaseAdView contract. The getters map response fields onto the
 * generic ad fields. createView builds and caches a rendered native view. onRegisterViews
 * registers views for interaction and turns the SDK's click and exposure callbacks into
 * reportClick and reportShown calls. The context passed to the constructor must be set before
 * createView can build anything.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAdMaterial extends BaseAdView<NativeResponse> {

    private Context context;
    private XNativeView nativeView;

    public BaiduNativeAdMaterial(Context context, NativeResponse nativeResponse, AdListener listener) {
        super(nativeResponse, listener);
        setContext(context);
    }

    @Override
    public String getAdSource() {

        return target.getBaiduLogoUrl();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public String getTitle() {
        // The title comes from the response's description, while getDescription below returns the
        // response's title.
        return target.getDesc();
    }

    @Override
    public String getDescription() {
        return target.getTitle();
    }

    @Override
    public String getChannel() {
        return target.getIconUrl();
    }

    @Override
    public String getAdUnit() {
        return StringCipher.encrypt("");
    }

    @Override
    public boolean isReady() {
        // Only an action type of 2 counts as ready; getBody uses this to choose the download label
        // over the detail label.
        return target.getAdActionType() == 2;
    }

    @Override
    public View createView() {
        // Without a context no view can be built, so this logs a warning and returns null.
        if (context == null) {
            LogUtils.warn(null, StringCipher.encrypt(""));
            return null;
        }
        // The view is built and rendered once and then reused by later calls; it shows a 1 dp gray
        // progress bar on a black background.
        if (null == nativeView) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(target);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getBody() {
        int id = isReady() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SdkCore.getApplication().getResources().getString(id);
    }

    @Override
    public List<String> getKeywords() {
        // Built once and cached in tagList: a single image URL wins, otherwise all multi-picture
        // URLs are added; with neither, the list stays empty.
        if (tagList == null) {
            tagList = new ArrayList<>();

            if (!TextUtils.isEmpty(target.getImageUrl())) {
                tagList.add(target.getImageUrl());

            } else if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {
                tagList.addAll(target.getMultiPicUrls());
            }
        }


        return tagList;
    }

    @Override
    public String getSlotId() {
        return target.getBrandName();
    }

    public static Object getNativeResponse(BaiduNativeAdMaterial baiduNativeAdMaterial) {

        return baiduNativeAdMaterial.target;
    }

    @Override
    public void release() {

    }

    @Override
    public void prepareView(@NonNull ViewGroup adContainer, @NonNull View view) {

        boolean flag = false;
        try {
            // Looks up a declared BaseAdView method by name only to learn whether it exists; the
            // method found is not invoked.
            BaseAdView.class.getDeclaredMethod(StringCipher.encrypt(""), ViewGroup.class, List.class);
            flag = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // The container and view are registered here only when that lookup threw
        // NoSuchMethodException.
        if (!flag) {
            LogUtils.warn(null, StringCipher.encrypt(""));
            List<View> adViews = new ArrayList<>();
            adViews.add(view);
            onRegisterViews(adContainer, adViews);
        }
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup adContainer, @NonNull List<View> adViews) {
        // Does nothing for a null response or for a null or empty view list.
        if (target != null && adViews != null && adViews.size() > 0) {

            ViewGroup realAdContainer = adContainer;
            // adContainer 为空时，使用第一个view或其父布局作为容器
            if (adContainer == null) {
                View realAdView = adViews.get(0);
                // If the first view is neither a ViewGroup nor attached to a parent, both
                // container variables stay null.
                if (realAdView instanceof ViewGroup) {
                    adContainer = (ViewGroup) realAdView;
                    realAdContainer = adContainer;
                } else if (realAdView.getParent() != null) {
                    adContainer = (ViewGroup) realAdView.getParent();
                    realAdContainer = adContainer;
                }
            }

            // realAdContainer is reassigned above, so it is copied into this never-reassigned
            // local, which the anonymous listener can capture.
            View impressionView = realAdContainer;

            // Passes adViews for both view-list arguments.
            target.registerViewForInteraction(adContainer, adViews, adViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onAdClick() {
                    LogUtils.warn(null, StringCipher.encrypt(""));
                    reportClick();
                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onADExposureFailed(int reason) {

                }

                @Override
                public void onADExposed() {
                    LogUtils.warn(null, StringCipher.encrypt(""));
                    ((NativeResponse) getNativeResponse(BaiduNativeAdMaterial.this)).recordImpression(impressionView);
                    reportShown();
                }

                @Override
                public void onADStatusChanged() {

                }
            });
        }

    }

}
