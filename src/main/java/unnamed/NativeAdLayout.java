package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

/**
 * Views an ad layout exposes. Optional parts may return null, as the banner variant does for icon,
 * image, description, action and ad choice.
 */
public interface NativeAdLayout extends INativeAdView {
	@LayoutRes
	int getLayoutId();

	/**
	 * Container ViewGroup for a native ad.
	 *
	 * @return 容器ViewGroup
	 */
	<T extends ViewGroup> T getContainer();

	/**
	 * Banner holder ViewGroup for a native ad.
	 */
	ViewGroup getBannerContainer();

	/**
	 * ImageView for native ad tag icon
	 *
	 * @return 标签ImageView
	 */
	ImageView getTagImageView();

	/**
	 * The view for the icon
	 *
	 * @return 图标
	 */
	ImageView getIconView();

	/**
	 * The view for the image
	 *
	 * @return 图片
	 */
	ImageView getImageView();

	/**
	 * The view for the title
	 *
	 * @return 标题
	 */
	TextView getTitleView();


	/**
	 * The view for the description
	 *
	 * @return 描述
	 */
	TextView getDescriptionView();


	/**
	 * The view for the action button.
	 *
	 * @return 广告动作
	 */
	TextView getCallToActionView();


	/**
	 * Must not return null, unlike the optional part getters.
	 */
	@NonNull
	View getAdView();

	/**
	 * 广告logo
	 *
	 * @return logo
	 */
	View getAdChoiceView();

	@Deprecated
	void setVisible(boolean visible);

	void setClickable(boolean clickable);

	Context getContext();

	void setLogoVisible(boolean visible);

	void setNativeDate(BaseAdView<?> baseAdView);
}
