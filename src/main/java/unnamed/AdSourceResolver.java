package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * The kind of ad a loader's config item asks for, read from its ad type as the networks' loader factories
 * number them (1 reward video, 2 interstitial, 7 splash, 10 full-screen video; the rest are feed kinds).
 */
public class AdSourceResolver {

    public static AdSourceType resolve(AdLoader loader) {
        switch (loader.getAdType()) {
            case 1:
                return AdSourceType.REWARD_VIDEO;
            case 2:
                return AdSourceType.INTERACTION;
            case 7:
                return AdSourceType.SPLASH;
            case 10:
                return AdSourceType.FULL_VIDEO;
            default:
                return AdSourceType.FEED;
        }
    }
}
