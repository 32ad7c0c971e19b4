/*
 * Wraps a Baidu NativeResponse as a BaseAdView and maps its fields onto the base getters. Callers
 * build it with a context and then hand views to the SDK through prepareView or onRegisterViews.
 * The SDK's exposure and click callbacks then call reportShown and reportClick. createView builds
 * one XNativeView for video ads from the context kept by setContext, and getKeywords fills tagList
 * once and returns that list on later calls.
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

/**
 * 百度广告
 */
public class BaiduNativeAd extends BaseAdView<NativeResponse> {

    /**
     * Used only by createView, which returns null while this is null; the constructor sets it
     * through setContext.
     */
    private Context appContext;
    /**
     * Gives the anonymous SDK listener in onRegisterViews a way to reach target so it can record
     * the impression.
     */
    public static Object getNativeResponse(BaiduNativeAd baiduNativeAd) {
        return baiduNativeAd.target;
    }

    public BaiduNativeAd(Context context, NativeResponse nativeResponse, AdListener listener) {

        super(nativeResponse, listener);
        setContext(context);
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean ok = false;
        try {
            // Looks up a method on BaseNativeAd by reflection. Only when the lookup throws
            // NoSuchMethodException does the code register the ad itself, passing a list that
            // holds only clickView.
            BaseNativeAd.class.getDeclaredMethod(StringCipher.encrypt(""), ViewGroup.class, List.class);
            ok = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!ok) {
            LogUtils.warn(null, StringCipher.encrypt(""));
            List<View> customerClickViews = new ArrayList<>();
            customerClickViews.add(clickView);
            onRegisterViews(container, customerClickViews);
        }

    }

    /**
     * 百度广告标识图片地址
     */
    @Override
    public String getAdSource() {
        LogUtils.info(null,
                StringCipher.encrypt("") + target.getBaiduLogoUrl());
        return target.getBaiduLogoUrl();
    }

    public void setContext(Context context) {
        appContext = context;
    }

    @Override
    public List<String> getKeywords() {
        // The list is built once and returned as-is on later calls. A non-empty single image URL
        // takes priority, and the multi-picture URLs are used only when it is empty. For example,
        // an empty image URL with three pictures gives three entries, and having neither gives an
        // empty list rather than null.
        if (tagList == null) {
            tagList = new ArrayList<>();
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                tagList.add(target.getImageUrl());
            }else if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {//增加组图支持
                tagList.addAll(target.getMultiPicUrls());
            }
        }
        return tagList;
    }

    @Override
    public String getSlotId() {
        // 品牌名称
        return target.getBrandName();
    }

    @Override
    public String getAdUnit(){
        return StringCipher.encrypt("");
    }

    @Override
    public String getChannel() {
        // icon地址
        return target.getIconUrl();
    }

    @Override
    public String getTitle() {
        return target.getDesc();
    }

    @Override
    public void release() {

    }

    @Override
    public String getDescription() {
        return target.getTitle();
    }


    /**
     * True only when the ad action type is 2; getBody uses this to choose between the download
     * label and the detail label.
     */
    @Override
    public boolean isReady() {
        // APP广告
        return target.getAdActionType() == 2;
    }

    public XNativeView videoView;

    /**
     * 渲染视图
     * @param container        广告容器
     * @param clickViews       可以被用户点击的views(不设置会导致点击无效)
     */
    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Nothing is registered when target is null or there are no click views. A supplied
        // container wins. Otherwise the first click view is used if it is a ViewGroup, or else its
        // parent. If the view has no parent, both container and interactionView stay null.
        if (target != null && clickViews != null && clickViews.size() > 0) {
            View interactionView = null;
            if (container != null) {
                interactionView = container;
            }else {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup){
                    container = (ViewGroup)clickView;
                    interactionView = container;
                }else if (clickView.getParent() != null) {
                    container = (ViewGroup) clickView.getParent();
                    interactionView = container;
                }
            }
            final View finalInteractionView = interactionView;
            target.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    // 曝光回调
                    LogUtils.warn(null, StringCipher.encrypt(""));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd.this)).recordImpression(finalInteractionView);

                    // Each SDK exposure callback first records the impression on the resolved view
                    // and then reports it as shown.
                    reportShown();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {
                    // 广告状态更新回调
                    LogUtils.warn(null, StringCipher.encrypt(""));
                }

                @Override
                public void onAdClick() {
                    LogUtils.warn(null, StringCipher.encrypt(""));
                    // Only this callback reports a click; onAdUnionClick just logs.
                    reportClick();
                }

                @Override
                public void onAdUnionClick() {
                    LogUtils.warn(null, StringCipher.encrypt(""));
                }
            });
        }

    }

    @Override
    public int getIconRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public View createView() {
        // A view is built only when the ad has a non-empty video URL and a positive duration;
        // image ads get null.
        if (!TextUtils.isEmpty(target.getVideoUrl()) && target.getDuration() > 0) {
            if (appContext == null) {
                LogUtils.warn(null, StringCipher.encrypt(""));
                return null;
            }
            // The view is created and rendered on the first call only, and the same instance is
            // returned on later calls.
            if (videoView == null) {
                videoView = new XNativeView(appContext);
                videoView.setShowProgress(true);
                videoView.setProgressBarColor(Color.GRAY);
                videoView.setProgressBackgroundColor(Color.BLACK);
                videoView.setProgressHeightInDp(1);
                videoView.setNativeItem(target);
                videoView.render();
            }
            return videoView;
        }
        LogUtils.info(null, StringCipher.encrypt(""));
        return null;
    }

    @Override
    public String getBody() {
        int strId = isReady()? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // Reads the string from the application's resources, not from appContext.
        return SdkCore.getApplication().getResources().getString(strId);
    }
}
