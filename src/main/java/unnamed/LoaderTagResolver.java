package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Names the network of the loader a bid result is reported against (null when there is none). */
public class LoaderTagResolver {

    public static String encrypt(AdLoader loader) {
        return loader == null ? null : loader.getSourceName();
    }
}
