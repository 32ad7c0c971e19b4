package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * AdLoaderPipeline's count of the loaded ads of one kind (BannerLoader, InterstitialLoader, RewardLoader,
 * NativeLoader): like AdLoadCounter, the count is kept in an MMKV store through ProcessKv, raised by each ad of the
 * kind handed to loadPrice and told to the callback. The kind is the ad's type number (AdLoader.getAdType(), as the
 * loader factories number it: 1 reward video, 2 interstitial, 3 banner, 7 splash, 10 full-screen video, the others
 * feed/native).
 */
public abstract class AdKindCounter implements AdPriceSource {
    private final MMKV store = ProcessKv.openKv("ad_kind_counts");
    private final String countKey;
    private int count;

    protected AdKindCounter(String countKey) {
        this.countKey = countKey;
        count = store.getInt(countKey, 0);
    }

    /** Whether an ad of this type number is of the counted kind. */
    protected abstract boolean isOfKind(int adType);

    @Override
    public synchronized void loadPrice(AdLoader loader, Callback2 callback) {
        if (loader == null || !isOfKind(loader.getAdType())) {
            return;
        }
        count++;
        store.encode(countKey, count);
        callback.onComplete(String.valueOf(count));
    }

    @Override
    public synchronized void reportPrice(Callback2 callback) {
        callback.onComplete(String.valueOf(count));
    }
}
