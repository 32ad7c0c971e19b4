package unnamed;

/** A cached ad's position type, price and remaining life, as AdCacheManager.fetchAd hands it on. */
public class AdCacheInfo {
    public final int positionType;
    public final double ecpm;
    public final long remainingMillis;

    public AdCacheInfo(int positionType, double ecpm, long remainingMillis) {
        this.positionType = positionType;
        this.ecpm = ecpm;
        this.remainingMillis = remainingMillis;
    }
}
