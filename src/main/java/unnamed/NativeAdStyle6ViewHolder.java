/*
 * Binds self-rendered native ad style 6 by mapping each NativeAdBinder view getter to a view id in
 * its layout. This style has no main image view. Its picture goes in a banner container handled by
 * a BannerImageHolder, and the call-to-action button doubles as the ad view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * @Description: 自渲染广告view绑定:样式6
 */
public class NativeAdStyle6ViewHolder extends NativeAdBinder {

    public NativeAdStyle6ViewHolder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getAdChoiceView() {
        return adContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView() {
        return adContainer.findViewById(R.id.ad_title);
    }

    @Override
    public TextView getDescriptionView() {
        return adContainer.findViewById(R.id.des_tv);
    }

    @Override
    public ImageView getIconView() {
        return adContainer.findViewById(R.id.icon_img);
    }

    /**
     * Null because this layout has no large image; the banner container takes that role.
     */
    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        return adContainer.findViewById(R.id.btn);
    }

    @NonNull
    @Override
    public View getAdView() {
        // The call-to-action button is returned, so the ad view is that button rather than the
        // whole container.
        return getCallToActionView();
    }

    @Override
    public void initDecorator(){
        // 设置广告的Banner容器
        ViewGroup bannerContainer = getBannerContainer();
        // The holder wraps the banner container and is registered as the ad listener to fill that
        // container.
        BannerImageHolder decorator = new BannerImageHolder(bannerContainer);
        setAdListener(decorator);
    }

    /**
     * 广告banner视图容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        return adContainer.findViewById(R.id.fl_ad_img);
    }

    // ad标签
    @Override
    public ImageView getTagImageView() {
        return adContainer.findViewById(R.id.ad_tag);
    }
    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_6;
    }
}
