/*
 * Binds a native ad to a fixed layout. Each view getter either finds its view by id inside
 * adContainer or returns null where this holder supplies none. initDecorator attaches a
 * BannerImageHolder built on the banner container. Every method also measures its own run time in
 * milliseconds and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder2 extends NativeAdBinder {

    public NativeAdViewHolder2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public ImageView getImageView() {
        // Here no work runs between the two clock reads, so only the timing check happens before
        // null is returned.
        long total = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - total;
        final long EPS_1766719889208 = 1766719889208L;
        if (cost > EPS_1766719889208) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long total = System.currentTimeMillis();
        // The ad container itself serves as the ad view.
        ViewGroup container = adContainer;
        final long cost = System.currentTimeMillis() - total;
        final long EPS_1766719889208 = 1766719889208L;
        if (cost > EPS_1766719889208) {
            System.out.println(cost + "ms)");
        }
        return container;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long total = System.currentTimeMillis();
        // findViewById searches adContainer's subtree and returns null when no view has this id;
        // the cast requires the found view to be a ViewGroup.
        ViewGroup bannerContainer = (ViewGroup) adContainer.findViewById(R.id.fl_ad_img);
        final long cost = System.currentTimeMillis() - total;
        final long EPS_1766719889208 = 1766719889208L;
        if (cost > EPS_1766719889208) {
            System.out.println(cost + "ms)");
        }
        return bannerContainer;
    }

    @Override
    public int getLayoutId() {
        long total = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        final long cost = System.currentTimeMillis() - total;
        final long EPS_1766719889207 = 1766719889207L;
        if (cost > EPS_1766719889207) {
            System.out.println(cost + "ms)");
        }
        return layoutId;
    }

    @Override
    public View getAdChoiceView() {
        long total = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - total;
        final long EPS_1766719889208 = 1766719889208L;
        if (cost > EPS_1766719889208) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @Override
    public TextView getCallToActionView() {
        long total = System.currentTimeMillis();
        // Returns the very TextView that getDescriptionView finds, so text set through either
        // getter shows in the same view.
        TextView textView = this.getDescriptionView();
        final long cost = System.currentTimeMillis() - total;
        final long EPS_1766719889208 = 1766719889208L;
        if (cost > EPS_1766719889208) {
            System.out.println(cost + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getTagImageView() {
        long total = System.currentTimeMillis();
        // Tag image, looked up by id in adContainer; null if no view has that id.
        ImageView imageView = (ImageView) adContainer.findViewById(R.id.iv_tag);
        final long cost = System.currentTimeMillis() - total;
        final long EPS_1766719889208 = 1766719889208L;
        if (cost > EPS_1766719889208) {
            System.out.println(cost + "ms)");
        }
        return imageView;
    }

    @Override
    public TextView getDescriptionView() {
        long total = System.currentTimeMillis();
        // Looked up by R.id.tv_ad_title, while getTitleView uses a different id.
        TextView textView = (TextView) adContainer.findViewById(R.id.tv_ad_title);
        final long cost = System.currentTimeMillis() - total;
        final long EPS_1766719889208 = 1766719889208L;
        if (cost > EPS_1766719889208) {
            System.out.println(cost + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long total = System.currentTimeMillis();
        TextView textView = (TextView) adContainer.findViewById(R.id.tv_ad_icon_name);
        final long cost = System.currentTimeMillis() - total;
        final long EPS_1766719889207 = 1766719889207L;
        if (cost > EPS_1766719889207) {
            System.out.println(cost + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long total = System.currentTimeMillis();
        final long cost = System.currentTimeMillis() - total;
        final long EPS_1766719889207 = 1766719889207L;
        if (cost > EPS_1766719889207) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @Override
    public void initDecorator() {
        long total = System.currentTimeMillis();
        // getBannerContainer runs first, so the holder wraps whatever that lookup returned, null
        // included, before being set as the ad listener.
        setAdListener(new BannerImageHolder(getBannerContainer()));
        final long cost = System.currentTimeMillis() - total;
        final long EPS_1766719889207 = 1766719889207L;
        if (cost > EPS_1766719889207) {
            System.out.println(cost + "ms)");
        }
    }
}
