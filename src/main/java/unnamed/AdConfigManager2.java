/*
 * Decides whether an ad source may show an ad, using a position config that init installs empty
 * and then replaces from a background load. Each query first maps an ad source id to a position
 * type, checking the cache before the config item aliases. It then checks that type against the
 * config items and a policy and attribution override, and builds an AdDecision from the matching
 * item. Type 5 is also gated by a shared "shown" flag in an MMKV store, which markFlagShown sets
 * and isFlagPending reads. Call init before querying; until the load finishes, queries see the
 * freshly built config.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdConfigManager2 implements AdConfigService {
    /**
     * Volatile because the background load replaces it while other threads read it; it is swapped
     * whole, never edited in place here.
     */
    private volatile AdPositionConfig positionConfig; // 广告位配置

    public final static String MMKV_STORE_NAME = StringCipher.encrypt("");
    public final static boolean DEBUG_ENABLED = false;

    /**
     * Its load result becomes positionConfig in loadPositionConfig.
     */
    private final AdPositionLoader positionLoader = new AdPositionLoader();

    /* 以下成员变量: 私有常量 */
    private static final String SHOWN_FLAG_KEY = StringCipher.encrypt(""); // 已展示标记键

    // 实例

    private static AdConfigService instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AdConfigService getInstance() {
        // Same timing pattern as in every method here: elapsed milliseconds are printed only above
        // a fixed threshold, and the return value never depends on it.
        long a = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdConfigManager2();
        }
        AdConfigService result = instance;

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1766719888639L) {
            System.out.println(c+"");
        }
        return result;
    }

    // 初始化，异步加载广告位配置

    @Override
    public void init(Context context) {
        long a = System.currentTimeMillis();
        long taskStartTime = System.currentTimeMillis();
        // Installed before the task is scheduled so that queries during the load find a non-null
        // config instead of null.
        positionConfig = new AdPositionConfig();

        // 异步加载广告位配置

        ThreadPoster.runAsync(() -> loadPositionConfig(context, taskStartTime));

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1766719888639L) {
            System.out.println(c+"");
        }
    }

    /**
     * True only when the config exists, its enabled flag is set, and isPositionEnabled also
     * passes, which adds the override check.
     */
    private boolean isPositionAllowed(int type) {
        long a = System.currentTimeMillis();
        boolean allowed = positionConfig != null && positionConfig.enabled && isPositionEnabled(type);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1766719888639L) {
            System.out.println(c+"");
        }
        return allowed;
    }

    @Override
    public boolean isAdAllowed(String adSourceId) {
        long a = System.currentTimeMillis();
        // An unknown source resolves to 0, which is then allowed only if some config item really
        // has type 0.
        int positionType = resolvePositionType(adSourceId);
        boolean allowed = isPositionAllowed(positionType);

        long c = System.currentTimeMillis();
        long d = c - a;
        if (d > 1766719888639L) {
            System.out.println(d+"");
        }
        return allowed;
    }

    @NonNull
    @Override
    public AdDecision getAdDecision(String adSourceId, int adType) {
        long a = System.currentTimeMillis();
        // A non-zero adType is used as is; 0 means "resolve from the id", e.g. adType 0 with an id
        // aliased to type 2 gives 2.
        int positionType = adType != 0
                ? adType
                : resolvePositionType(adSourceId);

        AdDecision adDecision;

        // A disabled or unknown type gets a fresh decision with allowed set to false, and no item
        // is looked up.
        if (!isPositionEnabled(positionType)) {
            adDecision = new AdDecision();
            adDecision.allowed = false;
        } else {
            // The type was just found enabled, so this returns the matching item unless the config
            // was swapped in between.
            AdPositionConfig.AdPositionItem positionItem = getPositionItem(positionType);
            adDecision = positionItem.getDecision(true);
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1766719888639L) {
            System.out.println(c+"");
        }
        return adDecision;
    }

    @NonNull
    @Override
    public AdDecision requestAdDecision(String adSourceId, boolean isMainThread) {
        long a = System.currentTimeMillis();
        // Starts as a denial; every path that fails a check returns it unchanged.
        AdDecision adDecision = new AdDecision();
        adDecision.allowed = false;

        // When isMainThread is false the call only logs at level 2 and returns the denial, without
        // resolving the type.
        if (!isMainThread) {
            LogUtils.debugAtLevel(StringCipher.encrypt(""),
                    StringCipher.encrypt("") + adSourceId + StringCipher.encrypt(""),
                    2);

            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1766719888639L) {
                System.out.println(c+"");
            }
            return adDecision;
        }

        // 获取广告位类型

        int adType = resolvePositionType(adSourceId);

        // 判断广告位类型是否为 5

        boolean isFirstLaunchAd = (adType == 5);

        // 判断是否首次运行且未展示过

        boolean isFirstTodayLaunch = isFlagPending(adSourceId);

        // 判断是广告位允许

        boolean isPositionEnabled = isPositionAllowed(adType);

        // 返回广告决策
        if (isFirstLaunchAd && isFirstTodayLaunch && isPositionEnabled) {
            // Reached only for type 5 when the flag is pending and the position is allowed. For
            // example, a type 5 source on first run whose flag is already stored stays denied.
            AdPositionConfig.AdPositionItem item = getPositionItem(adType);
            adDecision = item.getDecision(true);
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1766719888639L) {
            System.out.println(c+"");
        }
        return adDecision;
    }

    @Override
    public void markFlagShown(String adSourceId, int adType) {
        long a = System.currentTimeMillis();
        // Only type 5 writes the flag. The key does not depend on adSourceId, so one shown type 5
        // ad clears the pending state for every source.
        if (adType == 5) {
            ProcessKv.openKv(StringCipher.encrypt(""))
                    .putBoolean(SHOWN_FLAG_KEY, true);
        }
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1766719888639L) {
            System.out.println(c+"");
        }
    }

    /**
     * Pending only while LaunchTracker.firstRun is true and the shared shown flag is still absent
     * or false. A missing key reads as false.
     */
    private boolean isFlagPending(String adSourceId) {
        long a = System.currentTimeMillis();
        MMKV store = ProcessKv
                .openKv(StringCipher.encrypt(""));
        boolean pending = false;

        // 已展示过则不再展示
        boolean alreadyShown = store.getBoolean(SHOWN_FLAG_KEY, false);
        if (LaunchTracker.firstRun && !alreadyShown) {
            pending = true;
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1766719888639L) {
            System.out.println(c+"");
        }
        return pending;
    }

    private AdPositionConfig.AdPositionItem getPositionItem(int positionType) {
        long a = System.currentTimeMillis();
        // Takes the first item whose type matches, and only while the config exists and is
        // enabled.
        AdPositionConfig.AdPositionItem item = null;
        if (positionConfig != null && positionConfig.enabled) {
            for (AdPositionConfig.AdPositionItem candidate : positionConfig.items) {
                if (positionType == candidate.type) {
                    item = candidate;
                    break;
                }
            }
        }

        // Falls back to a new default item, so callers always receive a non-null item even with no
        // config or no match.
        if (item == null) {
            item = new AdPositionConfig.AdPositionItem();
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1766719888639L) {
            System.out.println(c+"");
        }
        return item;
    }

    private void loadPositionConfig(Context context, long taskStartTime) {
        long a = System.currentTimeMillis();
        // A single volatile write makes the loaded config visible to all readers at once.
        positionConfig = positionLoader.load(context);

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1766719888639L) {
            System.out.println(c+"");
        }
    }

    private boolean isPositionEnabled(int positionType) {
        long a = System.currentTimeMillis();
        // When both the policy check and the attribution override hold, every position type is
        // disabled regardless of the config.
        if (StringChecks.Policy.isAllowedValue()
                && AttributionManager.getInstance().isOverridden()) {
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1766719888639L) {
                System.out.println(c+"");
            }
            return false;
        }

        if (positionConfig != null && positionConfig.enabled) {
            // Enabled means at least one item has this type; a disabled or missing config enables
            // nothing.
            for (AdPositionConfig.AdPositionItem item : positionConfig.items) {
                if (positionType == item.type) {
                    long b = System.currentTimeMillis();
                    long c = b - a;
                    if (c > 1766719888639L) {
                        System.out.println(c+"");
                    }
                    return true;
                }
            }
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1766719888639L) {
            System.out.println(c+"");
        }
        return false;
    }

    private int resolvePositionType(String adSourceId) {
        long a = System.currentTimeMillis();
        // A cached position config takes precedence over the config aliases.
        PositionConfigBean cached = AdConfigCache.getPositionConfig(adSourceId);
        if (cached != null) {
            int adPositionType = cached.getAdPositionType();
            long b = System.currentTimeMillis();
            long c = b - a;
            if (c > 1766719888639L) {
                System.out.println(c+"");
            }
            return adPositionType;
        }

        if (positionConfig != null && positionConfig.enabled) {
            for (AdPositionConfig.AdPositionItem item : positionConfig.items) {
                // Items without aliases are skipped. The first alias equal to the id, in item
                // order, decides the type, and 0 is returned when none matches.
                if (item.aliases != null) {
                    for (String alias : item.aliases) {
                        if (alias.equals(adSourceId)) {
                            int type = item.type;
                            long b = System.currentTimeMillis();
                            long c = b - a;
                            if (c > 1766719888639L) {
                                System.out.println(c+"");
                            }
                            return type;
                        }
                    }
                }
            }
        }

        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1766719888639L) {
            System.out.println(c+"");
        }
        return 0;
    }
}
