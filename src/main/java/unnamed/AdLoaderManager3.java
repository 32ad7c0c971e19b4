/*
 * Declares a keyed registry of AdLoader instances that callers add to, remove from, query and draw
 * loaders from, and it also satisfies the AdCache contract. Every AdCache method it overrides is a
 * default that forwards straight to one of its own abstract methods, so an implementor writes only
 * the named manager methods and the cache view follows. The convenience defaults acquireLoader,
 * findPoolLoader and the four-argument findLoader all collapse onto obtainLoader, so a change to
 * obtainLoader changes all three.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 描述：广告加载器管理接口
 */

public interface AdLoaderManager3 extends AdCache {

    String DEFAULT_KEY = StringCipher.encrypt("");

    /**
     * 向列表中添加广告加载器
     */
    void addLoader(String key, AdLoader targetAdLoader);

    /**
     * 向列表中移除广告加载器
     */
    void removeLoader(String key, AdLoader targetAdLoader);

    /**
     * 从广告加载器列表中获取广告加载工具，
     *
     * @param key          广告位标识
     * @param placementKey 广告位唯一标识
     * @param channelName  渠道名称
     * @param activeLoader 调用此接口的广告加载器
     * @param checkState   是否需要检查广告加载器的状态
     */
    AdLoader[] getLoaders(String key, @Nullable String placementKey, @Nullable String channelName, @Nullable AdLoader activeLoader, boolean checkState);

    /**
     * 清理不需要的广告加载器工具
     */
    void clearLoaders(String key);

    /**
     * 检查广告加载器的当前状态
     */
    boolean isLoading(String key, String unit);

    /**
     * 创建一个新的广告加载工具
     */
    AdLoader createLoader(String key, @Nullable String placementKey, @Nullable String channelName, @Nullable AdLoader activeLoader, boolean checkDirty, boolean checkLoading);

    /**
     * 查询到符合条件的广告加载器
     */
    AdLoader findLoader(String key, @Nullable String placementKey, @Nullable String channelName);

    /**
     * 从广告加载工具队列中获取可以执行加载动作的工具
     */
    AdLoader obtainLoader(String key, @Nullable String placementKey, @Nullable String channelName, boolean checkState);

    /**
     * 检查是加载工具列表中是否有可用的广告加载工具
     */
    boolean hasLoader(String key, @Nullable String placementKey, @Nullable String channelName);

    Set<AdLoaderEntry> getEntries(String key, boolean countHit);

    Collection<? extends SortedSet<AdLoaderEntry>> getAllEntries();

    /** Puts the loader into the pool. */
    void addLoader3(String key, AdLoader loader);

    Set<AdLoaderEntry> findEntries(String key);

    void putLoaders(String key, AdCache from);

    AdLoader getLoader2(String key, String instanceId, int mode);

    /**
     * This is the first of the AdCache bridges, and none of them holds logic of its own. Behaviour
     * on a null key or a missing entry is decided entirely by the method each one forwards to.
     */
    @Override
    default Collection<? extends SortedSet<AdLoaderEntry>> getAllEntrySets() {
        return getAllEntries();
    }

    @Override
    default void putLoader(String key, AdLoader loader) {
        addLoader3(key, loader);
    }

    @Override
    default Set<AdLoaderEntry> getEntrySet(String key) {
        return findEntries(key);
    }

    /**
     * Copying another AdCache's loaders under one key is left wholly to putLoaders.
     */
    @Override
    default void copyFrom(String key, AdCache from) {
        putLoaders(key, from);
    }

    @Override
    default AdLoader getLoaderAt(String key, String instanceId, int mode) {
        return getLoader2(key, instanceId, mode);
    }

    /**
     * Same call as findPoolLoader and the four-argument findLoader below; all three pass their
     * arguments unchanged to obtainLoader.
     */
    default AdLoader acquireLoader(String key, @Nullable String placementKey, @Nullable String channelName, boolean checkState) {
        return obtainLoader(key, placementKey, channelName, checkState);
    }

    default AdLoader findPoolLoader(String key, @Nullable String placementKey, @Nullable String channelName, boolean checkState) {
        return obtainLoader(key, placementKey, channelName, checkState);
    }

    /**
     * Overloads the three-argument findLoader, but the extra checkState flag routes to
     * obtainLoader rather than to that findLoader.
     */
    default AdLoader findLoader(String key, @Nullable String placementKey, @Nullable String channelName, boolean checkState) {
        return obtainLoader(key, placementKey, channelName, checkState);
    }

    default boolean hasCandidate(String key, @Nullable String placementKey) {
        return hasLoader(key, placementKey, null);
    }
}
