/*
 * Binds ad fields to child views of one inflated interaction layout. Each getter finds its view in
 * adContainer by id, so it returns null when the named layout has not been placed there yet.
 * getLayoutId names that layout, and initDecorator attaches an image holder to the banner
 * container. The subtitle, main image and second title slots always return null. The
 * call-to-action button also serves as the returned ad view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle14View extends BannerBase {

    public InteractionStyle14View(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getAdChoiceView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = adContainer.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description text lives in the news_info view, while the title uses news_title below.
        TextView view = adContainer.findViewById(R.id.news_info);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = adContainer.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = adContainer.findViewById(R.id.iv_ad_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public void initDecorator() {
        long currentTimeMillis = System.currentTimeMillis();
        // The corner radius is read in pixels from a dimension resource, so it scales with screen
        // density.
        int radius = adContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // The two radius arguments get the resource value and the last two get 0, so only those
        // two corner positions of the holder are rounded.
        BannerImageHolder holder = new BannerImageHolder(getBannerContainer(), radius, radius, 0, 0);
        holder.setImageStyle(1);
        // getBannerContainer is looked up here, so this must run after the layout is in
        // adContainer. Otherwise the holder receives null.
        setAdListener(holder);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = adContainer.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return group;
    }

    @Override
    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = getCallToActionView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCallToActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = adContainer.findViewById(R.id.default_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = adContainer.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return view;
    }


    @Override
    public TextView getTitleView2() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_14;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1766719889195L) {
            System.out.println(l + "ms)");
        }
        return layoutId;
    }
}
