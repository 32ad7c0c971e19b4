package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Tells whether a loader's code id is blocked for its SDK, as AdLoaderQueue.verifyLoader checks it. */
public final class LoaderFilter {
    private LoaderFilter() {
    }

    public static boolean isBlocked(AdLoader loader) {
        return loader != null && AdLoaderManager.isBlocked(loader.getLoaderId(), loader.getBookInfo().getSourceName());
    }
}
