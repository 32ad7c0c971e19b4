/*
 * Binds one native ad layout to the NativeAdBinder contract. getLayoutId names the layout
 * resource. The view getters look up their views by id inside the inherited adContainer on each
 * call, so they give null until that container holds the layout's views. The call-to-action, icon,
 * image and ad-choice getters always return null, so this layout supplies no view for those slots.
 * getAdView returns the container itself. initDecorator wraps the view from getBannerContainer in
 * a BannerImageHolder and installs it with setAdListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdViewHolder extends NativeAdBinder {
    /**
     * This layout has no call-to-action view, so the getter always yields null.
     */
    @Override
    public TextView getCallToActionView() {
        long beginStamp = System.currentTimeMillis();
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
        return null;
    }

    /**
     * No icon slot exists in this layout.
     */
    @Override
    public ImageView getIconView() {
        long beginStamp = System.currentTimeMillis();
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
        return null;
    }

    /**
     * No main image slot; banner content goes through getBannerContainer and initDecorator
     * instead.
     */
    @Override
    public ImageView getImageView() {
        long beginStamp = System.currentTimeMillis();
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
        return null;
    }

    /**
     * No ad-choice view is supplied by this layout.
     */
    @Override
    public View getAdChoiceView() {
        long beginStamp = System.currentTimeMillis();
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
        return null;
    }

    /**
     * The layout resource that holds the ids the lookups below search for, such as ad_subtitle and
     * fl_shake_group.
     */
    @Override
    public int getLayoutId() {
        long beginStamp = System.currentTimeMillis();
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
        return R.layout.yg_sdk_native_ad_style_17;
    }

    /**
     * The container itself serves as the whole ad view. It is marked NonNull, so adContainer must
     * be set before this is called.
     */
    @Override
    @NonNull
    public View getAdView() {
        long beginStamp = System.currentTimeMillis();
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
        return this.adContainer;
    }

    /**
     * The view is looked up again on every call rather than cached; findViewById gives null if the
     * container lacks ad_subtitle.
     */
    @Override
    public TextView getDescriptionView() {
        long beginStamp = System.currentTimeMillis();
        TextView textView = (TextView) this.adContainer.findViewById(R.id.ad_subtitle);
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
        return textView;
    }

    /**
     * The title view is found by its id inside the container, with the same null result if the id
     * is absent.
     */
    @Override
    public TextView getTitleView() {
        long beginStamp = System.currentTimeMillis();
        TextView textView = (TextView) this.adContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
        return textView;
    }

    /**
     * Both arguments go straight to NativeAdBinder.
     */
    public NativeAdViewHolder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Nullable because the container may lack fl_shake_group, so callers must check the result
     * before adding a shake layer.
     */
    @Override
    @Nullable
    public ViewGroup getShakeLayerParent() {
        long beginStamp = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.adContainer.findViewById(R.id.fl_shake_group);
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
        return viewGroup;
    }

    /**
     * The ad tag image is found by its id; null if the layout has no ad_tag.
     */
    @Override
    public ImageView getTagImageView() {
        long beginStamp = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.adContainer.findViewById(R.id.ad_tag);
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
        return imageView;
    }

    /**
     * Depends on getBannerContainer, so the layout must already be in adContainer; otherwise
     * BannerImageHolder receives null.
     */
    @Override
    public void initDecorator() {
        long beginStamp = System.currentTimeMillis();
        setAdListener(new BannerImageHolder(getBannerContainer()));
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
    }

    /**
     * Supplies the banner area that initDecorator wraps.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long beginStamp = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.adContainer.findViewById(R.id.advanced_view_container);
        long endStamp = System.currentTimeMillis() - beginStamp;
        long helpByIntruder = 1766719889207L;
        if (endStamp > helpByIntruder) {
            System.out.println(endStamp + "ms)");
        }
        return viewGroup;
    }
}
