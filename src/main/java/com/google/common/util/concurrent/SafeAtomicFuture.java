package com.google.common.util.concurrent;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Sets;
import com.google.j2objc.annotations.ReflectionSupport;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Future state holding a remaining-count and a lazily created set of suppressed
 * exceptions. Both are updated through atomic field updaters, or through
 * synchronization if the updaters cannot be created.
 *
 * <p>Subclasses implement
 * {@link #addSuppressedExceptions(java.util.Set)} to fill in the set of
 * suppressed exceptions.
 */
@GwtCompatible(emulated = true)
@ReflectionSupport(value = ReflectionSupport.Level.FULL)
public abstract class SafeAtomicFuture<OutputT> extends AbstractFuture.TrustedFuture<OutputT> {
    private static final Logger LOGGER = Logger.getLogger(SafeAtomicFuture.class.getName());

    public abstract static class AtomicHelper {
        private AtomicHelper() {
        }

        public abstract void compareAndSetSuppressed(
                SafeAtomicFuture<?> future, Set<Throwable> expected, Set<Throwable> newValue);

        public abstract int decrementRemainingCount(SafeAtomicFuture<?> future);
    }

    private static final AtomicHelper ATOMIC_HELPER;

    static {
        AtomicHelper helper;
        Throwable thrownByAtomicReferenceHelper = null;
        try {
            helper =
                    new AtomicUpdaterHelper(
                            AtomicReferenceFieldUpdater.newUpdater(
                                    SafeAtomicFuture.class, Set.class, "seenExceptions"),
                            AtomicIntegerFieldUpdater.newUpdater(SafeAtomicFuture.class, "remaining"));
        } catch (Throwable ex) {
            // Fall back to synchronized updates if the field updaters cannot be created.
            thrownByAtomicReferenceHelper = ex;
            helper = new SynchronizedHelper();
        }
        ATOMIC_HELPER = helper;

        if (thrownByAtomicReferenceHelper != null) {
            LOGGER.log(
                    Level.SEVERE,
                    "SafeAtomicHelper is broken!",
                    thrownByAtomicReferenceHelper);
        }
    }

    /** Suppressed exceptions; looked up by name by the field updater above. */
    private volatile Set<Throwable> seenExceptions = null;

    /** Remaining count; looked up by name by the field updater above. */
    private volatile int remaining;

    public SafeAtomicFuture(int remaining) {
        this.remaining = remaining;
    }

    public final void clearSuppressedExceptions() {
        seenExceptions = null;
    }

    public final int decrementRemaining() {
        return ATOMIC_HELPER.decrementRemainingCount(this);
    }

    public final Set<Throwable> getOrCreateSuppressedExceptions() {
        Set<Throwable> localSuppressed = seenExceptions;
        if (localSuppressed == null) {
            localSuppressed = Sets.newConcurrentHashSet();
            addSuppressedExceptions(localSuppressed);
            ATOMIC_HELPER.compareAndSetSuppressed(this, null, localSuppressed);
            // Re-read so that a set installed by another thread in the meantime wins.
            localSuppressed = seenExceptions;
        }
        return localSuppressed;
    }


    /** Called lazily to fill the newly created set of suppressed exceptions. */
    public abstract void addSuppressedExceptions(Set<Throwable> seen);

    /**
     * {@link AtomicHelper} based on {@link AtomicReferenceFieldUpdater} and {@link
     * AtomicIntegerFieldUpdater}.
     */
    public static final class AtomicUpdaterHelper extends AtomicHelper {
        public final AtomicReferenceFieldUpdater<SafeAtomicFuture, Set<Throwable>> suppressedUpdater;
        public final AtomicIntegerFieldUpdater<SafeAtomicFuture> remainingUpdater;

        public AtomicUpdaterHelper(
                AtomicReferenceFieldUpdater suppressedUpdater,
                AtomicIntegerFieldUpdater remainingUpdater) {
            this.suppressedUpdater = suppressedUpdater;
            this.remainingUpdater = remainingUpdater;
        }

        @Override
        public void compareAndSetSuppressed(
                SafeAtomicFuture<?> future, Set<Throwable> expected, Set<Throwable> newValue) {
            suppressedUpdater.compareAndSet(future, expected, newValue);
        }

        @Override
        public int decrementRemainingCount(SafeAtomicFuture<?> future) {
            return remainingUpdater.decrementAndGet(future);
        }
    }

    /** {@link AtomicHelper} based on synchronized. */
    public static final class SynchronizedHelper extends AtomicHelper {
        private SynchronizedHelper() {
        }

        @Override
        public void compareAndSetSuppressed(
                SafeAtomicFuture<?> future, Set<Throwable> expected, Set<Throwable> newValue) {
            synchronized (future) {
                if (future.seenExceptions == expected) {
                    future.seenExceptions = newValue;
                }
            }
        }

        @Override
        public int decrementRemainingCount(SafeAtomicFuture<?> future) {
            synchronized (future) {
                return --future.remaining;
            }
        }
    }
}
