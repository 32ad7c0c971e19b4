/*
 * Picks and builds an AdLoader for one ad position. createAdLoader reads the placement id from the
 * provider and the ad type from the position item. Only when the placement id matches the decoded
 * constant does it hand off to createKssAdLoader, which switches on the type. Each private helper
 * builds one loader class from the same six arguments, which pass through unchanged. A
 * non-matching placement or an unlisted type gives null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    /**
     * A null item leaves the type at -1, which no case handles, so a matching placement with a
     * null item still yields null.
     */
    public static AdLoader createAdLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewParams viewParams, String extra) {
		long startTime = System.currentTimeMillis();

		String placementId = "";
		if (provider != null) {
			placementId = provider.getPlacementId();
		}
		int adType = -1;
		if (item != null) {
			adType = item.getAdType();
		}
		AdLoader adLoader = null;
		// Only this SDK's placement is handled here
		if (placementId.equals(EncodedStrings.decode(""))) {
			adLoader = createKssAdLoader(context, provider, item, listener, viewParams, extra, adType);
		}
		{
			long duration = System.currentTimeMillis() - startTime;
			// Elapsed time is printed only when it exceeds this threshold; the loader is returned
			// either way.
			if (duration > 1766719895745L) {
				System.out.println(duration + "");
			}
			return adLoader;
		}
	}

    private static AdLoader createKssAdLoader(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewParams viewParams, String extra, int adType) {
		AdLoader adLoader = null;
		// Types 6 and 8, and anything outside 1 to 13, match no case, so adLoader stays null.
		switch (adType) {
			case 1:
				adLoader = kssAdRewardVideo(context, provider, item, listener, viewParams, extra);
				break;
			case 2:
				adLoader = kssAdInterstitial(context, provider, item, listener, viewParams, extra);
				break;
			case 3:
				adLoader = kssAdBanner(context, provider, item, listener, viewParams, extra);
				break;
			case 4:
				adLoader = new AdTypeFourLoader(context, provider, item, listener, viewParams, extra);
				break;
			case 5:
				adLoader = kssInteField(context, provider, item, listener, viewParams, extra);
				break;
			case 7:
				adLoader = kssSplashAd(context, provider, item, listener, viewParams, extra);
				break;
			case 9:
				// Types 9, 11 and 13 build ExpressAdAdapter directly; type 12 reaches the same
				// class through kssFeedAd.
				adLoader = new ExpressAdAdapter(context, provider, item, listener, viewParams, extra);
				break;
			case 10:
				adLoader = kssAdFullScreenVideo(context, provider, item, listener, viewParams, extra);
				break;
			case 11:
				adLoader = new ExpressAdAdapter(context, provider, item, listener, viewParams, extra);
				break;
			case 12:
				adLoader = kssFeedAd(context, provider, item, listener, viewParams, extra);
				break;
			case 13:
				adLoader = new ExpressAdAdapter(context, provider, item, listener, viewParams, extra);
				break;
		}
		return adLoader;
	}

    private static InteractionAd kssAdInterstitial(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewParams viewParams, String extra) {
		return new InteractionAd(context, provider, item, listener, viewParams, extra);
	}

    private static SplashAdFallback kssSplashAd(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewParams viewParams, String extra) {
		return new SplashAdFallback(context, provider, item, listener, viewParams, extra);
	}

    private static KsSplashAdPresenter kssInteField(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewParams viewParams, String extra) {
		return new KsSplashAdPresenter(context, provider, item, listener, viewParams, extra);
	}

    private static KsDrawAdLoader kssAdFullScreenVideo(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewParams viewParams, String extra) {
		return new KsDrawAdLoader(context, provider, item, listener, viewParams, extra);
	}

    private static KsRewardVideoAdWrapper kssAdRewardVideo(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewParams viewParams, String extra) {
		return new KsRewardVideoAdWrapper(context, provider, item, listener, viewParams, extra);
	}

    private static AdLoader kssAdBanner(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewParams viewParams, String extra) {
		return new AdLoader2(context, provider, item, listener, viewParams, extra);
	}

    /**
     * Used for type 12. It builds the same ExpressAdAdapter that types 9, 11 and 13 create inline,
     * so changing that class affects all four types.
     */
    private static AdLoader kssFeedAd(Context context, AdProvider provider, PositionConfigBean.PositionConfigItem item, AdListener listener, ViewParams viewParams, String extra) {
		return new ExpressAdAdapter(context, provider, item, listener, viewParams, extra);
	}
}
