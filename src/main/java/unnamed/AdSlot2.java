/*
 * Holds one ad slot's identity, type, rank, score, cache lifetime and load timeout, filled either
 * from an AdInfo2 record with a caller-given type and rank, or from an AdLoader that supplies all
 * of them. The loader constructor maps the loader's three type predicates onto the TYPE_ constants
 * and resolves a cache lifetime in minutes from the loader or a shared config bundle. The getters
 * and type checks read those fields, and getTypeName turns the type into a string through
 * StringDecoder.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class AdSlot2 {

    public final String slotId;       // 广告位ID
    public final String platformName; // 广告平台
    /**
     * Starts as TYPE_NONE, but both constructors overwrite it; because the field is public and
     * mutable, it may later hold a value outside the four constants, which getTypeName's final
     * fallback covers.
     */
    public int adType = TYPE_NONE;    // 广告类型
    public final int rank;            // 广告加载策略排序
    public final double score;        // 广告位优先级
    /**
     * Set only by the AdLoader constructor; slots built from AdInfo2 keep 0 here and in timeoutMs.
     */
    public long cacheDurationMs;      // 广告存活时间
    public long timeoutMs;            // 加载超时时间


    // 无类型
    public static final int TYPE_NONE = 0;
    // 第一类型
    public static final int TYPE_FIRST = 1;
    // 第二类型
    public static final int TYPE_SECOND = 2;
    // 第三类型
    public static final int TYPE_THIRD = 3;

    /**
     * @param adInfo  数据信息
     * @param adType  广告类型
     * @param rank    广告加载策略排序
     */
    public AdSlot2(AdInfo2 adInfo, int adType, int rank) {
        // Type and rank come from the caller, not from adInfo.
        score = adInfo.getScore();
        slotId = adInfo.getSlotId();
        platformName = adInfo.getPlatformName();

        this.adType = adType;
        this.rank = rank;
    }

    public AdSlot2(AdLoader adLoader) {
        score = adLoader.getScore();
        slotId = adLoader.getSlotId();
        platformName = adLoader.getPlatformName();// 广告平台
        // Predicates are tested in the order first, second, third, so a loader answering true to
        // several gets the earliest type; if none is true, the slot gets TYPE_NONE.
        if (adLoader.isFirstType()) {         // 第一类型广告
            adType = TYPE_FIRST;
        } else if (adLoader.isSecondType()) {  // 第二类型广告
            adType = TYPE_SECOND;
        } else if (adLoader.isThirdType()) { // 第三类型广告
            adType = TYPE_THIRD;
        } else {
            adType = TYPE_NONE;
        }
        rank = adLoader.getRank();
        int validMinutes;
        // The shared bundle's bidCacheTime is used only when the loader defers to config, the
        // config manager allows caching and a bundle exists; every other path falls back to the
        // loader's own minutes. For example, a bidCacheTime of 30 gives a cacheDurationMs of
        // 1,800,000.
        if (!adLoader.isCacheTimeFromConfig()) {
            validMinutes = adLoader.getCacheMinutes();
        } else {
            if (AdConfigManager3.getInstance().shouldUseCache()) {
                if (AdConfigCache.getAdConfigBundle() != null) {
                    validMinutes = AdConfigCache.getAdConfigBundle().bidCacheTime;
                } else {
                    validMinutes = adLoader.getCacheMinutes();
                }
            } else {
                validMinutes = adLoader.getCacheMinutes();
            }
        }
        // 计算缓存时间
        cacheDurationMs = TimeUnit.MINUTES.toMillis(validMinutes);
        // 超时时间
        timeoutMs = adLoader.getTimeout();
    }

    /**
     * Returns cacheDurationMs unchanged; the clock reads around it only lead to printing when the
     * elapsed time exceeds the fixed threshold, the same pattern every accessor below follows.
     */
    public long getCacheDurationMs() {
        long time=System.currentTimeMillis();



        long result= cacheDurationMs;
        long tim=System.currentTimeMillis()-time;
        if(tim>1766719888612L){
            System.out.println(tim+"");
        }
        return result;
    }

    public boolean isTypeNone() {
        long time=System.currentTimeMillis();
        boolean result= adType == TYPE_NONE;
        long tim=System.currentTimeMillis()-time;
        if(tim>1766719888612L){
            System.out.println(tim+"");
        }
        return result;
    }

    public long getTimeoutMs() {
        long time=System.currentTimeMillis();
        long result= timeoutMs;
        long tim=System.currentTimeMillis()-time;
        if(tim>1766719888612L){
            System.out.println(tim+"");
        }
        return result;
    }

    public boolean isTypeFirst() {
        long time=System.currentTimeMillis();
        boolean result= adType == TYPE_FIRST;
        long tim=System.currentTimeMillis()-time;
        if(tim>1766719888612L){
            System.out.println(tim+"");
        }
        return result;
    }

    /**
     * Checks first, second, third and none in that order and returns StringDecoder.encrypt of that
     * branch's literal; an adType matching no constant reaches the last return.
     */
    public String getTypeName() {
        long time=System.currentTimeMillis();
        if (isTypeFirst()) {
            String result= StringDecoder.encrypt("");
            long tim=System.currentTimeMillis()-time;
            if(tim>1766719888612L){
                System.out.println(tim+"");
            }
            return result;
        } else if (isTypeSecond()) {
            String result= StringDecoder.encrypt("");
            long tim=System.currentTimeMillis()-time;
            if(tim>1766719888612L){
                System.out.println(tim+"");
            }
            return result;
        } else if (isTypeThird()) {
            String result= StringDecoder.encrypt("");
            long tim=System.currentTimeMillis()-time;
            if(tim>1766719888612L){
                System.out.println(tim+"");
            }
            return result;
        } else if (isTypeNone()) {
            String result= StringDecoder.encrypt("");
            long tim=System.currentTimeMillis()-time;
            if(tim>1766719888612L){
                System.out.println(tim+"");
            }
            return result;
        }
        String result= StringDecoder.encrypt("");
        long tim=System.currentTimeMillis()-time;
        if(tim>1766719888612L){
            System.out.println(tim+"");
        }
        return result;
    }

    public boolean isTypeThird() {
        long time=System.currentTimeMillis();
        boolean result= adType == TYPE_THIRD;
        long tim=System.currentTimeMillis()-time;
        if(tim>1766719888612L){
            System.out.println(tim+"");
        }
        return result;
    }

    public boolean isTypeSecond() {
        long time=System.currentTimeMillis();
        boolean result= adType == TYPE_SECOND;
        long tim=System.currentTimeMillis()-time;
        if(tim>1766719888612L){
            System.out.println(tim+"");
        }
        return result;
    }
}
