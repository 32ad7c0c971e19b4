/*
 * Binds a native ad layout, chosen by getLayoutId, for NativeAdBinder. Only the icon is looked up
 * by id inside the inherited rootView, and getAdView hands back rootView itself. The title,
 * description, call to action, tag, image, ad choice and banner container slots all return null.
 * initDecorator does nothing beyond timing. Each method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 原生广告 样式
 */
public class InteractionStyle24View extends NativeAdBinder
{

    public InteractionStyle24View(Context context, ViewGroup creator)
    {
        super(context, creator);
    }

    @Override
    public View getAdChoiceView()
    {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889211L)
        {
            System.out.println(costMs + "ms)");
        }
        // This layout offers no ad choice view, so callers get null.
        return null;
    }

    @Override
    public TextView getDescriptionView()
    {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889211L)
        {
            System.out.println(costMs + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView()
    {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889211L)
        {
            System.out.println(costMs + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView()
    {
        long startMs = System.currentTimeMillis();
        // This is the only child looked up by id. It is null if the layout lacks iv_ad_icon.
        ImageView result = rootView.findViewById(R.id.iv_ad_icon);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889211L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }

    @Override
    public void initDecorator()
    {
        // This override does not call super.initDecorator, so no base decoration runs for this
        // style and only the timing remains.
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889211L)
        {
            System.out.println(costMs + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer()
    {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889211L)
        {
            System.out.println(costMs + "ms)");
        }
        // No separate container is returned, so callers needing one get null from this style.
        return null;
    }

    @Override
    public ImageView getImageView()
    {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889211L)
        {
            System.out.println(costMs + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getAdView()
    {
        long startMs = System.currentTimeMillis();
        // The whole rootView serves as the ad view. This satisfies @NonNull only if rootView is
        // non-null when this method is called.
        ViewGroup result = rootView;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889211L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }

    @Override
    public TextView getCallToActionView()
    {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889211L)
        {
            System.out.println(costMs + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagImageView()
    {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889211L)
        {
            System.out.println(costMs + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId()
    {
        long startMs = System.currentTimeMillis();
        // Layout resource for this style. It must contain iv_ad_icon for getIconView to find a
        // view.
        int result = R.layout.yg_sdk_native_ad_style_24;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889211L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }
}
