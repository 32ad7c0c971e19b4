/*
 * Binds a news-style ad with a single image, using the layout from getLayoutId. The description
 * text comes from the view with the title id, and getAdView returns the call-to-action button. The
 * ad-choice, title, icon, image and tag views are null. initDecorator attaches a BannerImageHolder
 * to the news_single_img container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView2 extends NativeAdBinder {
    public NewsSingleImageAdView2(Context context, ViewGroup adContainer) {super(context, adContainer);}

    @Override
    public View getAdChoiceView() {return null;}
    @Override
    public TextView getDescriptionView() { return adContainer.findViewById(R.id.sceneadsdk_default_ad_title);}
    @Override
    public TextView getTitleView() {return null;}
    @Override
    public ImageView getIconView() {return null;}
    @Override
    public void initDecorator() {setAdListener(new BannerImageHolder(getBannerContainer()));}
    @Override
    public ViewGroup getBannerContainer() {return adContainer.findViewById(R.id.news_single_img);}
    @Override
    public ImageView getImageView() {return null;}
    @NonNull
    @Override
    public View getAdView() { return getCallToActionView();}
    @Override
    public TextView getCallToActionView() {return adContainer.findViewById(R.id.default_btn);}
    @Override
    public ImageView getTagImageView() {return null;}
    @Override
    public int getLayoutId() {return R.layout.yg_sdk_native_ad_style_21;}
}
