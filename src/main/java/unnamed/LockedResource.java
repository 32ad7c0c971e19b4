/*
 * Wraps another ResourceHolder and defers its recycling while the wrapper is locked. obtain hands
 * out a pooled wrapper that is already locked, recycle only marks it while it is still locked, and
 * unlock then performs the pending recycle. Once the inner resource is recycled, the wrapper drops
 * its reference and returns itself to the shared pool for reuse.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;
import com.bumptech.glide.util.Preconditions;

/**
 * A {@link ResourceHolder} wrapper that can be "locked" so that recycling the wrapped resource
 * is deferred until it is unlocked.
 */
public final class LockedResource<Z> implements ResourceHolder<Z>, FactoryPools.Poolable {
    /**
     * Holds up to 20 idle wrappers shared across threads, and the factory builds a new one when
     * none is idle.
     */
    private static final Pools.Pool<LockedResource<?>> POOL =

            FactoryPools.threadSafe(20, new FactoryPools.Factory<LockedResource<?>>() {
                @Override
                public LockedResource<?> create() {
                    return new LockedResource<>();
                }
            });
    private final StateVerifier stateVerifier = StateVerifier.newInstance();
    private boolean isLocked;
    private boolean isRecycled;
    private ResourceHolder<Z> resource;

    private void init(ResourceHolder<Z> toWrap) {
        this.isRecycled = false;
        this.isLocked = true;
        this.resource = toWrap;
    }

    @NonNull
    public static <Z> LockedResource<Z> obtain(ResourceHolder<Z> resource) {
        LockedResource<Z> result = (LockedResource<Z>) Preconditions.checkNotNull(POOL.acquire());
        result.init(resource);
        return result;
    }

    /**
     * After release, obtain may hand this instance out again, so the caller must stop using it.
     */
    private void resetAndRelease() {
        this.resource = null;
        POOL.release(this);
    }

    @NonNull
    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }

    public synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (!this.isLocked) {
            throw new IllegalStateException("Already unlocked");
        } else {
            this.isLocked = false;
            // A recycle requested while the wrapper was locked was only recorded, so it is carried
            // out here.
            if (this.isRecycled) {
                this.recycle();
            }
        }
    }

    @NonNull
    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            resetAndRelease();
        }
    }

    @NonNull
    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }
}
