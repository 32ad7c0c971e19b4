/*
 * Caches byte slices keyed by pack file and position in a fixed table of 1024 slots, with one
 * entry per slot. Entries are also chained in a doubly linked recency list running from mostRecent
 * to leastRecent. store charges the data length against a byte budget taken from PackCacheConfig
 * and evicts from the least recent end until the total is within budget. get returns a slice only
 * when both pack and position match and the soft reference still holds the value.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.file.PackFile;
import java.lang.ref.SoftReference;

public class LruByteCache {
    private static final int BUCKET_COUNT = 1024;
    private static volatile int configuredMaxBytes;

    static {
        configure(new PackCacheConfig());
    }

    private final Entry[] buckets = new Entry[BUCKET_COUNT];
    /**
     * Captured when the instance is built, so a later configure call affects only caches created
     * afterwards.
     */
    private final int maxBytes = configuredMaxBytes;
    private int currentBytes;
    private Entry mostRecent;
    private Entry leastRecent;

    public static void configure(PackCacheConfig pc) {
        configuredMaxBytes = pc.getDeltaBaseCacheLimit();
    }

    public void store(PackFile archive, long position, byte[] data, int offset) {
        // A single array larger than the whole budget is skipped rather than evicting everything
        // for it.
        if (data.length > maxBytes)
            return; // Too large for this cache.

        Entry entry = buckets[slot(position)];
        if (entry == null) {
            entry = new Entry();
            buckets[slot(position)] = entry;

        } else {
            // A colliding position replaces whatever the slot held. Its size is subtracted first
            // so that currentBytes stays equal to the sum of live entry sizes.
            clearEntry(entry);
        }

        currentBytes += data.length;
        evict();
        entry.source = archive;
        entry.offset = position;
        entry.size = data.length;
        entry.valueRef = new SoftReference<>(new ByteSlice(data, offset));
        moveToFront(entry);
    }

    /**
     * Get byte array from the cache.
     *
     * @param position position of the data in the archive.
     */
    public ByteSlice get(PackFile archive, long position) {
        Entry e = buckets[slot(position)];
        if (e != null) {
            if (e.source == archive && e.offset == position) {
                ByteSlice v = e.valueRef.get();
                if (v != null) {
                    moveToFront(e);
                    return v;
                }
                // Could not pin the value in a strong reference.
            }
        }
        return null;
    }

    private static int slot(long position) {
        // Keeps the low 10 bits of the position, giving slots 0 to 1023. For example, position
        // 5000 maps to 5000 minus 4096, which is 904.
        return ((int) (position << 22)) >>> 22;
    }

    private void moveToFront(Entry entry) {
        unlink(entry);
        entry.newer = null;
        entry.older = mostRecent;
        if (entry.older != null)
            entry.older.newer = entry;
        else
            leastRecent = entry;
        mostRecent = entry;
    }

    private void unlink(Entry e) {
        Entry n = e.newer;
        Entry o = e.older;
        if (n != null)
            n.older = o;
        else if (mostRecent == e)
            mostRecent = o;
        if (o != null)
            o.newer = n;
        else if (leastRecent == e)
            leastRecent = n;
    }

    private void evict() {
        while (currentBytes > maxBytes) {
            Entry e = leastRecent;
            if (e == null)
                break;

            Entry n = e.newer;
            clearEntry(e);
            e.newer = null;
            e.older = null;

            if (n == null)
                mostRecent = null;
            else
                n.older = null;
            leastRecent = n;
        }
    }

    private void clearEntry(Entry e) {
        currentBytes -= e.size;
        e.source = null;
        // Points at the shared EMPTY_REF so that valueRef is never null when get dereferences it.
        e.valueRef = EMPTY_REF;
        e.size = 0;
    }

    public static class ByteSlice {
        public final byte[] bytes;

        public final int offset;

        public ByteSlice(byte[] bytes, int offset) {
            this.bytes = bytes;
            this.offset = offset;
        }
    }

    public static final SoftReference<ByteSlice> EMPTY_REF = new SoftReference<>(null);

    public static class Entry {
        public PackFile source;
        public long offset;
        public int size;
        public SoftReference<ByteSlice> valueRef = EMPTY_REF;

        public Entry newer;
        public Entry older;
    }
}
