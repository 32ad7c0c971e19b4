package unnamed;

import org.eclipse.jgit.internal.transport.http.NetscapeCookieFile;
import java.nio.file.Path;

import org.eclipse.jgit.transport.HttpConfig;
import org.eclipse.jgit.util.LRUMap;

/**
 * 按路径缓存 NetscapeCookieFile 对象，基于最近最少使用（LRU）策略。
 */
public class PackFileCache {

    /**
     * 实例
     */
    private static PackFileCache INSTANCE;

    /**
     * LRU 缓存
     */
    private final LRUMap<Path, NetscapeCookieFile> cache;

    /**
     * 构造一个 PackFileCache 对象。
     *
     * @param config 提供的 HttpConfig 实例，用于确定缓存的初始容量和最大容量。
     */
    private PackFileCache(HttpConfig config) {
        this.cache = new LRUMap<>(config.getCookieFileCacheLimit(), config.getCookieFileCacheLimit());
    }

    /**
     * 获取 PackFileCache 的实例。
     *
     * @param config 提供的 HttpConfig 实例，首次创建实例时用于确定缓存容量。
     * @return PackFileCache 实例
     */
    public static synchronized PackFileCache getInstance(HttpConfig config) {
        if (INSTANCE == null) {
            INSTANCE = new PackFileCache(config);
        }
        return INSTANCE;
    }

    /**
     * 从缓存中获取指定路径对应的 NetscapeCookieFile 对象。
     * <p/>
     * 如果对象不在缓存中，则为该路径创建一个新的对象并放入缓存。
     *
     * @param path 指定的路径
     * @return NetscapeCookieFile 对象
     */
    public NetscapeCookieFile getEntry(Path path) {
        // 判断缓存中是否包含指定路径
        if (!this.cache.containsKey(path)) {
            // 如果缓存中不包含指定路径，则创建一个新的PackFile2对象
            synchronized (PackFileCache.class) {
                if (!this.cache.containsKey(path)) {
                    this.cache.put(path, new NetscapeCookieFile(path));
                }
            }
        }

        return this.cache.get(path);
    }

}
