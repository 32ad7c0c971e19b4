/*
 * Binds a native ad into a banner layout by looking up each view by id inside adContainer, and
 * returns null for the ad-choice and main image views. initDecorator wraps the banner container in
 * a BannerImageHolder with a fixed image style and registers it as the ad listener. The
 * call-to-action button is styled every time it is fetched, using a rounded gradient from
 * gradientColors and a text color. Both can be replaced through setters before the button is
 * fetched.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdRenderer extends NativeAdBinder {

    /**
     * Default two-color gradient for the button, drawn from bottom-left to top-right.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    private int textColor = Color.parseColor(StringCipher.encrypt(""));

    public BannerAdRenderer(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getAdChoiceView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return adContainer.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getTitleView() {
        return adContainer.findViewById(R.id.ad_title);
    }

    @Override
    public ImageView getIconView() {
        return adContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public void initDecorator() {
        // The image style is set on the holder before it is registered as the listener.
        BannerImageHolder imageHolder = new BannerImageHolder(getBannerContainer());
        imageHolder.setImageStyle(getImageStyle());
        setAdListener(imageHolder);
    }

    /**
     * Two or more colors replace the gradient, and a single color c becomes {c, c}. A null or
     * empty array keeps the current colors, so the button gradient always has the two colors it
     * needs.
     */
    public void setGradientColors(int[] gradientColors) {
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            // a single color is used for both ends of the gradient
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        return adContainer.findViewById(R.id.ad_view_container);
    }

    @ImageStyle
    public int getImageStyle() {
        // Fixed style value that initDecorator passes to the image holder.
        return 2;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @NonNull
    @Override
    public View getAdView() {
        return adContainer.findViewById(R.id.click_view);
    }

    @Override
    public TextView getCallToActionView() {
        TextView view = adContainer.findViewById(R.id.ad_btn);
        // With fewer than two colors the background from the layout is left as is.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // The 22dp corner radius is converted to pixels for the screen density.
            gd.setCornerRadius(DensityConverter.dpToPx(22.0F));
            gd.setShape(GradientDrawable.RECTANGLE);
            view.setBackground(gd);
        }
        // Zero is treated as unset, so setTextColor(0) keeps the layout's text color and cannot
        // make the text fully transparent.
        if (textColor != 0) {
            view.setTextColor(textColor);
        }
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        return adContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_video_draw_style_layout;
    }
}
