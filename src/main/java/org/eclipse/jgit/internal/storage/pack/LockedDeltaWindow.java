package org.eclipse.jgit.internal.storage.pack;

import org.eclipse.jgit.storage.pack.PackConfig;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Serializes cache, canCache and credit on one lock. The lock is reentrant, so calls back into
 * these methods from the same thread do not deadlock.
 */
public class LockedDeltaWindow extends DeltaCache {
    private final ReentrantLock lock = new ReentrantLock();

    public LockedDeltaWindow(PackConfig config) {
        super(config);
    }

    @Override
    public Ref cache(byte[] delta, int deltaSize, int srcSize) {
        // resize runs before the lock is taken.
        delta = resize(delta, deltaSize);
        lock.lock();
        try {
            return super.cache(delta, deltaSize, srcSize);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean canCache(int deltaPos, ObjectToPack src, ObjectToPack trg) {
        lock.lock();
        try {
            return super.canCache(deltaPos, src, trg);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void credit(int item) {
        lock.lock();
        try {
            super.credit(item);
        } finally {
            lock.unlock();
        }
    }
}
