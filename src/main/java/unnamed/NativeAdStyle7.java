/*
 * Binds a native ad to the views of the yg_sdk_native_ad_style_7 layout by answering each
 * NativeAdBinder hook with the view found under a fixed id in rootView. Every getter searches
 * rootView at call time, so the ids used here must exist in whatever view rootView holds, since
 * findViewById returns null for an absent id. initDecorator wraps the banner container in a
 * BannerImageHolder and sets it as the ad listener.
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

/**
 * Native ad style 7 layout.
 */
public class NativeAdStyle7 extends NativeAdBinder {

    public NativeAdStyle7(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @NonNull
    @Override
    public View getAdView() {
        long T = System.currentTimeMillis();
        // R still names the resource class here because the local long R is in scope only from its
        // declaration below; moving the timing lines above this lookup would stop R.id from
        // compiling.
        View result = rootView.findViewById(R.id.tv_ad_btn);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    @Override
    public TextView getCallToActionView() {
        long T = System.currentTimeMillis();
        // Uses the same id as getAdView, so the ad view and the call-to-action are one TextView;
        // the cast throws ClassCastException if that id is not a TextView in the layout.
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getTagImageView() {
        long T = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.iv_tag);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        long T = System.currentTimeMillis();
        // May return null: findViewById gives null when fl_shake_group is absent, and casting null
        // to ViewGroup succeeds.
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    @Override
    public View getAdChoiceView() {
        long T = System.currentTimeMillis();
        // The ad choice hook is answered with the close_btn view.
        View result = rootView.findViewById(R.id.close_btn);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long T = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    @Override
    public void initDecorator() {
        long T = System.currentTimeMillis();
        // getBannerContainer is looked up when this runs, so it must be called once rootView holds
        // the layout, or BannerImageHolder is given null.
        setAdListener(new BannerImageHolder(getBannerContainer()));
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
    }

    @Override
    public TextView getDescriptionView() {
        long T = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long T = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long T = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long T = System.currentTimeMillis();
        // This style returns null here, so callers of getImageView get no view from it.
        ImageView result = null;
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long T = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_7;
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889217L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

}
