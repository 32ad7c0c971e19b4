package unnamed;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.IntArrayQueue;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayDeque;

@RequiresApi(23)
public final class MediaCodecAsyncCallback extends MediaCodec.Callback {
    // Lock for internal state keeping
    private final Object lock = new Object();
    private final HandlerThread callbackThread;

    @GuardedBy("lock")
    private final IntArrayQueue inputIndexQueue;
    @GuardedBy("lock")
    private final IntArrayQueue outputIndexQueue;
    @GuardedBy("lock")
    private final ArrayDeque<MediaCodec.BufferInfo> bufferInfos;
    @GuardedBy("lock")
    private final ArrayDeque<MediaFormat> formats;
    @GuardedBy("lock")
    @Nullable
    private MediaFormat currentFormat;
    @GuardedBy("lock")
    @Nullable
    private MediaFormat pendingOutputFormat;

    // Pending flush count
    @GuardedBy("lock")
    private long pendingFlushCount;
    // Last error reported by MediaCodec
    @GuardedBy("lock")
    @Nullable
    private MediaCodec.CodecException codecException;
    // Last IllegalStateException raised while completing a flush
    @GuardedBy("lock")
    @Nullable
    private IllegalStateException internalException;
    // Set once shutdown() has been called
    @GuardedBy("lock")
    private boolean released;

    private Handler handler;

    public MediaCodecAsyncCallback(final HandlerThread callbackThread) {
        this.callbackThread = callbackThread;
        inputIndexQueue = new IntArrayQueue();
        outputIndexQueue = new IntArrayQueue();
        bufferInfos = new ArrayDeque<>();
        formats = new ArrayDeque<>();
    }

    /**
     * Throws until dequeueOutputBuffer has returned INFO_OUTPUT_FORMAT_CHANGED at least once.
     */
    public MediaFormat getOutputFormat() {
        synchronized (lock) {
            if (currentFormat == null) {
                throw new IllegalStateException();
            }
            return currentFormat;
        }
    }

    public void shutdown() {
        synchronized (lock) {
            // Set first so that flush completions still queued on the handler do nothing once shut
            // down.
            released = true;
            callbackThread.quit();
            clearQueues();
        }
    }

    // MediaCodec.Callback implementation

    @Override
    public void onInputBufferAvailable(@NonNull final MediaCodec codec, final int index) {
        synchronized (lock) {
            inputIndexQueue.add(index);
        }
    }

    @Override
    public void onOutputBufferAvailable(@NonNull final MediaCodec codec, final int index, @NonNull final MediaCodec.BufferInfo info) {
        synchronized (lock) {
            // A format kept by clearQueues during a flush is queued ahead of the first buffer
            // after it, so the reader sees the format before the data.
            if (pendingOutputFormat != null) {
                enqueueFormat(pendingOutputFormat);
                pendingOutputFormat = null;
            }
            outputIndexQueue.add(index);
            bufferInfos.add(info);
        }
    }

    @Override
    public void onError(@NonNull final MediaCodec codec, @NonNull final MediaCodec.CodecException e) {
        synchronized (lock) {
            codecException = e;
        }
    }

    @Override
    public void onOutputFormatChanged(@NonNull final MediaCodec codec, @NonNull final MediaFormat format) {
        synchronized (lock) {
            enqueueFormat(format);
            // A new format from the codec supersedes any format kept from before a flush.
            pendingOutputFormat = null;
        }
    }

    // APIs for accessing cached results

    /**
     * Returns the next available input buffer index from the underlying MediaCodec.  If no such
     * buffer exists, or if we're currently waiting for a flush to finish, this function will return
     * {@code -1}.
     */
    public int dequeueInputBuffer() {
        synchronized (lock) {
            // While a flush is pending, errors are held back; clearQueues drops any codec error
            // raised before the flush ended.
            if (hasPendingFlush()) {
                return -1;
            }
            // The internal error goes first; each error is thrown once, then cleared.
            throwPendingException();
            if (inputIndexQueue.isEmpty()) {
                return -1;
            }
            return inputIndexQueue.remove();
        }
    }

    /**
     * Returns the next available output buffer index from the underlying MediaCodec.  If no such
     * buffer exists or if we're currently waiting for a flush to finish, this function will return
     * {@code -1}.
     */
    public int dequeueOutputBuffer(final MediaCodec.BufferInfo bufferInfo) {
        synchronized (lock) {
            if (hasPendingFlush()) {
                return -1;
            }
            throwPendingException();
            if (outputIndexQueue.isEmpty()) {
                return -1;
            }
            final int result = outputIndexQueue.remove();
            // Non-negative indexes pair one-to-one with bufferInfos in arrival order; negative
            // entries are markers and consume no BufferInfo.
            if (result >= 0) {
                Assertions.checkStateNotNull(currentFormat);
                final MediaCodec.BufferInfo info = bufferInfos.remove();
                bufferInfo.set(info.offset, info.size, info.presentationTimeUs, info.flags);
            } else if (result == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Each format marker in the index queue has one matching entry in formats, added
                // together by enqueueFormat.
                currentFormat = formats.remove();
            }
            return result;
        }
    }

    /**
     * Bind this callback to a MediaCodec, and have it callback on the callback thread
     *
     * @param codec The MediaCodec to bind to
     */
    public void bindToCodec(final MediaCodec codec) {
        Assertions.checkState(handler == null);
        // The thread must be started before getLooper, which gives no looper for a thread that has
        // not started.
        callbackThread.start();
        final Handler handler = new Handler(callbackThread.getLooper());
        codec.setCallback(this, handler);
        this.handler = handler;
    }

    /**
     * Increments the pending flush count and posts {@code onFlushCompleted} to the callback
     * thread. While a flush is pending, {@link #dequeueInputBuffer} and
     * {@link #dequeueOutputBuffer} return {@code -1}.
     */
    public void flush(final Runnable onFlushCompleted) {
        synchronized (lock) {
            // Counted under the lock before posting, so both dequeue methods return -1 from here
            // until the posted task runs.
            pendingFlushCount++;
            Util.castNonNull(handler).post(() -> dispatchFlushCompleted(onFlushCompleted));
        }
    }

    /**
     * Decrements the pending flush count and notifies the onFlushCompleted
     * when all flushes are finished, after clearing the internal queues.
     */
    private void dispatchFlushCompleted(final Runnable runnable) {
        runFlushCallback(runnable);
    }

    private void runFlushCallback(final Runnable runnable) {
        synchronized (lock) {
            runOnFlushCompleted(runnable);
        }
    }

    @GuardedBy("lock")
    private void runOnFlushCompleted(final Runnable runnable) {
        // After shutdown the count is left as is and the runnable is never run.
        if (released) {
            return;
        }
        // This will be -1 if an extra flush() is called (a bug)
        pendingFlushCount--;
        // With two flush() calls the count goes 2, 1, 0; only the completion that reaches 0 clears
        // queues and runs the runnable.
        if (pendingFlushCount > 0) {
            // Only dispatch a completed flush event immediately after the last pending flush has
            // completed.
            return;
        }
        if (pendingFlushCount < 0) {
            // The error surfaces from the next dequeue call rather than on the callback thread.
            setInternalException(new IllegalStateException());
            return;
        }
        // Always clear the queues when flush finished.
        clearQueues();
        try {
            // Runs while the lock is held; failures are stored, with other exceptions wrapped, and
            // rethrown from the next dequeue.
            runnable.run();
        } catch (final IllegalStateException e) {
            setInternalException(e);
        } catch (final Exception e) {
            setInternalException(new IllegalStateException(e));
        }
    }

    @GuardedBy("lock")
    private boolean hasPendingFlush() {
        // Shutdown acts as a flush that never ends, so both dequeue methods return -1 from then
        // on.
        return pendingFlushCount > 0 || released;
    }

    @GuardedBy("lock")
    private void clearQueues() {
        if (!formats.isEmpty()) {
            // Only the newest undelivered format is kept; older ones are dropped with the queue.
            pendingOutputFormat = formats.getLast();
        }
        inputIndexQueue.clear();
        outputIndexQueue.clear();
        bufferInfos.clear();
        formats.clear();
        codecException = null;
    }

    private void setInternalException(final IllegalStateException e) {
        // Taking the lock again is allowed because Java monitors are reentrant;
        // runOnFlushCompleted calls this while holding it.
        synchronized (lock) {
            internalException = e;
        }
    }

    @GuardedBy("lock")
    private void throwPendingException() {
        throwInternalException();
        throwCodecException();
    }

    @GuardedBy("lock")
    private void throwInternalException() {
        if (internalException != null) {
            final IllegalStateException e = internalException;
            internalException = null;
            throw e;
        }
    }

    @GuardedBy("lock")
    private void throwCodecException() {
        if (codecException != null) {
            final MediaCodec.CodecException e = codecException;
            codecException = null;
            throw e;
        }
    }

    @GuardedBy("lock")
    private void enqueueFormat(final MediaFormat mediaFormat) {
        // The marker keeps format changes in order with the output buffer indexes around them.
        outputIndexQueue.add(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
        formats.add(mediaFormat);
    }
}
