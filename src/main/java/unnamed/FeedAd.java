/*
 * Adapts a Baidu NativeResponse to BaseAdView. The getters map the response's logo URL, icon URL,
 * brand name, image URLs, title and description onto the base accessors. onRegisterViews hands the
 * clickable views to the response, so that its exposure and click callbacks become reportShown and
 * reportClick. prepareView calls onRegisterViews itself, with realView as the only clickable view,
 * when reflection finds no matching method declared on BaseAdView.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class FeedAd extends BaseAdView<NativeResponse> {

    public FeedAd(NativeResponse target, AdListener adListener) {
        super(target, adListener);
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View realView) {
        // Register the view here when the base class does not declare the (ViewGroup, List) method
        boolean implemented = false;
        // getDeclaredMethod throws NoSuchMethodException when BaseAdView declares no method of
        // that name taking (ViewGroup, List). Only then does implemented stay false and the
        // fallback registration below run.
        try {
            BaseAdView.class.getDeclaredMethod(StringCipher.encrypt(""), ViewGroup.class, List.class);
            implemented = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!implemented) {
            LogUtils.warn(null, StringCipher.encrypt(""));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(realView);
            onRegisterViews(container, clickableViews);
        }
    }


    @Override
    public void release() {
        //无需释放资源
    }


    @Override
    public String getAdUnit() {
        return StringCipher.encrypt("");
    }

    @Override
    public String getAdSource() {
        return target.getBaiduLogoUrl();
    }

    @Override
    public List<String> getKeywords() {
        // tagList is filled once and then returned as is on later calls. It holds the single image
        // URL when that is non-empty, otherwise every multi-picture URL, otherwise nothing.
        if (tagList == null) {
            tagList = new ArrayList<>();
            if (!TextUtils.isEmpty(target.getImageUrl())) {
                tagList.add(target.getImageUrl());
            } else {
                if (target.getMultiPicUrls() != null && target.getMultiPicUrls().size() > 0) {
                    tagList.addAll(target.getMultiPicUrls());
                }
            }
        }
        return tagList;
    }

    @Override
    public String getChannel() {
        return target.getIconUrl();
    }

    @Override
    public String getSlotId() {
        return target.getBrandName();
    }

    @Override
    public String getTitle() {
        return target.getDesc();
    }

    @Override
    public String getDescription() {
        return target.getTitle();
    }

    @Override
    public String getBody() {
        // The download label is chosen when isReady sees action type 2, and the detail label for
        // any other type.
        return SdkCore.getApplication().getResources().getString(isReady() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public boolean isReady() {
        return target.getAdActionType() == 2;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        if (target != null && clickableViews != null && clickableViews.size() > 0) {
            // With no container, the first clickable view is used when it is a ViewGroup,
            // otherwise its parent. A non-group view with no parent leaves container null.
            if (container == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                } else {
                    container = null;
                }
            }
            final View anchorView = container;
            target.registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    LogUtils.warn(null, StringCipher.encrypt(""));
                    target.recordImpression(anchorView);
                    reportShown();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onAdClick() {
                    LogUtils.warn(null, StringCipher.encrypt(""));
                    reportClick();
                }

                @Override
                public void onAdUnionClick() {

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
        return null;
    }
}
