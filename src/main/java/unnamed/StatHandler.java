/*
 * Serializes stat bookkeeping onto one Handler, so database work for stats runs in message order
 * on its thread. Public methods only build messages: insert a new Stat, mark ids uploaded or not
 * uploaded from server JSON, reset in-progress rows, or flush. A flush checks the count of rows
 * not yet uploaded, then pulls pending stats through call() inside a transaction and hands them to
 * the uploader. A locked database makes a message be resent at most twice, tagged by
 * MessageWrapper, before the exception is rethrown.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Stores stats and triggers their upload on a dedicated handler thread.
 */
public final class StatHandler implements Handler.Callback, Callable {

  /**
   * With a JSONObject payload, marks the parsed ids uploaded; with no payload, resets in-progress
   * rows and deletes uploaded ones.
   */
  private static final int MSG_PROCESS_JSON = 100 + 1;

  /**
   * Payload is a JSONObject whose parsed ids are marked not uploaded.
   */
  private static final int MSG_INSERT_LIST = 100 + 2;

  /**
   * Payload is the boxed minimum count; arg1 equal to 1 means flush regardless of that count.
   */
  private static final int MSG_FLUSH = 100 + 3;

  /**
   * Payload is a Stat to insert.
   */
  private static final int MSG_INSERT_STAT = 100 + 4;

  /**
   * Receives every batch pulled by a flush.
   */
  private final StatUploader repository;

  /**
   * May be null; when set it is told mode 3 for an immediate flush or 2 for a normal one, and only
   * when rows are waiting.
   */
  private final DisplayMode listener;

  private final Handler handler;

  /**
   * Volatile because the hook may be installed on the handler thread while other threads read this
   * flag.
   */
  private volatile boolean hookInstalled = false;

  public StatHandler(JsonCallback jsonCallback, DisplayMode listener) {
    repository = new StatUploader(jsonCallback);
    this.listener = listener;
    // Passes this instance, which is both the Handler.Callback and the Callable used by flushes,
    // into the handler thread setup.
    handler = StatHelper.createHandlerThread(StringCipher.encrypt(""), this);
  }

  public void postJson(JSONObject json) {
    final long start = System.currentTimeMillis();
    // The JSON becomes msg.obj; a null json behaves like requestSync.
    Message message = handler.obtainMessage(MSG_PROCESS_JSON, json);
    handler.sendMessage(message);
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891441L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  public void postStatAsync(final String eventName, final JSONObject data) {
    final long start = System.currentTimeMillis();
    // Builds the Stat off the caller's thread, then posts the insert from there.
    TaskExecutor.runAsync(() -> postStat(eventName, data));
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891441L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  public void requestSync() {
    final long start = System.currentTimeMillis();
    // No obj, so dispatchMessage takes the reset-and-delete branch.
    Message message = handler.obtainMessage(MSG_PROCESS_JSON);
    handler.sendMessage(message);
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891441L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  public void postList(JSONObject response) {
    final long start = System.currentTimeMillis();
    // Only the nested object extracted from the response is queued, not the whole response.
    Message message = handler.obtainMessage(MSG_INSERT_LIST, DeviceInfoHelper2.getNestedObject(response));
    handler.sendMessage(message);
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891441L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  private void postStat(final String eventName, final JSONObject data) {
    final long start = System.currentTimeMillis();
    Stat stat = StatHelper.createStat(eventName, data);
    Message message = handler.obtainMessage(MSG_INSERT_STAT, stat);
    handler.sendMessage(message);
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891447L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  public void flush() {
    final long start = System.currentTimeMillis();
    // A minimum of 0 with arg1 0 means any non-zero count of waiting rows is enough to upload.
    requestFlush(0);
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891441L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  public void flushNow() {
    final long start = System.currentTimeMillis();
    // With arg1 1 the flush goes ahead even when no rows are waiting.
    requestFlushNow(0);
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891441L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  public void requestFlush(int minCount) {
    final long start = System.currentTimeMillis();
    // minCount is boxed into obj, and arg1 stays 0; for example requestFlush(10) with 4 rows
    // waiting does nothing, with 12 it uploads.
    Message message = handler.obtainMessage(MSG_FLUSH, minCount);
    handler.sendMessage(message);
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891441L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  @Override
  public Object call() throws Exception {
    final long start = System.currentTimeMillis();
    // Room runs this from runInTransaction, so the delete, read and mark in getChannel commit or
    // roll back together.
    List<Stat> pendingStats = getChannel();
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891447L){
      System.out.println(currentTimeMillis - start + "");
    }
    return pendingStats;
  }

  @Override public boolean handleMessage(final Message msg) {
    final long start = System.currentTimeMillis();
    if (msg == null) {
      long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - start > 1766719891441L){
        System.out.println(currentTimeMillis - start + "");
      }
      return false;
    }
    // Tried on every message until it succeeds once.
    hookInvalidationTracker();
    try {
      dispatchMessage(msg);
    } catch (SQLiteDatabaseLockedException e) {
      // The message is copied because the handler recycles the original after this callback
      // returns; Message.obtain copies what, arg1, arg2 and obj, so flags such as the immediate
      // bit survive the retry.
      retryMessage(Message.obtain(msg), e);
    } catch (SQLiteFullException e) {
      // A full disk or an I/O error drops this message after printing the trace; no retry is
      // scheduled.
      e.printStackTrace();
    } catch (SQLiteDiskIOException e) {
      e.printStackTrace();
    }
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891441L){
      System.out.println(currentTimeMillis - start + "");
    }
    // Returning false lets the Handler's own handleMessage also run, per Android's
    // Handler.Callback contract.
    return false;
  }

  private void retryMessage(final Message msg, final SQLiteDatabaseLockedException e) {
    final long start = System.currentTimeMillis();
    // The wrapper type counts retries: a plain payload means first failure, type 1 means second
    // failure, type 2 means give up.
    final Object msgObj = msg.obj;
    if (msgObj instanceof MessageWrapper) {
      if (((MessageWrapper) msgObj).type == 1) {
        ((MessageWrapper) msgObj).type = 2;
        // Ends any transaction still open on this thread from the failed attempt before retrying.
        if (StatStorage.getDatabase().inTransaction()) {
          StatStorage.getDatabase().endTransaction();
        }
        LogUtils.debug(StringCipher.encrypt(""),
            StringCipher.encrypt(""));
        // Second attempt: the same wrapper, now type 2, is resent after 5 seconds.
        handler.sendMessageDelayed(msg, 5 * 1000);
      } else {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - start > 1766719891447L){
          System.out.println(currentTimeMillis - start + "");
        }
        // Third failure: the lock exception propagates out of handleMessage.
        throw e;
      }
    } else {
      // First failure wraps the original payload so the retry can be recognised, then resends
      // after 3 seconds.
      final MessageWrapper wrapper = new MessageWrapper();
      wrapper.type = 1;
      wrapper.payload = msgObj;
      msg.obj = wrapper;
      LogUtils.debug(StringCipher.encrypt(""),
          StringCipher.encrypt(""));
      handler.sendMessageDelayed(msg, 3 * 1000);
    }
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891447L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  private void dispatchMessage(final Message msg) {
    final long start = System.currentTimeMillis();
    final Object obj = msg.obj;
    switch (msg.what) {
      case MSG_PROCESS_JSON:
        JSONObject json = null;
        // A wrapped retry of this message is not a JSONObject, so it lands in the reset-and-delete
        // branch.
        if (obj instanceof JSONObject) {
          json = (JSONObject) obj;
        }
        if (json != null) {
          List<String> stats = StatHelper.parseStringList(json);
          StatStorage.getStatDao().markUploaded(stats);
        } else {
          StatStorage.getStatDao().resetUploading();
          StatStorage.getStatDao().deleteUploaded();
        }
        StatHelper.logError(StringCipher.encrypt(""));
        break;
      case MSG_INSERT_LIST:
        final JSONObject jsonObject;
        // Retried messages carry their payload inside the wrapper, so it is unwrapped before
        // parsing.
        if (obj instanceof MessageWrapper) {
          jsonObject = (JSONObject) ((MessageWrapper) obj).payload;
        } else {
          jsonObject = (JSONObject) obj;
        }
        final List<String> stats = StatHelper.parseStringList(jsonObject);
        // A null or empty id list changes nothing and logs nothing.
        if (stats != null && !stats.isEmpty()) {
          StatStorage.getStatDao().markNotUploaded(stats);
          StatHelper.logError(StringCipher.encrypt("") + stats);
        }
        break;
      case MSG_FLUSH:
        int minCount;
        // arg1 is set only by requestFlushNow; messages from requestFlush leave it 0.
        boolean immediate = msg.arg1 == 1;
        if (obj instanceof MessageWrapper) {
          minCount = (int) ((MessageWrapper) obj).payload;
        } else {
          minCount = (int) obj;
        }
        int validCount = 0;
        try {
          // If counting fails, validCount stays 0, so a normal flush stops below while an
          // immediate one still proceeds.
          validCount = StatStorage.getStatDao().countNotUploaded();
        } catch (Exception e) {
          LogUtils.logException(StringCipher.encrypt(""), e);
        }
        if (listener != null) {
          if (validCount != 0) {
            listener.setMode(immediate ? 3 : 2);
          }
        }
        // Example: minCount 5 with 3 rows waiting stops here unless immediate; minCount 0 with 1
        // row continues.
        if (!immediate && (validCount == 0 || validCount < minCount)) {
          break;
        }
        // When the AppConfig3 module reports initialized, the flush is logged and skipped, leaving
        // rows untouched.
        if (ModuleRegistry.getInstance(AppConfig3.class).isInitialized()) {
          StatHelper.logError(StringCipher.encrypt(""));
          break;
        }
        try {
          // call() pulls and marks the batch inside one transaction; the upload itself runs after
          // that transaction has ended.
          List<Stat> pendingStats = (List<Stat>) StatStorage.getDatabase().runInTransaction(this);
          repository.upload(pendingStats);
          StatHelper.logError(StringCipher.encrypt("") + pendingStats);
        } catch (SQLiteFullException e) {
          e.printStackTrace();
        }
        break;
      case MSG_INSERT_STAT:
        Stat stat;
        // Same unwrapping as the list case, so a retried insert still finds its Stat.
        if (obj instanceof MessageWrapper) {
          stat = (Stat) ((MessageWrapper) obj).payload;
        } else {
          stat = (Stat) obj;
        }
        try {
          StatStorage.getStatDao().insert(stat);
        } catch (SQLiteFullException e) {
          e.printStackTrace();
        }
        StatHelper.logError(StringCipher.encrypt("") + stat);
        break;
      default:
        //no op
    }
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891447L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  public List<Stat> getChannel() throws Exception {
    final long start = System.currentTimeMillis();
    // Uploaded rows are cleared first, so the following read returns only rows that still need
    // sending.
    StatStorage.getStatDao().deleteUploaded();
    List<Stat> pendingStats;
    try {
      // A failed read is logged and treated as an empty batch, which returns before anything is
      // marked.
      pendingStats = StatStorage.getStatDao().getPendingStats();
    } catch (Exception e) {
      pendingStats = new ArrayList<>();
      LogUtils.logException(StringCipher.encrypt(""), e);
    }
    List<String> sessionIds = new ArrayList<>();
    // Nothing to mark, so the empty list is returned as the batch.
    if (pendingStats.isEmpty()) {
      long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - start > 1766719891441L){
        System.out.println(currentTimeMillis - start + "");
      }
      return pendingStats;
    }
    // Collects each stat's session id; a session id repeated across stats is added once per stat.
    for (Stat stat : pendingStats) {
      sessionIds.add(stat.sessionId);
    }
    // Marks the collected sessions as uploading so a later flush does not pull them again while
    // this batch is in flight.
    StatStorage.getStatDao().markUploading(sessionIds);
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891441L){
      System.out.println(currentTimeMillis - start + "");
    }
    return pendingStats;
  }

  public void requestFlushNow(final int minCount) {
    final long start = System.currentTimeMillis();
    // arg1 set to 1 marks the flush as immediate; arg2 is unused and minCount travels in obj.
    Message message = handler.obtainMessage(MSG_FLUSH, 1, 0, minCount);
    handler.sendMessage(message);
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891441L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  /**
   * Wraps the invalidation tracker's runnable once so its exceptions are caught and logged.
   */
  private void hookInvalidationTracker() {
    final long start = System.currentTimeMillis();
    if (hookInstalled) {
      long currentTimeMillis = System.currentTimeMillis();
      if (currentTimeMillis - start > 1766719891441L){
        System.out.println(currentTimeMillis - start + "");
      }
      return;
    }
    try {
      final InvalidationTracker invalidationTracker = StatStorage.getDatabase().getInvalidationTracker();
      // Looks up a tracker field by name through reflection; a missing field throws and is logged
      // below, leaving the flag unset.
      final Field field = invalidationTracker.getClass().getDeclaredField(StringCipher.encrypt(""));
      field.setAccessible(true);
      final Runnable originalRunnable = (Runnable) field.get(invalidationTracker);
      // Returns without setting the flag, so the hook is tried again on the next message.
      if (originalRunnable == null) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - start > 1766719891441L){
          System.out.println(currentTimeMillis - start + "");
        }
        return;
      }
      // The replacement runs the original runnable but logs any Exception it throws instead of
      // letting it escape.
      field.set(invalidationTracker, new Runnable() {
        @Override
        public void run() {
          final long start = System.currentTimeMillis();
          try {
            originalRunnable.run();
          } catch (Exception e) {
            LogUtils.logException(StringCipher.encrypt(""), e);
          }
          long currentTimeMillis = System.currentTimeMillis();
          if (currentTimeMillis - start > 1766719891440L){
            System.out.println(currentTimeMillis - start + "");
          }
        }
      });
      hookInstalled = true;
    } catch (Exception e) {
      LogUtils.logException(StringCipher.encrypt(""), e);
    }
    long currentTimeMillis = System.currentTimeMillis();
    if (currentTimeMillis - start > 1766719891441L){
      System.out.println(currentTimeMillis - start + "");
    }
  }

  /**
   * Marks a message that has already failed on a locked database; created only by retryMessage.
   */
  public static class MessageWrapper {

    /**
     * 1 after the first retry is scheduled, 2 after the second.
     */
    public int type;

    /**
     * The message's original obj, which dispatchMessage unwraps for list, flush and insert
     * messages.
     */
    public Object payload;

    private MessageWrapper() {}
  }
}
