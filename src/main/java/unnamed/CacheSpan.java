/*
 * Describes one span of bytes under a string key: a start position, a length where -1 means
 * open-ended, and an optional backing file whose presence alone marks the span cached rather than
 * a hole; spans sort by key, then position.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.File;

public class CacheSpan
    implements Comparable<CacheSpan>
{
    public final String key;
    public final long position;
    public final long length;
    public final boolean isCached;
    public final @Nullable File file;
    public final long lastTouchTimestamp;

    public CacheSpan(String key, long position, long length)
    {
        // No file is given, so the span is always a hole.
        this(key, position, length, 0x8000000000000001L, null);
    }

    public CacheSpan(String key, long position, long length, long lastTouchTimestamp, @Nullable File file)
    {
        this.key = key;
        this.position = position;
        this.length = length;
        boolean flag;
        if(file != null)
            flag = true;
        else
            flag = false;
        isCached = flag;
        this.file = file;
        this.lastTouchTimestamp = lastTouchTimestamp;
    }

    public boolean isOpenEnded()
    {
        return length == -1L;
    }

    public boolean isHole()
    {
        return !isCached;
    }

    @Override
    public int compareTo(CacheSpan cachespan)
    {
        int i;
        long l;
        // Length, file and timestamp play no part; e.g. with the same key and positions 10 and 20
        // the difference is -10, so the result is -1.
        if(!key.equals(cachespan.key))
            i = key.compareTo(cachespan.key);
        else
        if((l = position - cachespan.position) == 0L)
            i = 0;
        else
        if(l < 0L)
            i = -1;
        else
            i = 1;
        return i;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder(44)).append("[").append(position).append(", ").append(length).append("]").toString();
    }
}
