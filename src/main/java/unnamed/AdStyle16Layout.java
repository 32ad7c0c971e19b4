/*
 * Binds a native ad to the views of the style-16 layout: getLayoutId names the layout resource,
 * and the view getters look up children of the inherited container by id. The title, image and
 * call-to-action getters return null. So this style supplies only the ad-choice button,
 * description, banner container and tag image. initDecorator attaches a BannerImageHolder built
 * around the banner container, with a corner radius taken from resources. Every method times its
 * own body with System.currentTimeMillis and prints the elapsed milliseconds only when they exceed
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdStyle16Layout extends NativeAdBinder {

    public AdStyle16Layout(final Context context, final ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdChoiceView() {
	long startTime = System.currentTimeMillis();
        // The iv_btn view serves as the ad-choice view; findViewById returns null if the container
        // has no view with that id.
        View viewById = container.findViewById(R.id.iv_btn);
	long result = System.currentTimeMillis() - startTime;
	  if (result > 1766719889207L) {
	    System.out.println(result + "ms)");
	  }
	  return viewById;
    }

    @Override
    public TextView getDescriptionView() {
	long startTime = System.currentTimeMillis();
        // Description text goes into the news_title view, while getTitleView supplies no view at
        // all.
        TextView viewById = (TextView) container.findViewById(R.id.news_title);
	long result = System.currentTimeMillis() - startTime;
	  if (result > 1766719889207L) {
	    System.out.println(result + "ms)");
	  }
	  return viewById;
    }

    @Override
    public TextView getTitleView() {
	long startTime = System.currentTimeMillis();
	long result = System.currentTimeMillis() - startTime;
	  if (result > 1766719889207L) {
	    System.out.println(result + "ms)");
	  }
	  return null;
    }

    @Override
    public void initDecorator() {
	long startTime = System.currentTimeMillis();
        final Resources resources = container.getResources();
        // The corner dimension is converted to whole pixels for the current display density before
        // it reaches BannerImageHolder. This step depends on getBannerContainer finding
        // news_single_img in the container.
        setAdListener(new BannerImageHolder(getBannerContainer(), resources
        .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
	long result = System.currentTimeMillis() - startTime;
	  if (result > 1766719889207L) {
	    System.out.println(result + "ms)");
	  }
	  return;
    }

    @Override
    public ViewGroup getBannerContainer() {
	long startTime = System.currentTimeMillis();
        ViewGroup viewById = (ViewGroup) container.findViewById(R.id.news_single_img);
	long result = System.currentTimeMillis() - startTime;
	  if (result > 1766719889207L) {
	    System.out.println(result + "ms)");
	  }
	  return viewById;
    }

    @Override
    public ImageView getImageView() {
	long startTime = System.currentTimeMillis();
	long result = System.currentTimeMillis() - startTime;
	  if (result > 1766719889207L) {
	    System.out.println(result + "ms)");
	  }
	  return null;
    }

    @Override
    @NonNull
    public View getAdView() {
	long startTime = System.currentTimeMillis();
        // The whole inherited container is handed back as the ad view, rather than any single
        // child of it.
        ViewGroup result = container;
	long endTime = System.currentTimeMillis();
	if (endTime - startTime > 1766719889207L) {
	  System.out.println((endTime - startTime) + "ms)");
	}
	return result;
    }

    @Override
    public TextView getCallToActionView() {
	long startTime = System.currentTimeMillis();
	long result = System.currentTimeMillis() - startTime;
	  if (result > 1766719889207L) {
	    System.out.println(result + "ms)");
	  }
	  return null;
    }

    @Override
    public ImageView getTagImageView() {
	long startTime = System.currentTimeMillis();
        ImageView viewById = (ImageView) container.findViewById(R.id.ad_tag);
	long result = System.currentTimeMillis() - startTime;
	  if (result > 1766719889207L) {
	    System.out.println(result + "ms)");
	  }
	  return viewById;
    }

    @Override
    public int getLayoutId() {
	long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_16;
	long result1 = System.currentTimeMillis() - startTime;
	  if (result1 > 1766719889207L) {
	    System.out.println(result1 + "ms)");
	  }
	  return result;
    }
}
