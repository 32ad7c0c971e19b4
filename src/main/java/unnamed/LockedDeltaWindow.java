package unnamed;

import org.eclipse.jgit.storage.pack.PackConfig;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.internal.storage.pack.ObjectToPack;

/**
 * Serializes find, checkDelta and evict on one lock. The lock is reentrant, so calls back into
 * these methods from the same thread do not deadlock.
 */
public class LockedDeltaWindow extends DeltaWindow {
    private final ReentrantLock lock = new ReentrantLock();

    public LockedDeltaWindow(PackConfig config) {
        super(config);
    }

    @Override
    public Result find(byte[] delta, int deltaSize, int srcSize) {
        // prepare runs before the lock is taken.
        delta = prepare(delta, deltaSize);
        lock.lock();
        try {
            return super.find(delta, deltaSize, srcSize);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean checkDelta(int deltaPos, ObjectToPack src, ObjectToPack trg) {
        lock.lock();
        try {
            return super.checkDelta(deltaPos, src, trg);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void evict(int item) {
        lock.lock();
        try {
            super.evict(item);
        } finally {
            lock.unlock();
        }
    }
}
