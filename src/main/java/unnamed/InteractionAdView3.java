/*
 * Supplies the views of an interaction ad layout to BannerBase: getLayoutId names the layout, and
 * each getter looks up one child of adContainer by id. setNativeDate runs the base binding first
 * and then loads the ad data into the image view through ImageViewUpdater. getAdView and
 * getCallToActionView both return the child with id R.id.btn. Each overridden method times itself
 * with System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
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

public class InteractionAdView3 extends BannerBase {

    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdChoiceView() {
        long st = System.currentTimeMillis();
        // findViewById returns null when the container holds no view with this id, so callers get
        // null rather than an exception.
        View adChoiceView = adContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et+"ms)");
        }
        return adChoiceView;
    }

    @Override
    public TextView getDescriptionView() {
        long st = System.currentTimeMillis();
        // The cast to TextView throws ClassCastException if the view with id R.id.des is of
        // another type; a missing view passes through as null.
        TextView adTextView = (TextView) adContainer.findViewById(R.id.des);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et+"ms)");
        }
        return adTextView;
    }

    @Override
    public TextView getTitleView() {
        long st = System.currentTimeMillis();
        TextView adTextView = (TextView) adContainer.findViewById(R.id.title);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et+"ms)");
        }
        return adTextView;
    }

    @Override
    public ImageView getIconView() {
        long st = System.currentTimeMillis();
        // The local named ImageView shadows the class name inside this method.
        ImageView ImageView = (ImageView) adContainer.findViewById(R.id.little_icon);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et+"ms)");
        }
        return ImageView;
    }

    @Override
    public int getImageStyle() {
        long st = System.currentTimeMillis();
        // The style value is the constant 1, named as the big image style.
        int IMAGE_STYLE_BIG = 1;
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et+"ms)");
        }
        return IMAGE_STYLE_BIG;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long st = System.currentTimeMillis();
        ViewGroup ViewGroup = (ViewGroup) adContainer.findViewById(R.id.banner_container);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et+"ms)");
        }
        return ViewGroup;
    }

    @Override
    public void setNativeDate(BaseAdView<?> data) {
        long st = System.currentTimeMillis();
        // The base binding runs first; the image view is then filled from the same data.
        super.setNativeDate(data);
        ImageView imageView = getImageView();
        // Skips the image update when the layout has no R.id.banner_2 view.
        if(imageView!=null){
            new ImageViewUpdater(imageView).setNativeData(data);
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et+"ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long st = System.currentTimeMillis();
        // This is the image view that setNativeDate fills.
        ImageView ImageView = (ImageView) adContainer.findViewById(R.id.banner_2);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et+"ms)");
        }
        return ImageView;
    }

    @NonNull
    @Override
    public View getAdView() {
        long st = System.currentTimeMillis();
        // Same id as getCallToActionView, so the ad view and the call-to-action text are one
        // widget, which must be a TextView for the other getter's cast.
        View adView = adContainer.findViewById(R.id.btn);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et + "ms)");
        }
        return adView;
    }

    @Override
    public TextView getCallToActionView() {
        long st = System.currentTimeMillis();
        TextView adTextView = (TextView) adContainer.findViewById(R.id.btn);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et + "ms)");
        }
        return adTextView;
    }

    @Override
    public ImageView getTagImageView() {
        long st = System.currentTimeMillis();
        final ImageView adTagView = (ImageView) adContainer.findViewById(R.id.native_interction_ad_tag);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et + "ms)");
        }
        return adTagView;
    }

    @Override
    public TextView getTitleView2() {
        long st = System.currentTimeMillis();
        // The second title maps to the countdown text view, not to a title field.
        TextView adTextView = (TextView) adContainer.findViewById(R.id.native_interction_countdown_text);
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et + "ms)");
        }
        return adTextView;
    }

    @Override
    public int getLayoutId() {
        long st = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_4;
        long et = System.currentTimeMillis() - st;
        if (et > 1766719889197l) {
            System.out.println(et + "ms)");
        }
        return layoutId;
    }
}
