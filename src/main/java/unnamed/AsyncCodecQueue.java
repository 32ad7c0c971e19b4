/*
 * Moves MediaCodec input-buffer queueing onto a dedicated HandlerThread. queueInputBuffer and
 * queueSecureInputBuffer copy their arguments into pooled MessageParams and post them to a
 * handler. On the queueing thread, handleMessage2 calls the codec and returns the params to the
 * pool. Exceptions the codec throws there are stored in pendingError and rethrown on the caller's
 * next queue, flush or shutdown. start must run before any queueing call, because the handler only
 * exists after it. flush and waitUntilIdle post a marker message and block on the condition
 * variable until the queueing thread reaches that marker.
 */
package unnamed;
import com.google.common.base.Ascii;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.util.ConditionVariable;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RequiresApi(23)
public class AsyncCodecQueue {
   /**
    * These message codes match the literal 0, 1 and 2 used by the senders and by the switch in
    * handleMessage2.
    */
   private static final int MSG_QUEUE_INPUT_BUFFER = 0;
   private static final int MSG_QUEUE_SECURE_INPUT_BUFFER = 1;
   private static final int MSG_BLOCK_CONDITION = 2;
   /**
    * The pool is shared by every instance, and each access synchronizes on the deque itself.
    */
   @GuardedBy("MESSAGE_PARAMS_INSTANCE_POOL")
   private static final ArrayDeque<AsyncCodecQueue.MessageParams> messageParamsPool = new ArrayDeque<>();
   /**
    * This lock is static, so when synchronizeCryptoQueue is set, secure queueing calls are
    * serialized across all instances in the process.
    */
   private static final Object cryptoLock = new Object();
   private final MediaCodec codec;
   private final HandlerThread queueingThread;
   /**
    * Holds at most one error: the queueing thread sets it, and a later error replaces an earlier
    * one that was never read.
    */
   private final AtomicReference<RuntimeException> pendingError;
   private final boolean synchronizeCryptoQueue;
   private final ConditionVariable conditionVariable;
   /**
    * The handler is null until start() creates it on the queueing thread's looper.
    */
   private Handler handler;
   private boolean started;

   public AsyncCodecQueue(MediaCodec codec, HandlerThread queueingThread, boolean forceQueueingSynchronizationWorkaround) {
      this(codec, queueingThread, forceQueueingSynchronizationWorkaround, new ConditionVariable());
   }

   /**
    * Static bridge that lets the anonymous Handler created in start() reach the private
    * handleMessage2.
    */
   public static void dispatchMessage(AsyncCodecQueue asyncCodecQueue, Message msg) {
      asyncCodecQueue.handleMessage2(msg);
   }

   /**
    * Reuses a pooled params object when one is available and allocates one otherwise; recycled
    * objects go to the tail and are taken from the head.
    */
   private static AsyncCodecQueue.MessageParams obtainParams() {
      synchronized(messageParamsPool) {
         return messageParamsPool.isEmpty() ? new AsyncCodecQueue.MessageParams() : messageParamsPool.removeFirst();
      }
   }

   /**
    * First rethrows any error from earlier queued work, so a codec failure surfaces on the
    * caller's thread one call later.
    */
   public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
      this.maybeThrowPendingError();
      AsyncCodecQueue.MessageParams messageParams = obtainParams();
      messageParams.set(index, offset, size, presentationTimeUs, flags);
      Util.castNonNull(this.handler).obtainMessage(0, messageParams).sendToTarget();
   }

   /**
    * Runs on the queueing thread in posting order, so the idle marker (code 2) is handled only
    * after every buffer message posted before it. An unknown code is recorded as a pending error
    * rather than thrown.
    */
   private void handleMessage2(Message msg) {
      AsyncCodecQueue.MessageParams messageParams = null;
      switch(msg.what) {
      case 0:
         messageParams = (AsyncCodecQueue.MessageParams)msg.obj;
         this.queueInputBufferInternal(messageParams.index, messageParams.offset, messageParams.size, messageParams.presentationTimeUs, messageParams.flags);
         break;
      case 1:
         messageParams = (AsyncCodecQueue.MessageParams)msg.obj;
         this.queueSecureInputBufferInternal(messageParams.index, messageParams.offset, messageParams.cryptoInfo, messageParams.presentationTimeUs, messageParams.flags);
         break;
      case 2:
         this.conditionVariable.open();
         break;
      default:
         this.setPendingError(new IllegalStateException(String.valueOf(msg.what)));
      }

      // Params go back to the pool only after the codec call has finished, because the pooled
      // cryptoInfo inside them is reused by the next sender.
      if (messageParams != null) {
         recycleParams(messageParams);
      }

   }

   /**
    * The manufacturer string is lowercased and matched by substring against the names listed here.
    */
   private static boolean needsQueueingWorkaround() {
      String manufacturer = Ascii.toLowerCase(Util.MANUFACTURER);
      return manufacturer.contains("samsung") || manufacturer.contains("motorola");
   }

   private static void recycleParams(AsyncCodecQueue.MessageParams messageParams) {
      synchronized(messageParamsPool) {
         messageParamsPool.add(messageParams);
      }
   }

   /**
    * getAndSet(null) clears the error as it is read, so each stored error is thrown exactly once.
    */
   private void maybeThrowPendingError() {
      RuntimeException error = this.pendingError.getAndSet(null);
      if (error != null) {
         throw error;
      }
   }

   /**
    * Does nothing on a repeat call. The thread is started before getLooper is called so that the
    * handler binds to the thread's live looper.
    */
   public void start() {
      if (!this.started) {
         this.queueingThread.start();
         this.handler = new Handler(this.queueingThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
               AsyncCodecQueue.dispatchMessage(AsyncCodecQueue.this, msg);
            }
         };
         this.started = true;
      }

   }

   /**
    * Drops pending work and waits for idle before quitting the thread; started is cleared whether
    * or not the queue was running.
    */
   public void shutdown() {
      if (this.started) {
         this.flush();
         this.queueingThread.quit();
      }

      this.started = false;
   }

   /**
    * Does nothing before start. An interrupt while waiting restores the interrupt flag and is
    * rethrown as IllegalStateException.
    */
   public void flush() {
      if (this.started) {
         try {
            this.flushQueue();
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
         }
      }

   }

   /**
    * Blocks until every message already posted has been processed.
    */
   public void waitUntilIdle() throws InterruptedException {
      this.blockUntilQueueIdle();
   }

   /**
    * Removing queued messages first keeps the idle marker from waiting behind buffers that are
    * being discarded. Any error from work that already ran is then thrown.
    */
   private void flushQueue() throws InterruptedException {
      Util.castNonNull(this.handler).removeCallbacksAndMessages(null);
      this.blockUntilQueueIdle();
      this.maybeThrowPendingError();
   }

   /**
    * Fills the framework CryptoInfo held by a pooled params object, reusing its arrays when they
    * are large enough. The encryption pattern is set only on API 24 and later.
    */
   private static void copyCryptoInfo(CryptoInfo encryptionData, MediaCodec.CryptoInfo frameworkCryptoInfo) {
      frameworkCryptoInfo.numSubSamples = encryptionData.numSubSamples;
      frameworkCryptoInfo.numBytesOfClearData = copyOrReuseInts(encryptionData.numBytesOfClearData, frameworkCryptoInfo.numBytesOfClearData);
      frameworkCryptoInfo.numBytesOfEncryptedData = copyOrReuseInts(encryptionData.numBytesOfEncryptedData, frameworkCryptoInfo.numBytesOfEncryptedData);
      frameworkCryptoInfo.key = Assertions.checkNotNull(copyOrReuseBytes(encryptionData.key, frameworkCryptoInfo.key));
      frameworkCryptoInfo.iv = Assertions.checkNotNull(copyOrReuseBytes(encryptionData.iv, frameworkCryptoInfo.iv));
      frameworkCryptoInfo.mode = encryptionData.mode;
      if (Util.SDK_INT >= 24) {
         frameworkCryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(encryptionData.encryptedBlocks, encryptionData.clearBlocks));
      }

   }

   /**
    * Size is stored as 0 because the secure call takes no size; the sub-sample arrays carry the
    * lengths. The encryption data is copied here on the caller's thread, so the caller may reuse
    * its CryptoInfo once this returns.
    */
   public void queueSecureInputBuffer(int index, int offset, CryptoInfo encryptionData, long presentationTimeUs, int flags) {
      this.maybeThrowPendingError();
      AsyncCodecQueue.MessageParams messageParams = obtainParams();
      messageParams.set(index, offset, 0, presentationTimeUs, flags);
      copyCryptoInfo(encryptionData, messageParams.cryptoInfo);
      Util.castNonNull(this.handler).obtainMessage(1, messageParams).sendToTarget();
   }

   /**
    * Catches the codec's exception instead of letting it escape on the queueing thread.
    */
   private void queueInputBufferInternal(int index, int offset, int size, long presentationTimeUs, int flags) {
      try {
         this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
      } catch (RuntimeException e) {
         this.setPendingError(e);
      }

   }

   /**
    * When synchronizeCryptoQueue is set, the call runs under the process-wide cryptoLock.
    */
   private void queueSecureInputBufferInternal(int index, int offset, MediaCodec.CryptoInfo info, long presentationTimeUs, int flags) {
      try {
         if (this.synchronizeCryptoQueue) {
            synchronized(cryptoLock) {
               this.codec.queueSecureInputBuffer(index, offset, info, presentationTimeUs, flags);
            }
         } else {
            this.codec.queueSecureInputBuffer(index, offset, info, presentationTimeUs, flags);
         }
      } catch (RuntimeException e) {
         this.setPendingError(e);
      }

   }

   /**
    * The variable is closed before the marker is posted, so an open left over from an earlier wait
    * cannot release block() before this marker is processed.
    */
   private void blockUntilQueueIdle() throws InterruptedException {
      this.conditionVariable.close();
      Util.castNonNull(this.handler).obtainMessage(2).sendToTarget();
      this.conditionVariable.block();
   }

   /**
    * Replaces any error that is already pending.
    */
   @VisibleForTesting
   public void setPendingError(RuntimeException error) {
      this.pendingError.set(error);
   }

   /**
    * The crypto lock is used when the caller forces it or when the device manufacturer matches
    * needsQueueingWorkaround.
    */
   @VisibleForTesting
   public AsyncCodecQueue(MediaCodec codec, HandlerThread queueingThread, boolean forceQueueingSynchronizationWorkaround, ConditionVariable conditionVariable) {
      this.codec = codec;
      this.queueingThread = queueingThread;
      this.conditionVariable = conditionVariable;
      this.pendingError = new AtomicReference<>();
      this.synchronizeCryptoQueue = forceQueueingSynchronizationWorkaround || needsQueueingWorkaround();
   }

   /**
    * A null source returns the target unchanged. If the target is at least as long, the bytes are
    * copied into it; otherwise a copy is allocated. For example, a 16-byte source and a 16-byte
    * target reuse the target, while an 8-byte target gets a new 16-byte array. When the target is
    * longer, its bytes past the source length keep their old values.
    */
   @Nullable
   private static byte[] copyOrReuseBytes(@Nullable byte[] from, @Nullable byte[] to) {
      if (from == null) {
         return to;
      } else if (to != null && to.length >= from.length) {
         System.arraycopy(from, 0, to, 0, from.length);
         return to;
      } else {
         return Arrays.copyOf(from, from.length);
      }
   }

   /**
    * Same reuse rule as copyOrReuseBytes, applied to int arrays such as the clear and encrypted
    * byte counts per sub-sample.
    */
   @Nullable
   private static int[] copyOrReuseInts(@Nullable int[] from, @Nullable int[] to) {
      if (from == null) {
         return to;
      } else if (to != null && to.length >= from.length) {
         System.arraycopy(from, 0, to, 0, from.length);
         return to;
      } else {
         return Arrays.copyOf(from, from.length);
      }
   }

   /**
    * Pooled carrier for one queueing call; each instance owns a single CryptoInfo that is
    * overwritten on every secure reuse.
    */
   public static class MessageParams {
      public int index;
      public int offset;
      public int size;
      public long presentationTimeUs;
      public int flags;
      public final MediaCodec.CryptoInfo cryptoInfo;

      public MessageParams() {
         this.cryptoInfo = new MediaCodec.CryptoInfo();
      }

      /**
       * Leaves cryptoInfo untouched; only the secure path refreshes it, through copyCryptoInfo.
       */
      public void set(int index, int offset, int size, long presentationTimeUs, int flags) {
         this.index = index;
         this.offset = offset;
         this.size = size;
         this.presentationTimeUs = presentationTimeUs;
         this.flags = flags;
      }
   }
}
