/*
 * Holds the settings and progress of one cached ad load, with Lombok generating accessors, equals
 * and hashCode; a nested Entry tracks a success count, and copy() duplicates the state field by
 * field.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

/**
 * 广告缓存状态
 */
@Data

public class CacheState {
    private AdLoadController source;
    private int index;
    private String key;
    private String tag;
    @Nullable
    private AdShowListener observer;
    private Context context;
    private ViewParams strategy;
    private String label;
    private int count;
    private String name;
    private boolean enabled;
    private  String path;
    private int total;
    private boolean ready;
    private int limit;
    private Entry entry;
    private int retryLimit;

    @Data
    public static class Entry {
        @Setter(AccessLevel.PRIVATE)
        private volatile int successCount=0;
        private int releaseMode;
        private AdConfig4 page;
        private long timestamp;
        public synchronized void increaseSuccessCount(){
            this.successCount++;
        }
    }

    /**
     * Shallow copy: Entry, listener, context and strategy are shared by reference, so successCount
     * increments made through a copy also show in the original.
     */
    public CacheState copy() {
        CacheState cacheState=new CacheState();
        cacheState.setSource(source);
        cacheState.setIndex(this.index);
        cacheState.setKey(this.key);
        cacheState.setTag(this.tag);
        cacheState.setObserver(this.observer);
        cacheState.setContext(this.context);
        cacheState.setStrategy(this.strategy);
        cacheState.setLabel(this.label);
        cacheState.setCount(this.count);
        cacheState.setName(this.name);
        cacheState.setEnabled(this.enabled);
        cacheState.setPath(this.path);
        cacheState.setTotal(this.total);
        cacheState.setReady(this.ready);
        cacheState.setLimit(this.limit);
        cacheState.setEntry(this.entry);
        cacheState.setRetryLimit(this.retryLimit);
        return cacheState;
    }
}
