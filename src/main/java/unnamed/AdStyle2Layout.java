/*
 * Binds a native ad to the views of the style-2 layout, looking up children of the inherited
 * container by id for the close button, title, call-to-action button, banner container and tag
 * image. The description, icon and image getters return null. getAdView delegates to
 * getCallToActionView, so the view returned as the ad view is the default_btn button, not the
 * container. initDecorator wraps the banner container in a BannerImageHolder with no corner
 * argument and passes it to setAdListener. Each method measures its own duration and prints it
 * only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdStyle2Layout extends NativeAdBinder {
    public AdStyle2Layout(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);

        throw new IllegalStateException(
                StringDecoder.decode(""));
    }

    @Override
    public View getAdChoiceView() {
	long startTime = System.currentTimeMillis();
        // The close_btn view is what this style exposes as its ad-choice view; it is null if the
        // inflated layout has no such id.
        View close = container.findViewById(R.id.close_btn);
	long endTime = System.currentTimeMillis();
	if (endTime - startTime > 1766719889188L) {
	  System.out.println(endTime - startTime + "");
	}
        return close;
    }

    @Override
    public TextView getDescriptionView() {
	long startTime = System.currentTimeMillis();
	long endTime = System.currentTimeMillis();
	if (endTime - startTime > 1766719889188L) {
	  System.out.println(endTime - startTime + "");
	}
        return null;
    }

    @Override
    public TextView getTitleView() {
	long startTime = System.currentTimeMillis();
        TextView viewById = container.findViewById(R.id.sceneadsdk_default_ad_title);
	long endTime = System.currentTimeMillis();
	if (endTime - startTime > 1766719889188L) {
	  System.out.println(endTime - startTime + "");
	}
        return viewById;
    }

    @Override
    public ImageView getIconView() {
	long startTime = System.currentTimeMillis();
	long endTime = System.currentTimeMillis();
	if (endTime - startTime > 1766719889188L) {
	  System.out.println(endTime - startTime + "");
	}
        return null;
    }

    @Override
    public void initDecorator() {
	long startTime = System.currentTimeMillis();
        // Unlike the style-16 binder, no corner radius is passed here; the holder wraps whatever
        // getBannerContainer finds under advanced_view_container.
        setAdListener(new BannerImageHolder(getBannerContainer()));
	long result = System.currentTimeMillis() - startTime;
	  if (result > 1766719889188L) {
	    System.out.println(result + "");
	  }
	  return;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewById = container.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1766719889188L) {
            System.out.println(endTime - startTime + "");
        }
        return viewById;
    }

    @Override
    public ImageView getImageView() {
	long startTime = System.currentTimeMillis();
	long endTime = System.currentTimeMillis();
	if (endTime - startTime > 1766719889188L) {
	  System.out.println(endTime - startTime + "");
	}
        return null;
    }

    @Override
    @NonNull
    public View getAdView() {
	long startTime = System.currentTimeMillis();
        // Reusing getCallToActionView makes the ad view and the call-to-action view the same
        // default_btn TextView, and both are null together if that id is missing.
        TextView callToActionView = getCallToActionView();
	long endTime = System.currentTimeMillis();
	if (endTime - startTime > 1766719889188L) {
	  System.out.println(endTime - startTime + "");
	}
        return callToActionView;
    }

    @Override
    public TextView getCallToActionView() {
	long startTime = System.currentTimeMillis();
        TextView viewById = container.findViewById(R.id.default_btn);
	long endTime = System.currentTimeMillis();
	if (endTime - startTime > 1766719889188L) {
	  System.out.println(endTime - startTime + "");
	}
        return viewById;
    }

    @Override
    public ImageView getTagImageView() {
	long startTime = System.currentTimeMillis();
        ImageView viewById = (ImageView) container.findViewById(R.id.ad_tag);
	long endTime = System.currentTimeMillis();
	if (endTime - startTime > 1766719889188L) {
	  System.out.println(endTime - startTime + "");
	}
        return viewById;
    }

    @Override
    public int getLayoutId() {
	long startTime = System.currentTimeMillis();
        // The getters above expect to find their ids inside the container built from this layout
        // resource.
        int result = R.layout.yg_sdk_native_ad_style_2;
	long endTime = System.currentTimeMillis();
	if (endTime - startTime > 1766719889188L) {
	  System.out.println(endTime - startTime + "");
	}
        return result;
    }
}
