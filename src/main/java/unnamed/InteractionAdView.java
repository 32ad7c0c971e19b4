/*
 * Binds an ad to views looked up by id inside the container passed to the constructor, using the
 * layout from getLayoutId. The constructor caches the bottom button and starts an endless pulse on
 * it. setNativeDate lets the base class fill its views, then puts the ad body on that button, and
 * getAdView returns the same button. Most getters search the container on each call, and
 * getImageView returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BannerBase {
    private final TextView bottomButton;

    public InteractionAdView(Context context, ViewGroup adContainer){
        super(context,adContainer);
        // Looks the button up once, in the container set by the base constructor; if the layout
        // has no bottom_btn this is null and setAnimation below throws.
        bottomButton = this.adContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% of the button's size on both axes, pivoting on its centre (0.5
        // of its own width and height).
        Animation scaleAnimation = new ScaleAnimation(0.9f,1.05f,0.9f,1.05f,
                Animation.RELATIVE_TO_SELF,.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        // With REVERSE and INFINITE, each 200 ms pass alternates between growing and shrinking, so
        // one full pulse takes 400 ms and never ends on its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getAdChoiceView() {return  adContainer.findViewById(R.id.close_btn);}
    @Override
    public TextView getDescriptionView() {return adContainer.findViewById(R.id.ad_subtitle);}
    @Override
    public TextView getTitleView() {return adContainer.findViewById(R.id.sceneadsdk_default_ad_title);}
    @Override
    public ImageView getIconView() {return adContainer.findViewById(R.id.ad_icon);}
    @Override
    public int getImageStyle() {return 1;}
    @Override
    public ViewGroup getBannerContainer() {return adContainer.findViewById(R.id.advanced_view_container);}

    @Override
    public void setNativeDate(BaseAdView<?> adView) {
        super.setNativeDate(adView);
        // A null ad leaves the button's text as it was; otherwise the body text replaces it.
        if(adView!=null)
            bottomButton.setText(adView.getBody());
    }

    @Override
    public ImageView getImageView() {return null;}

    @NonNull
    @Override
    public View getAdView() {
        return bottomButton;
    }

    @Override
    public TextView getCallToActionView() {    return adContainer.findViewById(R.id.default_btn);}
    @Override
    public ImageView getTagImageView() {return adContainer.findViewById(R.id.ad_tag);}
    @Override
    public TextView getTitleView2() {return adContainer.findViewById(R.id.native_interction_countdown_text);}
    @Override
    public int getLayoutId() {return R.layout.yg_sdk_interction_style_10;}
}
