/*
 * Supplies the views of the yg_sdk_interction_style_2 layout to a BannerBase. getLayoutId names
 * the layout, and each view getter looks up one child of the inherited rootView by resource id, so
 * it returns null when rootView lacks that id. getImageStyle returns a constant, and getImageView
 * returns null without any lookup. Each getter also measures its own body with
 * System.currentTimeMillis and prints the elapsed milliseconds only when that exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle2Holder extends BannerBase{
    /**
     * Passes context and parentView straight to BannerBase; this class adds no fields of its own.
     */
    public InteractionStyle2Holder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public View getAdChoiceView() {
        long tempStartTime = System.currentTimeMillis();
        // The ad-choice slot is filled by the naive_interction_ad_close_btn child, not by a
        // separate ad-choice view.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        // elapsed covers only the lookup above; the same measure-and-print pattern repeats in
        // every getter below.
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long tempStartTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the des child is not a TextView, while a null
        // result passes through the cast unchanged.
        TextView view = (TextView) rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long tempStartTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long tempStartTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long tempStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        // Always style 1; nothing in rootView influences it.
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long tempStartTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long tempStartTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        // No lookup is done, so this holder supplies no image view and callers receive null.
        return null;
    }

    @NonNull
    @Override
    public View getAdView() {
        long tempStartTime = System.currentTimeMillis();
        // This is the same btn child that getCallToActionView returns. The @NonNull promise holds
        // only while the inflated layout contains btn, since findViewById returns null otherwise.
        View view = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCallToActionView() {
        long tempStartTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagImageView() {
        long tempStartTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView2() {
        long tempStartTime = System.currentTimeMillis();
        // The second title slot is the native_interction_countdown_text child.
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long tempStartTime = System.currentTimeMillis();
        // All ids looked up above must belong to this layout for the getters to return non-null
        // views.
        int layoutId = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - tempStartTime;
        if (elapsed > 1766719889196L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }
}
