/*
 * Binds one fixed native-ad layout to the view slots that NativeAdBinder asks for. getLayoutId
 * names the layout, and each getter looks up one child of the inherited rootView by resource id,
 * so a getter returns null when rootView holds no child with that id. initDecorator wraps the
 * banner container in a BannerImageHolder and installs it as the ad listener. Every method runs
 * the same elapsed-time check around its work; the check can only print and never changes what is
 * returned.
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

public class NativeAdStyleView extends NativeAdBinder {

    /**
     * Passes the context and container straight to NativeAdBinder; this class keeps no state of
     * its own.
     */
    public NativeAdStyleView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdChoiceView() {
        // The elapsed milliseconds around the lookup are compared with a fixed threshold and
        // printed only when they exceed it; the returned view is the same either way.
        long fastTS = System.currentTimeMillis();
        // The close button fills the ad-choice slot, so whatever the base class attaches to the
        // ad-choice view lands on close_btn.
        View entTS = rootView.findViewById(R.id.close_btn);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
        return entTS;
    }

    @Override
    public TextView getDescriptionView() {
        long fastTS = System.currentTimeMillis();
        // The description slot is filled from the tv_ad_title view, while the title slot below
        // uses tv_ad_icon_name; a layout change has to keep both ids in step with these getters.
        TextView entTS = rootView.findViewById(R.id.tv_ad_title);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
        return entTS;
    }


    @Nullable
    @Override
    public ViewGroup getShakeLayerParent() {
        long fastTS = System.currentTimeMillis();
        // Marked @Nullable, so callers must handle a layout without fl_shake_group.
        ViewGroup entTS = rootView.findViewById(R.id.fl_shake_group);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
        return entTS;
    }

    @Override
    public int getLayoutId() {
        long fastTS = System.currentTimeMillis();
        // The layout id that the layout-dependent lookups in this class assume; every id they
        // search for must exist in this layout.
        int entTS = R.layout.yg_sdk_native_ad_style_5;
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
        return entTS;
    }

    @Override
    public TextView getTitleView() {
        long fastTS = System.currentTimeMillis();
        TextView entTS = rootView.findViewById(R.id.tv_ad_icon_name);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
        return entTS;
    }

    @Override
    public ImageView getIconView() {
        long fastTS = System.currentTimeMillis();
        ImageView entTS = rootView.findViewById(R.id.iv_ad_icon);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
        return entTS;
    }

    @Override
    public void initDecorator() {
        long fastTS = System.currentTimeMillis();
        // getBannerContainer is called here, so fl_ad_img must already be findable in rootView
        // when initDecorator runs; otherwise BannerImageHolder receives null.
        setAdListener(new BannerImageHolder(getBannerContainer()));
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long fastTS = System.currentTimeMillis();
        ViewGroup entTS = rootView.findViewById(R.id.fl_ad_img);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
        return entTS;
    }

    @Override
    public ImageView getImageView() {
        long fastTS = System.currentTimeMillis();
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
        // No separate image view exists in this layout, so the result is always null and callers
        // must not dereference it.
        return null;
    }

    @Override
    @NonNull
    public View getAdView() {
        long fastTS = System.currentTimeMillis();
        // The same tv_ad_btn view is returned by getCallToActionView, so the ad view and the
        // call-to-action are one widget.
        View entTS = rootView.findViewById(R.id.tv_ad_btn);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
        return entTS;
    }

    @Override
    public TextView getCallToActionView() {
        long fastTS = System.currentTimeMillis();
        TextView entTS = rootView.findViewById(R.id.tv_ad_btn);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
        return entTS;
    }

    @Override
    public ImageView getTagImageView() {
        long fastTS = System.currentTimeMillis();
        ImageView entTS = rootView.findViewById(R.id.iv_tag);
        long fastTF = System.currentTimeMillis() - fastTS;
        if (fastTF > 1766719889216L) {
            System.out.println(fastTF + "ms)");
        }
        return entTS;
    }
}
