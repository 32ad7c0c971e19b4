/*
 * Supplies the views of a native ad layout with a marquee to NativeAdBinder, mostly by looking up
 * children of adContainer by id. The marquee view is found once in an instance initializer, styled
 * in the constructor and made visible whenever setClickable runs. This layout has no image view,
 * so getImageView returns null, and initDecorator does nothing beyond its timing. As in the other
 * views, each override times itself and prints only when the elapsed milliseconds exceed a fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeAdView extends NativeAdBinder {
    public MarqueeAdView(Context context, ViewGroup container) {
        super(context, container);
        // The marquee is styled only if the layout contains it, with style 3 and two colour arrays
        // passed as given. Instance initializers run right after super(...), so marqueeView is
        // already set here.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    private final View marqueeView;

    {
        // Relies on adContainer being assigned by the superclass constructor, which returns before
        // this block runs.
        marqueeView = adContainer.findViewById(R.id.adMarqueeView);
    }

    @Override
    public View getAdChoiceView() {
        long st = System.currentTimeMillis();
        // The close button is offered as the ad-choice view.
        View view = adContainer.findViewById(R.id.close_btn);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long st = System.currentTimeMillis();
        TextView view = (TextView) adContainer.findViewById(R.id.tv_ad_desc);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long st = System.currentTimeMillis();
        TextView view = (TextView) adContainer.findViewById(R.id.tv_ad_title);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long st = System.currentTimeMillis();
        ImageView view = (ImageView) adContainer.findViewById(R.id.tv_ad_icon);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long st = System.currentTimeMillis();
        // The banner container here is the ad image frame R.id.fl_ad_img.
        ViewGroup group = (ViewGroup) adContainer.findViewById(R.id.fl_ad_img);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
        return group;
    }

    @Override
    public void initDecorator() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        long st = System.currentTimeMillis();
        super.setClickable(clickable);
        // The marquee is shown after the base call, whatever value clickable has.
        ViewVisibilityUtils.showView(marqueeView);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
        // This layout has no image view, so callers receive null.
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long st = System.currentTimeMillis();
        // Shares R.id.tv_ad_btn with getCallToActionView, so both return one widget.
        View view = adContainer.findViewById(R.id.tv_ad_btn);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCallToActionView() {
        long st = System.currentTimeMillis();
        TextView view = (TextView) adContainer.findViewById(R.id.tv_ad_btn);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        long st = System.currentTimeMillis();
        ImageView view = (ImageView) adContainer.findViewById(R.id.iv_tag);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long st = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_28;
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889213l) {
            System.out.println(et + "ms)");
        }
        return layoutId;
    }
}
