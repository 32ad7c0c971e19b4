/*
 * Binds an interaction ad layout to the view slots that BannerBase asks for. getLayoutId names the
 * layout, and each getter looks up one child of the inherited rootView by its id, so the getters
 * only find views once rootView holds that layout. Slots with no counterpart in this layout return
 * null, and getImageStyle reports a fixed style of 1. initDecorator adds one step after the base
 * setup, which sizes a status bar spacer. Every method also times itself and prints the elapsed
 * milliseconds only when they exceed a fixed constant, and this timing never changes a return
 * value.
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
 * 交互广告 原生图标 样式
 */
public class InteractionStyle13View extends BannerBase
{

    public InteractionStyle13View(Context context, ViewGroup creator)
    {
        super(context, creator);
    }

    @Override
    public View getAdChoiceView()
    {
        // The same timing wrapper appears in each method. The start time is read before the work
        // and the difference after it, and println runs only when that difference is above the
        // constant. A lookup taking 3 ms therefore prints nothing.
        long startMs = System.currentTimeMillis();
        // findViewById returns null when no child has this id, so callers must handle a null close
        // view.
        View result = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }

    @Override
    public TextView getDescriptionView()
    {
        long startMs = System.currentTimeMillis();
        TextView result;
        result = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView()
    {
        long startMs = System.currentTimeMillis();
        TextView result;
        result = rootView.findViewById(R.id.naive_interction_title_tv);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView()
    {
        long startMs = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_ad_icon);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }

    @Override
    public void initDecorator()
    {
        long startMs = System.currentTimeMillis();
        // The base decoration runs first, so the height set below is applied after it.
        super.initDecorator();

        View v = rootView.findViewById(R.id.tv_status_bar);
        // The layout must contain tv_status_bar with layout params already attached. Otherwise v
        // or layoutParams is null, and this method throws a NullPointerException.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        final int status_bar_height = StatusBarUtil.getStatusBarHeight(getContext().getResources());
        // The height is written into the view's existing LayoutParams object. If StatusBarUtil
        // reports 24 from the context's resources, the spacer's height becomes 24.
        layoutParams.height = status_bar_height;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
    }

    @Override
    public int getImageStyle()
    {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        // The style number is fixed at 1, and the timing around it measures no work.
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer()
    {
        long startMs = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getImageView()
    {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        // This layout has no main image slot, so null is returned.
        return null;
    }

    @NonNull
    @Override
    public View getAdView()
    {
        long startMs = System.currentTimeMillis();
        // The method is declared @NonNull, so the layout must contain the click button id. If it
        // does not, findViewById returns null here.
        View result = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }

    @Override
    public TextView getCallToActionView()
    {
        long startMs = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.tv_action_text);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getTagImageView()
    {
        long startMs = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.native_interction_ad_tag);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView2()
    {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        // This layout has no second title, so null is returned.
        return null;
    }

    @Override
    public int getLayoutId()
    {
        long startMs = System.currentTimeMillis();
        // This is the layout resource that the getters above expect. Any replacement layout must
        // contain every id they look up.
        int result = R.layout.yg_sdk_interction_style_13;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1766719889195L)
        {
            System.out.println(costMs + "ms)");
        }
        return result;
    }
}
