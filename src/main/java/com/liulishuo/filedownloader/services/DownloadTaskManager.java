/*
 * Coordinates download tasks between the persistent FileDownloadDatabase and a
 * FileDownloadThreadPool, both obtained or built from CustomComponentHolder in the constructor.
 * start works out a task id from url and path, runs three FileDownloadHelper checks that can end
 * the call early, then reuses or resets the stored model, saves it and submits a
 * DownloadLaunchRunnable to the pool. The manager passes itself as the IThreadPoolMonitor, so
 * those checks and the runnable can call back into isDownloading and
 * findRunningTaskIdBySameTempPath. Status and progress queries read the database, while pause,
 * pauseAll and isIdle act on what the pool is running.
 */
package com.liulishuo.filedownloader.services;

import android.text.TextUtils;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.PauseAllMarker;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.List;
import unnamed.StateTransitions;
import unnamed.StringCipher;

public class DownloadTaskManager implements IThreadPoolMonitor {

  private final FileDownloadDatabase store;
  private final FileDownloadThreadPool executor;

  public DownloadTaskManager() {
    CustomComponentHolder manager = CustomComponentHolder.getImpl();
    store = manager.getDatabaseInstance();
    // Pool size starts at the configured max network thread count; setMaxNetworkThreadCount can
    // change it later.
    executor = new FileDownloadThreadPool(manager.getMaxNetworkThreadCount());
  }

  @Override
  public boolean isDownloading(final FileDownloadModel model) {
    if (model == null) {
      return false;
    }

    // In every branch below the result equals running; the status only decides whether a task with
    // a non-negative status that the pool does not hold is logged before false is returned.
    final boolean running = executor.isInThreadPool(model.getId());

    if (StateTransitions.isNegative(model.getStatus())) {
      return running;
    } else if (running) {
      return true;
    }

    FileDownloadLog.e(this, StringCipher.encrypt(""), model.getId(), model.getStatus());

    return false;
  }


  public boolean pause(final int downloadId) {
    if (FileDownloadLog.NEED_LOG) {
      FileDownloadLog.d(this, StringCipher.encrypt(""), downloadId);
    }

    // A missing record returns false without cancelling anything in the pool, even if the pool
    // holds that id.
    final FileDownloadModel model = store.find(downloadId);
    if (model == null) {
      return false;
    }

    // The status is set on the model read from the store, and no update call follows here.
    model.setStatus((byte) -2);

    executor.cancel(downloadId);

    return true;
  }

  public byte getStatus(int id) {
    final FileDownloadModel model = store.find(id);
    return model == null ? 0 : model.getStatus();
  }

  /**
   * Synchronized with setMaxNetworkThreadCount, so one start's lookups, record changes and
   * submission cannot interleave with another's.
   */
  public synchronized void start(final String url, final String path, boolean isDirectory,
                                 int callbackProgressTimes, int minIntervalUpdateSpeed,
                                 int autoRetryTimes, boolean forceReDownload,
                                 FileDownloadHeader header,
                                 boolean isWifiRequired) {
    if (FileDownloadLog.NEED_LOG) {
      FileDownloadLog.d(this, StringCipher.encrypt(""), url, path, isDirectory);
    }

    // The pause-all marker is cleared first, even for calls that return early below.
    PauseAllMarker.clearMarker();

    int id = FileDownloadUtils.generateId(url, path, isDirectory);

    List<ConnectionModel> outdatedSlices = null;

    FileDownloadModel model = store.find(id);

    // When the file-path id has no record, the id built from the parent directory with isDirectory
    // true is tried. model keeps that lookup's result, but connection slices are taken only when
    // its stored target path equals path exactly.
    if (!isDirectory && model == null) {
      // fall back to a model stored under the id derived from FileDownloadUtils.getParent(path)
      final int newId = FileDownloadUtils.generateId(url, FileDownloadUtils.getParent(path), true);
      model = store.find(newId);

      if (model != null && path.equals(model.getTargetFilePath())) {
        if (FileDownloadLog.NEED_LOG) {
          FileDownloadLog.d(this, StringCipher.encrypt(""), id, newId);
        }

        outdatedSlices = store.findConnectionModel(newId);
      }
    }

    // Returns without submitting when the helper treats the id as already downloading; this
    // manager is passed so the helper can query it.
    if (FileDownloadHelper.inspectAndInflowDownloading(id, model, this, true)) {
      if (FileDownloadLog.NEED_LOG) {
        FileDownloadLog.d(this, StringCipher.encrypt(""), id);
      }
      return;
    }

    // An existing record's target path wins over one computed from path and isDirectory.
    String targetPath = model != null ? model.getTargetFilePath() :
        FileDownloadUtils.getTargetFilePath(path, isDirectory, null);

    if (FileDownloadHelper.inspectAndInflowDownloaded(id, targetPath, forceReDownload, true)) {
      if (FileDownloadLog.NEED_LOG) {
        FileDownloadLog.d(this, StringCipher.encrypt(""), id);
      }
      return;
    }

    long totalByte = 0;
    String tempFilePath;

    // A stored model supplies its soFar and temp path to the conflict check; a new task is checked
    // with 0 bytes and the temp path derived from targetPath.
    if (model != null) {
      totalByte = model.getSoFar();
      tempFilePath = model.getTempFilePath();
    } else {
      tempFilePath = FileDownloadUtils.getTempPath(targetPath);
    }

    if (FileDownloadHelper.inspectAndInflowConflictPath(id, totalByte, tempFilePath, targetPath, this)) {
      if (FileDownloadLog.NEED_LOG) {
        FileDownloadLog.d(this, StringCipher.encrypt(""), id, targetPath);
      }
      // On a path conflict, any stored record and its connection rows are deleted, so a later
      // start for this id begins without them.
      if (model != null) {
        store.remove(id);
        store.removeConnections(id);
      }
      return;
    }

    // reuse stays false when there is no model or its status is not one of the five listed codes,
    // which sends the task through the reset branch below.
    boolean reuse = false;

    // statuses under which the stored model is reused
    if (model != null
        && (model.getStatus() == -2
        || model.getStatus() == -1
        || model.getStatus() == 1
        || model.getStatus() == 6
        || model.getStatus() == 2)) {
      reuse = true;
    }

    if (reuse) {
      // Ids differ only when the model came from the parent-directory fallback. The old record and
      // its connections are deleted, the model is re-keyed to id with the file path, and the saved
      // slices are reinserted under id so their progress carries over.
      if (model.getId() != id) {
        store.remove(model.getId());
        store.removeConnections(model.getId());
        model.setId(id);
        model.setPath(path, isDirectory);

        if (outdatedSlices != null) {
          for (ConnectionModel outdatedSlice : outdatedSlices) {
            outdatedSlice.setId(id);
            store.insertConnectionModel(outdatedSlice);
          }
        }

        store.update(model);
      } else if (!TextUtils.equals(url, model.getUrl())) {
        model.setUrl(url);
        store.update(model);
      }
    } else {
      // A non-reused record, or a new one, is reset to zero progress, status 1 and a single
      // connection before it is saved, so the download starts over.
      if (model == null) {
        model = new FileDownloadModel();
      }

      model.setUrl(url);
      model.setPath(path, isDirectory);
      model.setId(id);
      model.setSoFar(0);
      model.setTotal(0);
      model.setStatus((byte) 1);
      model.setConnectionCount(1);

      store.update(model);
    }

    final DownloadLaunchRunnable launchRunnable;
    launchRunnable = new DownloadLaunchRunnable.Builder()
        .setModel(model)
        .setHeader(header)
        .setThreadPoolMonitor(this)
        .setMinIntervalMillis(minIntervalUpdateSpeed)
        .setCallbackProgressMaxCount(callbackProgressTimes)
        .setForceReDownload(forceReDownload)
        .setWifiRequired(isWifiRequired)
        .setMaxRetryTimes(autoRetryTimes)
        .build();
    executor.execute(launchRunnable);
  }

  public synchronized boolean setMaxNetworkThreadCount(int count) {
    return executor.setMaxNetworkThreadCount(count);
  }

  public void pauseAll() {
    // The pool's running ids are captured first and then paused one by one; an id with no stored
    // record is left running, because pause returns before cancelling.
    final List<Integer> downloadIdList = executor.getAllExactRunningDownloadIds();

    if (FileDownloadLog.NEED_LOG) {
      FileDownloadLog.d(this, StringCipher.encrypt(""), downloadIdList.size());
    }

    for (Integer i : downloadIdList) {
      pause(i);
    }
  }

  public boolean isIdle() {
    return executor.exactSize() <= 0;
  }


  public void clear() {
    // Only the database is cleared; tasks already in the pool keep running.
    store.clear();
  }

  public long getTotal(int id) {
    final FileDownloadModel model = store.find(id);
    return model == null ? 0 : model.getTotal();
  }

  @Override
  public int findRunningTaskIdBySameTempPath(String url, int id) {
    return executor.findRunningTaskIdBySameTempPath(url, id);
  }

  public boolean remove(int id) {
    // Id 0 is refused with a warning.
    if (id == 0) {
      FileDownloadLog.w(this, StringCipher.encrypt(""), id);
      return false;
    }

    // isCompletedById returns isDownloading for the stored model, so removal is refused while the
    // pool runs this id; otherwise the record and its connection rows are deleted.
    if (isCompletedById(id)) {
      FileDownloadLog.w(this, StringCipher.encrypt(""), id);

      return false;
    }

    store.remove(id);
    store.removeConnections(id);
    return true;
  }

  public long getSoFar(int id) {

    final FileDownloadModel model = store.find(id);
    if (model == null) {
      return 0;
    }

    // With a connection count of 1 or less, the model's own soFar is the progress.
    if (model.getConnectionCount() <= 1) {
      return model.getSoFar();
    }

    final List<ConnectionModel> slices = store.findConnectionModel(id);
    // Multi-connection progress is taken from the stored slices only when their count equals the
    // model's connection count; for example, a count of 3 with only 2 slices stored yields 0.
    if (slices != null && slices.size() == model.getConnectionCount()) {
      return ConnectionModel.getTotalOffset(slices);
    }

    return 0;

  }

  public boolean isCompletedById(int id) {
    return isDownloading(store.find(id));
  }

  public boolean isCompletedByPath(String url, String path) {
    // Uses the two-argument generateId overload, which takes no isDirectory flag.
    final int generatedId = FileDownloadUtils.generateId(url, path);

    return isCompletedById(generatedId);
  }

}
