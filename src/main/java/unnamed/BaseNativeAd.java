/*
 * Base for native ad renderers. The constructor inflates the subclass's layout into adContainer
 * and then runs initDecorator, so a subclass can install an AdViewCallback. setNativeDate is the
 * main entry point: it fills whichever text, tag and icon views the subclass getters return,
 * skipping null ones. It then optionally overlays a shake layer, tags the banner container, and
 * hands the views to the ad data object for display and click registration. applyExtras supplies
 * the fallback text and must run before setNativeDate for that text to be used.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseNativeAd implements NativeAdLayout {
    public final static boolean DEBUG_ON = true;
    public final static boolean DEBUG_OFF = false;
    /**
     * Set by setShowShakeLayer and read only in setNativeDate, so it must be set before the data
     * is bound.
     */
    private boolean shakeLayerEnabled;
    /**
     * Filled by applyExtras and used only by resolveDefaultText, which prefers title and uses
     * description when title is empty.
     */
    private String title, description;
    /**
     * Only the value 51 changes behaviour: it enables the deferred shake overlay when
     * getShakeLayerParent returns null.
     */
    private int templateType;
    /**
     * Holds the application context rather than the one passed in; getContext returns it.
     */
    private Context appContext;
    /**
     * Subclass getters look up their child views inside this inflated root.
     */
    public ViewGroup adContainer;
    /** The inflated layout too, under the names its subclasses use. */
    public ViewGroup rootView, container, rootLayout;
    public AdViewCallback adListener;
    /**
     * Written by setVisible, setLogoVisible and setClickable respectively; this class only writes
     * them.
     */
    public boolean clickable;
    public boolean exposureReported;
    public boolean clickReported;

    public BaseNativeAd(Context context, ViewGroup parentView) {
        this.appContext = context.getApplicationContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false, so parentView only supplies layout params and the caller must add
        // the view itself. getLayoutId runs before the subclass constructor body, so an override
        // must not depend on subclass instance fields.
        adContainer = (ViewGroup) layoutInflater.inflate(getLayoutId(), parentView, false);
        rootView = container = rootLayout = adContainer;
        // Runs after adContainer and its aliases are assigned, so an overriding initDecorator can
        // already look up child views.
        initDecorator();
    }

    /**
     * Returns the data's description, not its title, for the title view; when that is empty it
     * falls back to resolveDefaultText.
     */
    private String resolveTitle(BaseAdView<?> viewData) {
        long startTime = System.currentTimeMillis();
        String text = viewData.getDescription();
        if (TextUtils.isEmpty(text)) {
            text = resolveDefaultText();
        }
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889188L) {
            System.out.println(costTime + "");
        }
        
        return text;
    }

    /**
     * Defers the overlay until a layout pass, because before layout the banner's measured size and
     * position are still zero.
     */
    private void addShakeLayerOnLayout() {
        long startTime = System.currentTimeMillis();
        LogUtils.debug(null, StringDecoder.decode(""));
        final ViewGroup img = getBannerContainer();
        final ViewTreeObserver observer = img.getViewTreeObserver();
        // Lays the shake layer over the banner once its size and position are known
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStartTime = System.currentTimeMillis();
                ViewTreeObserver viewTreeObserver = img.getViewTreeObserver();
                // Removing the listener first makes the overlay get added once; addView starts
                // another layout pass, which would otherwise call back again and add more layers.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                ViewGroup container = (ViewGroup) img.getParent();
                LayoutInflater layoutInflater = LayoutInflater.from(img.getContext());
                View shakeLayer = layoutInflater.inflate(R.layout.yg_sdk_layout_shake_layer, container, false);
                // The layer copies the banner's measured size and position inside the same parent.
                // For example, a 720x360 banner at (0, 48) gets a 720x360 layer at (0, 48).
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(img.getMeasuredWidth(),
                        img.getMeasuredHeight());
                container.addView(shakeLayer, layoutParams);
                shakeLayer.setX(img.getX());
                shakeLayer.setY(img.getY());
                
                long layoutCostTime = System.currentTimeMillis() - layoutStartTime;
                if (layoutCostTime > 1766719889187L) {
                    System.out.println(layoutCostTime + "");
                }
                
            }
        };
        observer.addOnGlobalLayoutListener(listener);
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889188L) {
            System.out.println(costTime + "");
        }
        
    }

    /**
     * Returns the data's title for the description view, falling back to resolveDefaultText when
     * it is empty.
     */
    private String resolveDescription(BaseAdView<?> viewData) {
        long startTime = System.currentTimeMillis();
        String title = viewData.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = resolveDefaultText();
        }
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889188L) {
            System.out.println(costTime + "");
        }
        
        return title;
    }

    /**
     * If applyExtras stored title "" and description "Sale", this returns "Sale". If neither was
     * ever set, it returns null.
     */
    private String resolveDefaultText() {
        long startTime = System.currentTimeMillis();
        String text = TextUtils.isEmpty(title) ? description : title;
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889188L) {
            System.out.println(costTime + "");
        }
        
        return text;
    }

    @Override
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        clickable = visible;
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
    }

    /**
     * 晃动的视觉引导的父布局
     * 子类判断
     */
    @Nullable
    public ViewGroup getShakeLayerParent() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
        // The null default makes setNativeDate use the measured overlay path, and only when
        // templateType is 51.
        return null;
    }

    /**
     * 广告icon图片
     * 子类判断
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
        // With a null icon view, setNativeDate skips the icon step and collectClickableViews
        // leaves it out.
        return null;
    }

    /**
     * Runs from the constructor. When the subclass provides an image view, it wraps that view in
     * an ImageViewUpdater and installs it as the callback.
     */
    public void initDecorator() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = getImageView();
        if (imageView != null) {
            setAdListener(new ImageViewUpdater(imageView));
        }
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
    }

    /**
     * Dropping nulls keeps the list passed to registerViews free of null entries.
     */
    public void addNonNullView(List<View> viewList, View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            viewList.add(view);
        }
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889188L) {
            System.out.println(costTime + "");
        }
        
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
        return appContext;
    }

    @Override
    public void setClickable(boolean visible) {
        long startTime = System.currentTimeMillis();
        clickReported = visible;
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889188L) {
            System.out.println(costTime + "");
        }
        
    }

    @Override
    public void setNativeDate(BaseAdView<?> viewData) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(null, StringDecoder.decode(""));
        if (viewData == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1766719889188L) {
                System.out.println(costTime + "");
            }
            
            return;
        }
        
        TextView textTitle = getTitleView();
        if (textTitle != null) {
            String title = resolveTitle(viewData);
            textTitle.setText(title);
        }
        
        TextView subtitleView = getSubtitleView();
        if (subtitleView != null) {
            String creationId = viewData.getCreativeId();
            // GONE rather than INVISIBLE, so an empty creative id takes up no space.
            if (TextUtils.isEmpty(creationId)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(creationId);
            }
        }
        ImageView imadeTagView;
        // A non-zero icon resource wins over the ad source URL. With neither, the tag view is
        // hidden; show and hide are called even when the tag view is null.
        if (viewData.getIconRes() != 0) {
            imadeTagView = getTagImageView();
            if (imadeTagView != null) {
                imadeTagView.setImageResource(viewData.getIconRes());
            }
            ViewVisibilityUtils.showView(imadeTagView);
        } else if (!TextUtils.isEmpty(viewData.getAdSource())) {
            imadeTagView = getTagImageView();
            if (imadeTagView != null) {
                ImageLoader.getInstance().displayImage(viewData.getAdSource(), imadeTagView, ImageCacheSetup.getConfig());
            }
            ViewVisibilityUtils.showView(imadeTagView);
        } else {
            imadeTagView = getTagImageView();
            ViewVisibilityUtils.hideView(imadeTagView);
        }
        
        TextView nextView = getCallToActionView();
        if (nextView != null) {
            String txt = viewData.getBody();
            nextView.setText(txt);
        }
        TextView textDesc = getDescriptionView();
        if (textDesc != null) {
            String desc = resolveDescription(viewData);
            textDesc.setText(desc);
        }
        // The callback sees the data after the text views are filled, for example an
        // ImageViewUpdater installed by initDecorator.
        if (adListener != null) {
            adListener.setNativeData(viewData);
        }
        if (shakeLayerEnabled) {
            // A provided parent gets the layer inflated and attached directly. Otherwise the layer
            // is added only for template 51, after layout; for other templates no layer is shown.
            ViewGroup rootView = getShakeLayerParent();
            if (rootView != null) {
                LayoutInflater layoutInflater = LayoutInflater.from(rootView.getContext());
                layoutInflater.inflate(R.layout.yg_sdk_layout_shake_layer, rootView, true);
            } else if (templateType == 51) {
                addShakeLayerOnLayout();
            }
        }
        ImageView iconView = getIconView();
        if (iconView != null) {
            // Uses the channel first, otherwise the first keyword. For example, an empty channel
            // with keywords ["a.png", "b.png"] loads "a.png".
            String channelId = viewData.getChannel();
            if (TextUtils.isEmpty(channelId)) {
                List<String> keyList = viewData.getKeywords();
                if (keyList != null && keyList.size() > 0) {
                    channelId = keyList.get(0);
                }
            }
            
            if (channelId != null) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(channelId, iconView, ImageCacheSetup.getConfig());
            } else {
                // INVISIBLE keeps the icon's space in the layout when there is no image to load.
                iconView.setVisibility(View.INVISIBLE);
            }
        }
        // The banner container is dereferenced here, so every subclass must return a non-null
        // view. The two tags let code holding only that view find the layout id and this renderer.
        ViewGroup viewGroup = getBannerContainer();
        viewGroup.setTag(R.id.tag_layout_id, getLayoutId());
        viewGroup.setTag(R.id.tag_native_render, this);
        // The clickable views are collected before setAdData, showView and registerViews, which
        // receive the banner container and this list.
        List<View> viewList = collectClickableViews();
        ViewGroup viewRoot = getContainer();
        viewData.setAdData(this);
        viewData.showView(viewGroup, viewRoot);
        viewData.registerViews(viewGroup, viewList);
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889188L) {
            System.out.println(costTime + "");
        }
        
    }

    @Override
    public <T extends ViewGroup> T getContainer() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
        return (T) adContainer;
    }

    public void setShowShakeLayer(boolean enabled) {
        long startTime = System.currentTimeMillis();
        shakeLayerEnabled = enabled;
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
    }

    /**
     * The null default makes setNativeDate skip the subtitle entirely.
     */
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
        return null;
    }

    public AdViewCallback getAdListener() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
        return adListener;
    }

    /**
     * Only affects later setNativeDate calls; in this class, 51 is the only value checked.
     */
    public void setTemplateType(int templateType) {
        long startTime = System.currentTimeMillis();
        this.templateType = templateType;
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
    }

    /**
     * Replaces any callback installed by initDecorator during construction.
     */
    public void setAdListener(AdViewCallback adListener) {
        long startTime = System.currentTimeMillis();
        this.adListener = adListener;
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
    }

    @Override
    public void setLogoVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        exposureReported = visible;
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
    }

    /**
     * A null or empty map leaves title and description unchanged. Otherwise both are overwritten
     * by lookups, so a missing key sets the field to null.
     */
    public void applyExtras(Map<String, String> adInfo) {
        long startTime = System.currentTimeMillis();
        if (adInfo == null || adInfo.size() <= 0) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1766719889187L) {
                System.out.println(costTime + "");
            }
            
            return;
        }
        title = adInfo.get(StringDecoder.decode(""));
        description = adInfo.get(StringDecoder.decode(""));
        String message = StringDecoder.decode("") + title + StringDecoder.decode("") + description;
        LogUtils.debug(StringDecoder.decode(""), message);
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889187L) {
            System.out.println(costTime + "");
        }
        
    }

    /**
     * 必须要添加到此处添加到需要点击的控件，否则与不能广告不可点击
     */
    public List<View> collectClickableViews() {
        long startTime = System.currentTimeMillis();
        List<View> viewList = new ArrayList<>();
        // The order of adding is the order of the list. Null getters are skipped.
        addNonNullView(viewList, getCallToActionView());
        addNonNullView(viewList, getBannerContainer());
        View iconView = getIconView();
        addNonNullView(viewList, iconView);
        View titleView = getTitleView();
        addNonNullView(viewList, titleView);
        View desView = getDescriptionView();
        addNonNullView(viewList, desView);
        // If getAdView returns a view already added (style 15 returns its call-to-action view),
        // that view appears twice in the list.
        View adView = getAdView();
        addNonNullView(viewList, adView);
        
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1766719889188L) {
            System.out.println(costTime + "");
        }
        
        return viewList;
    }
}
