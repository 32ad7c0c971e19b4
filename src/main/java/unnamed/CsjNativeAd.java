/*
 * Wraps a native ad from the ad SDK as a BaseAdView. The getters read fields from the wrapped
 * target, and getKeywords builds and keeps a list of image URLs. onRegisterViews hands the click
 * views to the SDK and turns its click and show callbacks into reportClick and reportShown.
 * prepareView reaches onRegisterViews only through a failed reflective lookup, and release
 * destroys the wrapped ad. Most methods time their own body and print the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends BaseAdView<TTNativeAd> {
    /**
     * Loader handed to a new download listener each time views are registered.
     */
    private AdLoader adLoader;

    public CsjNativeAd(TTNativeAd ad, AdListener adListener, AdLoader adLoader) {
        super(ad, adListener);
        this.adLoader = adLoader;
    }


    @Override
    public void prepareView(@NonNull ViewGroup layout, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        try {
            // getDeclaredMethod searches only methods declared on BaseAdView itself, not inherited
            // ones; when it finds a match nothing else happens and the view is not registered by
            // this method.
            BaseAdView.class.getDeclaredMethod(StringCipher.encrypt(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // The looked-up method is missing, so the view is registered here instead.
            LogUtils.warn(null, StringCipher.encrypt(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            onRegisterViews(layout, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only when it is above this constant; the same check closes the
        // other methods.
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public List<String> getKeywords() {
        long startTime = System.currentTimeMillis();
        // Built once: the first call copies each image URL in order, so two images give a
        // two-element list, and a null image list leaves it empty; later calls return the same
        // cached list without rereading the ad.
        if (tagList == null) {
            tagList = new ArrayList<>();
            List<TTImage> imageList = target.getImageList();
            if (imageList != null) {
                for (TTImage image : imageList) {
                    tagList.add(image.getImageUrl());
                }
            }
        }
        List<String> list = tagList;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
        return list;
    }

    @Override
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        // Returns the ad's source string as the slot id.
        String source = target.getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
        return source;
    }

    @Override
    public String getAdUnit() {
        long startTime = System.currentTimeMillis();
        // The result does not depend on the wrapped ad; it is whatever StringCipher.encrypt
        // returns for its fixed argument.
        String encrypt = StringCipher.encrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
        return encrypt;
    }


    @Override
    public String getChannel() {
        long startTime;
        TTImage icon = null;
        startTime = System.currentTimeMillis();
        // With no icon the method returns null; otherwise it returns the icon's image URL.
        if ((icon = target.getIcon()) != null) {
            String imageUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1766719891079L) {
                System.out.println(elapsed + "");
            }
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String description = target.getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
        return description;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        try {
            // Any exception from destroy is dropped, so release never fails because of it.
            target.destroy();
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String title = target.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
        return title;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        int interactionType = target.getInteractionType();
        // True only when the interaction type equals 4; every other type reports not ready.
        boolean b = interactionType == 4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
        return b;
    }

    @Override
    public String getCreativeId() {
        long startTime = System.currentTimeMillis();
        String creativeId = "";
        // Starts from an empty string; a null map, a missing entry or an entry that is not a
        // JSONObject all end with an empty result, the last two through the catch.
        Map<String, Object> mediaExtraInfo = target.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                JSONObject extraJson = (JSONObject) mediaExtraInfo.get(StringCipher.encrypt(""));
                creativeId = extraJson.optString(StringCipher.encrypt(""));
            } catch (Exception e) {
                creativeId = "";
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
        return creativeId;
    }

    @Override
    public void onRegisterViews(@NonNull ViewGroup adContainerLayout, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Registration is skipped entirely when the target is null or the click list is null or
        // empty.
        if (target != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup container = adContainerLayout;
            // Without a container the first click view is used if it is a ViewGroup, else its
            // parent; if it has neither, null is passed on to the SDK.
            if (container == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    container = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    container = (ViewGroup) clickView.getParent();
                }
            }
            // Separate copies for the click and creative view lists, so later changes to the
            // caller's list do not reach the SDK.
            List<View> views1 = new ArrayList<>(clickViews);
            List<View> views2 = new ArrayList<>(clickViews);
            // The download listener is set before registration, built from the adLoader given at
            // construction.
            target.setDownloadListener(new AdDownloadListener(adLoader));
            target.registerViewForInteraction(container,
                    views1, views2, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            long startTime = System.currentTimeMillis();
                            CsjNativeAd.this.reportClick();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1766719891078L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            long startTime = System.currentTimeMillis();
                            CsjNativeAd.this.reportClick();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1766719891078L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            long startTime = System.currentTimeMillis();
                            CsjNativeAd.this.reportShown();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1766719891078L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // A fixed drawable tag from this module's resources, the same for every ad.
        int adcoreDrawableAd = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
        return adcoreDrawableAd;
    }

    @Override
    public View createView() {
        long startTime = System.currentTimeMillis();
        // Returns the SDK-built view directly; no wrapper layout is created.
        View adView = target.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
        return adView;
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String buttonText = target.getButtonText();
        // A null or empty button text is replaced by a default from StringCipher.encrypt.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringCipher.encrypt("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1766719891079L) {
            System.out.println(elapsed + "");
        }
        return buttonText;
    }

}
