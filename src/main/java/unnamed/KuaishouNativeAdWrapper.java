/*
 * Adapts a Kuaishou KsNativeAd, held in the base class's target field, to the BaseAdView contract.
 * Getters forward to the SDK ad object, getKeywords caches image URLs in tagList, and
 * onRegisterViews hands click views to the SDK and turns its show and click callbacks into
 * reportShown and reportClick. prepareView falls back to onRegisterViews with a single click view
 * when a reflective lookup on BaseAdView fails. Most methods also time their own body with
 * System.currentTimeMillis and print the elapsed milliseconds only when they exceed the fixed
 * constant 1766719895727L.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAdWrapper extends BaseAdView<KsNativeAd> {

    public KuaishouNativeAdWrapper(KsNativeAd target, AdListener listener) {
        super(target, listener);
    }

    @Override
    public void prepareView(@NonNull ViewGroup container, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean warnLog = true;
        try {
            // Looks up a method declared directly on BaseAdView that takes a ViewGroup and a List,
            // with its name from StringCipher.encrypt. getDeclaredMethod ignores inherited
            // methods, and the found method is never invoked, so success only clears warnLog.
            BaseAdView.class.getDeclaredMethod(StringCipher.encrypt(""),
                    ViewGroup.class,
                    List.class);
            warnLog = false;
        } catch (NoSuchMethodException e) {
            // A failed lookup is not rethrown; it only leaves warnLog true so that the fallback
            // below runs.
            e.printStackTrace();
        }
        // The base class lacks the expected registration method, so register the click view here
        if (warnLog) {
            LogUtils.warn(null, StringCipher.encrypt(""));
            // Wraps the single clickView in a list because onRegisterViews takes a list; the
            // container is passed through unchanged.
            List<View> clickViews = new ArrayList<View>();
            clickViews.add(clickView);
            onRegisterViews(container, clickViews);
        }
        // This is the elapsed milliseconds for the call. The print below fires only if it exceeds
        // the constant, and the same check closes most methods here.
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
    }

    @Override
    public List<String> getKeywords() {
        long startTime = System.currentTimeMillis();
        // Builds tagList once, on the first call, and later calls return the same cached list even
        // if the ad's images change. A null image list leaves it empty rather than null.
        if (tagList == null) {
            tagList = new ArrayList<>();
            List<KsImage> imageList = target.getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    // Stores each image's URL, so the keywords are image URLs, one per KsImage in
                    // SDK order.
                    tagList.add(image.getImageUrl());
                }
            }
        }
        List<String> urls = tagList;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
        return urls;
    }

    @Override
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        // The slot id is the ad's source string as reported by the SDK.
        String adSource = target.getAdSource();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
        return adSource;
    }

    @Override
    public String getAdUnit() {
        long startTime = System.currentTimeMillis();
        // The ad unit comes from StringCipher.encrypt rather than from the ad object.
        String adUnit = StringCipher.encrypt("");
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
        return adUnit;
    }

    @Override
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        // The channel value is the icon URL of the advertised app.
        String appIconUrl = target.getAppIconUrl();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
        return appIconUrl;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // The title is taken from the SDK's ad description.
        String adDescription = target.getAdDescription();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
        return adDescription;
    }

    @Override
    public void release() {
        // Releases nothing; only the timing check runs.
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
    }

    public KsNativeAd getAd() {
        long startTime = System.currentTimeMillis();
        // Hands out the wrapped target reference directly.
        KsNativeAd ad = target;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
        return ad;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // The description is the advertised app's name.
        String appName = target.getAppName();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
        return appName;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // The ad is ready only when the SDK interaction type equals 1; any other value reports not
        // ready.
        boolean ready = target.getInteractionType() == 1;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
        return ready;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Does nothing when there is no ad, no click list or an empty click list; the timing check
        // still runs.
        if (target != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup localContainerView = container;

            // With no container, the first click view is used if it is a ViewGroup, and otherwise
            // its parent. If it has no parent, null is passed to the SDK.
            if (container == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    localContainerView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    localContainerView = (ViewGroup) view.getParent();
                }
            }

            // The listener routes SDK events back to the base class, sending clicks to reportClick
            // and shows to reportShown; download dialog events only run the timing check.
            target.registerViewForInteraction(localContainerView, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    reportClick();
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1766719895727L) {
                        System.out.println(spendTime + "");
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long startTime = System.currentTimeMillis();
                    reportShown();
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1766719895727L) {
                        System.out.println(spendTime + "");
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long startTime = System.currentTimeMillis();
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1766719895727L) {
                        System.out.println(spendTime + "");
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long startTime = System.currentTimeMillis();
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1766719895727L) {
                        System.out.println(spendTime + "");
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long startTime = System.currentTimeMillis();
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (spendTime > 1766719895727L) {
                        System.out.println(spendTime + "");
                    }
                    // Returns false and never calls the given OnClickListener.
                    return false;
                }
            });
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // Returns the fixed Kuaishou ad tag drawable, whatever the ad.
        int iconRes = R.drawable.ygsdk_kuaishou_ad_tag;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
        return iconRes;
    }

    @Override
    public View createView() {
        long startTime = System.currentTimeMillis();
        // This video config mutes sound. The view is built with the application from SdkCore
        // rather than with the container's context.
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);
        View view = target.getVideoView(SdkCore.getApplication(), videoPlayConfig);
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
        return view;
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String actionDescription = target.getActionDescription();
        // TextUtils.isEmpty covers both null and empty, so either one falls back to the
        // StringCipher.encrypt value.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringCipher.encrypt("");
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1766719895727L) {
            System.out.println(spendTime + "");
        }
        return actionDescription;
    }
}
