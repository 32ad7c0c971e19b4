/*
 * Manages a shared ad-loading quota and the second-price settlement of bidding ad loaders through
 * static state only. Callers set the two quotas with setLimits and a mode value with setState.
 * loadAds then walks a set of loader entries and activates live ones through tryShow until the
 * quota picked by the checked flag runs out. onAdLoaded is the per-loader callback: it first
 * settles a bidding loader's price against competing candidates in settleBidding, then activates
 * it if any quota remains. isSameTypePair, gated by isActive, stops a loader of the same type from
 * setting another's price.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoadManager2 {

    private static final int ZERO = 0x0;

    public static final int MODE_ZERO = 0x0;

    public static final int QUOTA_ZERO = 0x0;

    private static final int DISABLED = -1;

    private static final String TAG = StringCipher.decode("");

    /**
     * Mode value stays null until the first setState call, so isActive and isLocked2 return false
     * before then.
     */
    private static AtomicInteger state = null;

    // 业务处理配额
    private static final AtomicInteger firstLimit = new AtomicInteger(QUOTA_ZERO);

    /**
     * Quota read by loadAds when checked is false; firstLimit serves checked calls. Both at -1
     * reads as disabled (isDisabled), both at 0 as no quota (hasNoQuota); a mixed pair passes both
     * checks.
     */
    private static final AtomicInteger secondLimit = new AtomicInteger(QUOTA_ZERO);

    static {
        // Runs once at class load, before any method here, and sets debug level 2 for a fixed tag.
        DebugSettings.setLevel(StringCipher.decode(""), 2);
    }

    /*
     * 服务执行
     */
    public static void loadAds(Set<AdLoaderEntry> entrySet, boolean checked) {
        // Each method records its start time and, before every return, prints the elapsed
        // milliseconds only when they exceed a fixed threshold; this never changes a result.
        long t1 = System.currentTimeMillis();
        if (entrySet == null || entrySet.size() < 1) {
            LogUtils.info(TAG, StringCipher.decode(""));
            long t2 = System.currentTimeMillis();
            long diff = t2 - t1;
            if (diff > 1766719888871L) {
                System.out.println(diff + "");
            }
            return;
        }
        if (SdkCore.isTestMode()) {
            LogUtils.info(TAG, StringCipher.decode("") + entrySet.toString());
        }
        // Exits early only when both quotas are -1 or both are 0, before either quota is chosen.
        if (isDisabled() || hasNoQuota()) {
            if (SdkCore.isTestMode()) {
                LogUtils.info(TAG, StringCipher.decode("") + firstLimit.get() + StringCipher.decode("") + secondLimit.get());
            }
            long t2 = System.currentTimeMillis();
            long diff = t2 - t1;
            if (diff > 1766719888871L) {
                System.out.println(diff + "");
            }
            return;
        }
        // checked picks firstLimit, otherwise secondLimit; the value is read once, so a setLimits
        // call during the loop does not change this run's cap.
        int num = (checked ? firstLimit : secondLimit).get();
        if (SdkCore.isTestMode()) {
            LogUtils.info(TAG, StringCipher.decode("") + num + StringCipher.decode("") + (checked ? StringCipher.decode("") : StringCipher.decode("")));
        }
        // Catches a single chosen quota that is 0 or negative, e.g. limits (0, 3) with checked
        // true give num 0 and nothing is activated.
        if (num < 1) {
            if (SdkCore.isTestMode()) {
                LogUtils.info(TAG, StringCipher.decode("") + num + StringCipher.decode("") + (checked ? StringCipher.decode("") : StringCipher.decode("")));
            }
            long t2 = System.currentTimeMillis();
            long diff = t2 - t1;
            if (diff > 1766719888871L) {
                System.out.println(diff + "");
            }
            return;
        }
        // Counts loaders handed to tryShow and doubles as the index passed to it for logging.
        int count = 0;
        Iterator<AdLoaderEntry> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            AdLoaderEntry entry = iterator.next();
            // Null or expired entries are skipped without using up quota, as are null or destroyed
            // loaders below.
            if (entry == null || entry.isExpired()) {
                if (SdkCore.isTestMode()) {
                    LogUtils.info(TAG, StringCipher.decode("") + count + StringCipher.decode("") + (entry == null ? StringCipher.decode("") : entry.toString()));
                }
                continue;
            }
            AdLoader adLoader = entry.loader;
            if (adLoader == null || adLoader.isDestroyed()) {
                if (SdkCore.isTestMode()) {
                    LogUtils.info(TAG, StringCipher.decode("") + count + StringCipher.decode(""));
                }
                continue;
            }
            if (SdkCore.isTestMode()) {
                logLoaderInfo(StringCipher.decode(""), adLoader, adLoader.getScene());
            }
            // count is post-incremented, so indexes start at 0; quota is used even if tryShow then
            // declines the loader for a wrong type or missing config. Example: num 2 and entries
            // [expired, A, B, C] give A index 0, B index 1, then count 2 stops the loop before C.
            tryShow(adLoader, count++);
            // Stops once num loaders have been handed over; the rest of the set is not visited.
            if (count >= num) {
                if (SdkCore.isTestMode()) {
                    LogUtils.info(TAG, StringCipher.decode(""));
                }
                break;
            }
        }
        if (SdkCore.isTestMode()) {
            LogUtils.info(TAG, StringCipher.decode(""));
        }
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888871L) {
            System.out.println(diff + "");
        }
    }

    /**
     * Values are stored as given with no range check; (-1, -1) disables loading and (0, 0) means
     * no quota.
     */
    public static void setLimits(int limit1, int limit2) {
        long t1 = System.currentTimeMillis();
        firstLimit.set(limit1);
        secondLimit.set(limit2);
        if (SdkCore.isTestMode()) {
            LogUtils.info(TAG, StringCipher.decode("") + firstLimit.get() + StringCipher.decode("") + secondLimit.get());
        }
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888871L) {
            System.out.println(diff + "");
        }
    }

    public static boolean isActive() {
        long t1 = System.currentTimeMillis();
        // Any positive mode counts as active, including 2, which isLocked2 also reports.
        boolean io = state != null && state.get() > 0;
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888871L) {
            System.out.println(diff + "");
        }
        return io;
    }

    public static void setState(int s) {
        long t1 = System.currentTimeMillis();
        // The counter is created on the first call; later calls only overwrite its value.
        if (state == null) {
            state = new AtomicInteger(s);
        }
        state.set(s);
        if (SdkCore.isTestMode()) {
            LogUtils.info(TAG, StringCipher.decode("") + s);
        }
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888871L) {
            System.out.println(diff + "");
        }
    }

    /*
     * Caps the loader's price at the next best competitor's floor price plus one.
     */
    private static void settleBidding(AdLoadController adLoadController, AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        // adLoader must be non-null, since it is dereferenced below without a check. A missing
        // controller or a loader already marked winner leaves the price untouched.
        if (adLoadController == null) {
            long t2 = System.currentTimeMillis();
            long diff = t2 - t1;
            if (diff > 1766719888870L) {
                System.out.println(diff + "");
            }
            return;
        }
        if (adLoader.isWinner()) {
            LogUtils.info(StringCipher.decode(""), StringCipher.decode(""));
            long t2 = System.currentTimeMillis();
            long diff = t2 - t1;
            if (diff > 1766719888870L) {
                System.out.println(diff + "");
            }
            return;
        }
        String adId = adLoadController.getAdId();
        String scene = adLoadController.getTag();
        logLoaderInfo(StringCipher.decode(""), adLoader, scene);
        // A non-null result is read at indexes 0 and 1, so it needs at least two slots; index 0 is
        // treated as the top candidate by price.
        AdLoader[] candidates = AdLoaderPicker.pickLoaders(adId, adLoadController, null, true, true);
        AdLoader newLoader = null;
        if (candidates != null && candidates[0] != null) {
            logLoaderInfo(StringCipher.decode(""), candidates[0], scene);
            logLoaderInfo(StringCipher.decode(""), candidates[1], scene);
            // If the top candidate's price already beats this loader, settlement stops and the
            // price stays as it was.
            if (candidates[0].getPrice() > adLoader.getPrice()) {
                LogUtils.info(StringCipher.decode(""), StringCipher.decode(""));
                long t2 = System.currentTimeMillis();
                long diff = t2 - t1;
                if (diff > 1766719888871L) {
                    System.out.println(diff + "");
                }
                return;
            }
            // The runner-up becomes the price-setting competitor when the top candidate is this
            // loader itself or a same-type pair; otherwise the top candidate is.
            newLoader = candidates[0].equals(adLoader) || isSameTypePair(StringCipher.decode(""), adLoader, candidates[0]) ? candidates[1] : candidates[0];
            logLoaderInfo(StringCipher.decode(""), candidates[1], scene);
        }
        // Only a controller whose adapter is an AdLoaderManager4 adds a second candidate source
        // keyed by slot id.
        if (adLoadController.getAdapter() instanceof AdLoaderManager4) {
            AdLoaderManager4 loaderManager = (AdLoaderManager4) adLoadController.getAdapter();
            AdLoader[] adapterCandidates = loaderManager.requestLoaders(adLoadController.getSlotId(), null, true);
            if (adapterCandidates != null && adapterCandidates[0] != null) {
                logLoaderInfo(StringCipher.decode(""), adapterCandidates[0], scene);
                logLoaderInfo(StringCipher.decode(""), adapterCandidates[1], scene);
                // As above, a higher-priced adapter top candidate ends settlement with no price
                // change.
                if (adapterCandidates[0].getPrice() > adLoader.getPrice()) {
                    LogUtils.info(StringCipher.decode(""), StringCipher.decode(""));
                    long t2 = System.currentTimeMillis();
                    long diff = t2 - t1;
                    if (diff > 1766719888871L) {
                        System.out.println(diff + "");
                    }
                    return;
                }
                if (adapterCandidates[0].equals(adLoader) || isSameTypePair(StringCipher.decode(""), adLoader, adapterCandidates[0])) {
                    if (adapterCandidates[1] != null) {
                        // Between the two sources the competitor with the higher price is kept; a
                        // null slot 1 leaves the earlier choice.
                        if (newLoader == null || newLoader.getPrice() < adapterCandidates[1].getPrice()) {
                            newLoader = adapterCandidates[1];
                        }
                    }
                } else {
                    if (newLoader == null || newLoader.getPrice() < adapterCandidates[0].getPrice()) {
                        newLoader = adapterCandidates[0];
                    }
                }
            }
        }
        logLoaderInfo(StringCipher.decode(""), newLoader, scene);
        // settle first loader bidding
        if (newLoader == null) {
            LogUtils.info(StringCipher.decode(""), StringCipher.decode("") + adLoader.getPrice());
            adLoader.setPrice(adLoader.getPrice());
        } else {
            // The cap is the competitor's floor price plus 1.0, summed in BigDecimal and never
            // above the current price. Example: price 5.0, floor 3.2 gives 4.2, so 4.2 is set;
            // floor 4.5 gives 5.5, so 5.0 stays.
            double value = BigDecimal.valueOf(newLoader.getFloorPrice()).add(BigDecimal.valueOf(1.0)).doubleValue();
            double newValue = Math.min(adLoader.getPrice(), value);
            LogUtils.info(StringCipher.decode(""), StringCipher.decode("") + newValue);
            adLoader.setPrice(newValue);
        }
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888871L) {
            System.out.println(diff + "");
        }
    }

    public static void onAdLoaded(AdLoadController adLoadController, AdLoader adLoader) {
        long t1 = System.currentTimeMillis();
        // Loaders whose config type name does not match the fixed name are ignored entirely: no
        // settlement and no activation.
        if (adLoader != null && adLoader.getConfig() != null
                && StringCipher.decode("").equals(adLoader.getConfig().getAdTypeName())) {
            if (adLoadController != null) {
                // Settlement runs only when the controller is in bidding mode and the loader
                // itself needs bidding; a null controller skips straight to the quota check.
                if (adLoadController.isBidding()) {
                    if (adLoader.needsBidding()) {
                        settleBidding(adLoadController, adLoader);
                    } else {
                        logLoaderInfo(StringCipher.decode(""), adLoader, "");
                    }
                } else if (SdkCore.isTestMode()) {
                    LogUtils.info(StringCipher.decode(""), StringCipher.decode("") + adLoadController.isBidding());
                }
            }
            // Only the both-disabled and both-zero cases block activation here; unlike loadAds,
            // neither single quota is checked or used up.
            if (isDisabled() || hasNoQuota()) {
                long t2 = System.currentTimeMillis();
                long diff = t2 - t1;
                if (diff > 1766719888870L) {
                    System.out.println(diff + "");
                }
                return;
            }
            // -1 marks a callback-driven call in tryShow's logs; the index has no other effect.
            tryShow(adLoader, -1);
        }
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888870L) {
            System.out.println(diff + "");
        }
    }

    // 同類型的廣告不考慟算價
    public static boolean isSameTypePair(String tag, AdLoader adLoader, AdLoader newLoader) {
        long t1 = System.currentTimeMillis();
        // True needs an active mode, both loaders with configs whose type names match the fixed
        // name, and neither loader marked winner; a missing config or null newLoader gives false.
        if (isActive() && adLoader != null && adLoader.getConfig() != null) {
            String typeName = adLoader.getConfig().getAdTypeName();
            if (StringCipher.decode("").equals(typeName) && !adLoader.isWinner() && newLoader != null && newLoader.getConfig() != null) {
                String typeName2 = newLoader.getConfig().getAdTypeName();
                if (StringCipher.decode("").equals(typeName2) && !newLoader.isWinner()) {
                    if (SdkCore.isTestMode()) {
                        LogUtils.info(tag, StringCipher.decode(""));
                    }
                    long t2 = System.currentTimeMillis();
                    long diff = t2 - t1;
                    if (diff > 1766719888871L) {
                        System.out.println(diff + "");
                    }
                    return true;
                }
                if (SdkCore.isTestMode()) {
                    LogUtils.info(tag, StringCipher.decode("") + typeName2);
                }
            }
        }
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888871L) {
            System.out.println(diff + "");
        }
        return false;
    }

    /**
     * Activates a loader only after checking it is present, not destroyed, has a config and has
     * the expected type name; index is used only in log text.
     */
    public static void tryShow(AdLoader adLoader, int index) {
        long t1 = System.currentTimeMillis();
        if (adLoader == null || adLoader.isDestroyed() || adLoader.getConfig() == null) {
            if (SdkCore.isTestMode()) {
                LogUtils.info(TAG, StringCipher.decode("") + index + StringCipher.decode(""));
            }
            long t2 = System.currentTimeMillis();
            long diff = t2 - t1;
            if (diff > 1766719888871L) {
                System.out.println(diff + "");
            }
            return;
        }
        // A loader of another type is rejected here even when loadAds has already counted it
        // against the quota.
        if (!StringCipher.decode("").equals(adLoader.getConfig().getAdTypeName())) {
            if (SdkCore.isTestMode()) {
                LogUtils.info(TAG, StringCipher.decode("") + index + StringCipher.decode("") + adLoader.getConfig().getAdTypeName());
            }
            long t2 = System.currentTimeMillis();
            long diff = t2 - t1;
            if (diff > 1766719888871L) {
                System.out.println(diff + "");
            }
            return;
        }
        if (SdkCore.isTestMode()) {
            LogUtils.info(TAG, StringCipher.decode("") + index + StringCipher.decode(""));
        }
        // The only step that actually starts the loader; every earlier branch returns without
        // touching it.
        adLoader.activate();
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888871L) {
            System.out.println(diff + "");
        }
    }

    public static boolean hasNoQuota() {
        long t1 = System.currentTimeMillis();
        // True only when both quotas equal 0; (0, 3) returns false, so callers then rely on the
        // chosen quota check in loadAds.
        boolean io = firstLimit.get() == QUOTA_ZERO && secondLimit.get() == QUOTA_ZERO;
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888871L) {
            System.out.println(diff + "");
        }
        return io;
    }

    public static boolean isDisabled() {
        long t1 = System.currentTimeMillis();
        // Compares against -1 on both quotas; one -1 with the other positive is not disabled.
        boolean io = firstLimit.get() == -1 && secondLimit.get() == -1;
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888871L) {
            System.out.println(diff + "");
        }
        return io;
    }

    public static boolean isLocked2() {
        long t1 = System.currentTimeMillis();
        // Exact match on mode 2, a narrower test than isActive's positive check.
        boolean io = state != null && state.get() == 2;
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888871L) {
            System.out.println(diff + "");
        }
        return io;
    }

    private static void logLoaderInfo(String prefix, AdLoader adLoader, String slotId) {
        long t1 = System.currentTimeMillis();
        // A null loader is skipped silently; otherwise the loader's fields are read and written
        // only in test mode, and the slotId argument receives either a scene or an empty tag from
        // callers.
        if (adLoader == null) {
            long t2 = System.currentTimeMillis();
            long diff = t2 - t1;
            if (diff > 1766719888871L) {
                System.out.println(diff + "");
            }
            return;
        }
        if (SdkCore.isTestMode()) {
            LogUtils.info(StringCipher.decode(""), new StringBuilder().append(StringCipher.decode("")).append(prefix).append(StringCipher.decode("")).append(adLoader.getConfig() == null ? StringCipher.decode("") : adLoader.getConfig().getAdTypeName()).append(StringCipher.decode("")).append(adLoader.getPrice()).append(StringCipher.decode("")).append(adLoader.getRequestTime()).append(StringCipher.decode("")).append(adLoader.getStatus()).append(StringCipher.decode("")).append(adLoader.getVersion()).append(StringCipher.decode("")).append(adLoader.getTimeout()).append(StringCipher.decode("")).append(adLoader.getAppId()).append(StringCipher.decode("")).append(adLoader.getScene()).append(StringCipher.decode("")).append(slotId).toString());
        }
        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1766719888871L) {
            System.out.println(diff + "");
        }
    }
}
