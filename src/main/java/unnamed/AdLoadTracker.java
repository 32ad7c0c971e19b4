package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** Keeps the loaders AdLoaderFactory3 made for one position request and logs them with the scheduler they went to. */
public class AdLoadTracker {
    private final String adId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoadTracker(String adId) {
        this.adId = adId;
    }

    public void track(AdLoader loader) {
        loaders.add(loader);
    }

    public void report(AdLoadManager4 manager, String adId) {
        StringBuilder builder = new StringBuilder(adId == null ? this.adId : adId);
        for (AdLoader loader : loaders) {
            builder.append(' ').append(loader.getLoaderName());
        }
        LogUtils.info(manager == null ? this.adId : manager.logTag, builder.toString());
    }
}
