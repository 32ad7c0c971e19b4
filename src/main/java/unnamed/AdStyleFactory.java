/*
 * Maps an integer ad style id to a newly built view object for an ad, in two families: progress
 * views returned as NativeAdViewBinding and native layouts returned as NativeAdLayout. The create
 * methods are the usual entry points and call the matching build method with validation on, so an
 * ad with no material goes to one fixed style before the id is looked at. The build methods can be
 * called directly with validate false to skip that check. Each call constructs a fresh instance
 * from the given context and container, and nothing is cached between calls.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Factory to create ad view components based on style id.
 */
public class AdStyleFactory {

    /**
     * Creates the progress view for the given ad style, checking the ad's material first.
     */
    public static NativeAdViewBinding createProgressView(int adStyle, Context context, ViewGroup mAdContainer, BaseAdView<?> baseAdView) {
        // Delegates with validate set to true, so hasNoMaterial is checked whenever baseAdView is
        // non-null; a null baseAdView goes straight to the style switch. The timing around the
        // call prints only when the elapsed milliseconds exceed the fixed threshold, and the
        // result passes through unchanged.
        long T = System.currentTimeMillis();
        NativeAdViewBinding result = buildProgressView(adStyle, context, mAdContainer, baseAdView, true);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889202L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    /**
     * Creates the native ad layout for the given ad style, checking the ad's material first.
     */
    public static NativeAdLayout createNativeAdLayout(int adStyle, Context context, ViewGroup mNativeAdContainer, BaseAdView<?> baseAdView) {
        long T = System.currentTimeMillis();
        // Same delegation as createProgressView but for the layout family; for example adStyle 13
        // with an ad that has keywords gives a NativeAdStyle7, while the same id with an empty
        // keyword list and a null createView gives a BannerAdStyle15.
        NativeAdLayout result = buildNativeAdLayout(adStyle, context, mNativeAdContainer, baseAdView, true);
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889202L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    /**
     * Returns whether the ad has neither images nor a material view.
     */
    private static boolean hasNoMaterial(@NonNull BaseAdView<?> ad) {
        long T = System.currentTimeMillis();
        // True only when both halves hold: the getKeywords list is null or empty, and createView
        // returns null. Because && short-circuits, createView is called only when the keyword list
        // is null or empty, so an ad with one keyword returns false without a view being created.
        // The ad must be non-null, which both build methods check before calling.
        boolean result = (ad.getKeywords() == null || ad.getKeywords().isEmpty()) && ad.createView() == null;
        long R = System.currentTimeMillis() - T;
        if (R > 1766719889202L) {
            System.out.println(R + "ms)");
        }
        return result;
    }

    /**
     * Picks the progress view for the style id.
     */
    public static NativeAdViewBinding buildProgressView(int adStyle, Context context, ViewGroup adContainer, BaseAdView<?> ad, boolean validate) {
        // T is taken once at entry so every return branch measures the whole selection, including
        // the hasNoMaterial check.
        long T = System.currentTimeMillis();
        // Ads without any material always use the same style
        if (validate && ad != null && hasNoMaterial(ad)) {
            // This fallback builds the same class as case 16, so the returned type does not show
            // whether the id or the fallback chose it. With validate false this branch is skipped
            // even for an ad with no material.
            NativeAdStyle16 result = new NativeAdStyle16(context, adContainer);
            long R = System.currentTimeMillis() - T;
            if (R > 1766719889202L) {
                System.out.println(R + "ms)");
            }
            return result;
        }

        // Ids are matched exactly; anything not listed, including negative ids and layout-only ids
        // such as 1 or 57, falls to the default branch. Every branch builds its view from the same
        // context and container.
        switch (adStyle) {
            case 6:
                {
                    // Each case is wrapped in braces so it can declare its own result and R
                    // without clashing with the locals of the other branches.
                    InteractionStyle2Holder result = new InteractionStyle2Holder(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 7:
                {
                    NativeAdStyle7Alt result = new NativeAdStyle7Alt(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 8:
                {
                    InteractionAdView3 result = new InteractionAdView3(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 9:
                {
                    InteractionAdView4 result = new InteractionAdView4(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 16:
                {
                    // Same class as the no-material fallback, so for id 16 the validate flag makes
                    // no difference to the returned type.
                    NativeAdStyle16 result = new NativeAdStyle16(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 17:
                {
                    InterstitialAdView result = new InterstitialAdView(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 18:
                {
                    InteractionAdView5 result = new InteractionAdView5(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 19: 
                {
                    NativeInteractionView result = new NativeInteractionView(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 20:
                {
                    InteractionAdView result = new InteractionAdView(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 25:
                {
                    InteractionAdView2 result = new InteractionAdView2(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 26:
                {
                    NativeAdStyle26 result = new NativeAdStyle26(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 33:
                {
                    InteractionStyle13View result = new InteractionStyle13View(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 50:
                {
                    // Id 50 is the highest progress id listed; any larger id goes to the default
                    // branch.
                    InteractionStyle14View result = new InteractionStyle14View(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            default:
                {
                    // Unsupported progress ids, for example 0 or 57, get a NaiveInteractionAdView
                    // rather than an error, so a caller cannot detect an unknown id from the
                    // return value.
                    NaiveInteractionAdView result = new NaiveInteractionAdView(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
        }
    }

    /**
     * Picks the native ad layout for the style id.
     */
    public static NativeAdLayout buildNativeAdLayout(int adStyle, Context context, ViewGroup adContainer, BaseAdView<?> ad, boolean validate) {
        // Follows the same pattern as buildProgressView: one timestamp at entry, the optional
        // no-material check, then an exact-match switch, here over the layout ids and
        // NativeAdLayout types.
        long T = System.currentTimeMillis();
        // Ads without any material always use the same style
        if (validate && ad != null && hasNoMaterial(ad)) {
            // The layout fallback is the same class that case 15 builds.
            BannerAdStyle15 result = new BannerAdStyle15(context, adContainer);
            long R = System.currentTimeMillis() - T;
            if (R > 1766719889202L) {
                System.out.println(R + "ms)");
            }
            return result;
        }

        // Case order does not affect matching: ids 37 to 41 sit after 48, and 14 and 15 after 47,
        // yet each id reaches exactly one branch.
        switch (adStyle) {
            case 1:
                {
                    NativeAdStyle2View result = new NativeAdStyle2View(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 3:
                 {
                    NewsAdView result = new NewsAdView(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 4: // needs more than one image, otherwise falls back to the style 3 view
                {
                    // ad can still be null here when validate was false or the caller passed null,
                    // so it is checked before getKeywords. Example: a list of two entries passes
                    // size() > 1 and builds NativeAdViewHolder3; one entry, an empty list or a
                    // null list builds NewsAdView, the same class as case 3.
                    if (ad != null && ad.getKeywords() != null && ad.getKeywords().size() > 1) {
                        NativeAdViewHolder3 result = new NativeAdViewHolder3(context, adContainer);
                        long R = System.currentTimeMillis() - T;
                        if (R > 1766719889202L) {
                            System.out.println(R + "ms)");
                        }
                        return result;
                    } else {
                        NewsAdView result = new NewsAdView(context, adContainer);
                        long R = System.currentTimeMillis() - T;
                        if (R > 1766719889202L) {
                            System.out.println(R + "ms)");
                        }
                        return result;
                    }
                }
            case 10:
                     {
                    NativeAdStyle6ViewHolder result = new NativeAdStyle6ViewHolder(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 11:
                     {
                    NativeAdStyle11ViewHolder result = new NativeAdStyle11ViewHolder(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 13:
                     {
                    NativeAdStyle7 result = new NativeAdStyle7(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 34:
                {
                    BannerAdStyle34 result = new BannerAdStyle34(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 35:
                {
                    BannerAdStyle35 result = new BannerAdStyle35(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 36:
                {
                    NewsAdHolder result = new NewsAdHolder(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 42:
                {
                    NewsSingleImageAdView result = new NewsSingleImageAdView(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 43:
                {
                    NewsSingleImageAdView2 result = new NewsSingleImageAdView2(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 48:
                {
                    NewsSingleImgHolder result = new NewsSingleImgHolder(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 37:
                     {
                    NativeAdStyle15View result = new NativeAdStyle15View(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 38:
                     {
                    AdStyle16Layout result = new AdStyle16Layout(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 39:
                {
                    NativeAdViewHolder result = new NativeAdViewHolder(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 40:
                {
                    NativeAdViewHolder2 result = new NativeAdViewHolder2(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 41:
                {
                    BannerNativeAdView result = new BannerNativeAdView(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 44:
                {
                    NativeAdView result = new NativeAdView(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 46:
                {
                    InteractionStyle24View result = new InteractionStyle24View(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 47:
                {
                    NativeAdStyle25View result = new NativeAdStyle25View(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 14:
                {
                    DefaultAdBanner result = new DefaultAdBanner(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 15:
                     {
                    BannerAdStyle15 result = new BannerAdStyle15(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 21:
                    {
                    // Ids 21 and 22 share AdMarqueeBanner and differ only in the third constructor
                    // argument: 3 for id 21 and 2 for id 22.
                    AdMarqueeBanner result = new AdMarqueeBanner(context, adContainer, 3);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 22:
                     {
                    AdMarqueeBanner result = new AdMarqueeBanner(context, adContainer, 2);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 23:
                     {
                    // Ids 23 and 24 also share one class, BannerAdStyle23, with the argument
                    // values the other way round from 21 and 22: 2 for id 23 and 3 for id 24.
                    BannerAdStyle23 result = new BannerAdStyle23(context, adContainer, 2);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 24:
                     {
                    BannerAdStyle23 result = new BannerAdStyle23(context, adContainer, 3);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 45:
                     {
                    BannerAdStyle45 result = new BannerAdStyle45(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 49:
                     {
                    BannerAdStyle49 result = new BannerAdStyle49(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 55:
                     {
                    // Ids 55 to 57 are the highest layout ids listed; 58 and above go to the
                    // default branch.
                    BannerAdStyle55 result = new BannerAdStyle55(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 56:
                {
                    MarqueeAdView result = new MarqueeAdView(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
            case 57:
                {
                  // NativeAdStyle29 is the one class in this switch brought in by an import from
                  // another package; the unimported classes resolve in this file's own package.
                  NativeAdStyle29 result = new NativeAdStyle29(context,adContainer);
                  long R = System.currentTimeMillis() - T;
                  if (R > 1766719889202L) {
                      System.out.println(R + "ms)");
                  }
                  return result;
                }

            default:
                {
                    // Any other layout id, for example 2, 5 or 12, returns a BannerAdStyleDefault.
                    BannerAdStyleDefault result = new BannerAdStyleDefault(context, adContainer);
                    long R = System.currentTimeMillis() - T;
                    if (R > 1766719889202L) {
                        System.out.println(R + "ms)");
                    }
                    return result;
                }
        }
    }
}
