/*
 * Holds one ad position's configuration and cache state on top of AbstractAdPipeline, and hands
 * the configuration to an AdLoaderBase executor. The constructor first passes both values to the
 * superclass. It then keeps its own reference to the cache state, sets the loader helper's owner
 * id and creates the executor. setAdPositionBean therefore needs construction to have finished,
 * because only then is the executor set. canStart reports whether the configuration is absent or
 * empty. Each method times itself with System.currentTimeMillis and prints the elapsed time only
 * above a fixed constant, and this never changes its result.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class AdPositionBase extends AbstractAdPipeline {
    public CacheState cacheState;
    public PositionConfigBean adPositionBean;
    /**
     * Set after the superclass constructor returns and before the constructor body runs, so it
     * captures placementId as it is at that moment; a later change to placementId does not update
     * it.
     */
    public final String tag = StringCipher.encrypt("") + this.placementId;

    @Override
    public void requestAd() {
        long j = System.currentTimeMillis();
        super.requestAd();
        long l = System.currentTimeMillis() - j;
        if (l > 1766719888819L) {
            System.out.println(l + "");
        }
    }

    public void setAdPositionBean(PositionConfigBean positionConfigBean) {
        long j = System.currentTimeMillis();
        this.adPositionBean = positionConfigBean;
        // Also pushes the new configuration to the executor, so that the two stay in step;
        // executor must be non-null by this point.
        this.executor.setPositionConfig(positionConfigBean);
        long l = System.currentTimeMillis() - j;
        if (l > 1766719888818L) {
            System.out.println(l + "");
        }
    }

    @Override
    public String getTag() {
        long j = System.currentTimeMillis();
        String currentTag = this.tag;
        long l = System.currentTimeMillis() - j;
        if (l > 1766719888818L) {
            System.out.println(l + "");
        }
        return currentTag;
    }

    @Override
    public boolean canStart() {
        long j = System.currentTimeMillis();
        // True when no usable configuration is held, either null or reporting itself empty.
        boolean missingConfig = this.adPositionBean == null || this.adPositionBean.isEmpty();
        long l = System.currentTimeMillis() - j;
        if (l > 1766719888819L) {
            System.out.println(l + "");
        }
        return missingConfig;
    }

    public void setDelay(long delay) {
        long j = System.currentTimeMillis();
        // The delay goes straight to the inherited start time.
        this.setStartTime(delay);
        long l = System.currentTimeMillis() - j;
        if (l > 1766719888818L) {
            System.out.println(l + "");
        }
    }

    public AdPositionBase(CacheState cacheState, PositionConfigBean positionConfigBean) {
        super(cacheState, positionConfigBean);
        // The same value becomes both fileName and the loader helper's owner id.
        String fileName = StringCipher.encrypt("");
        this.fileName = fileName;
        this.cacheState = cacheState;
        this.loaderHelper.setOwnerId(fileName);
        // shouldLoadNext() is evaluated once, here, so the executor keeps the value it returned at
        // construction time.
        this.executor = new AdLoaderBase(this, positionConfigBean, cacheState, shouldLoadNext());
    }
}
