package unnamed;

import android.text.TextUtils;

import com.liulishuo.filedownloader.download.DownloadLaunchRunnable;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public class DownloadTaskManager implements DownloadCallback {

  private final ModelList store;
  private final TaskPool executor;

  public DownloadTaskManager() {
    DownloadManager2 manager = DownloadManager2.getInstance();
    store = manager.getModelList();
    executor = new TaskPool(manager.getPoolSize());
  }

  @Override
  public boolean checkModel(final FileDownloadModel model) {
    if (model == null) {
      return false;
    }

    final boolean running = executor.containsId(model.〇o〇0O〇0Obxxtc());

    if (StateTransitions.isNegative(model.O〇80Oo0Obxxtc())) {
      return running;
    } else if (running) {
      return true;
    }

    DebugLog.logInvalidModel(this, StringCipher.encrypt(""), model.〇o〇0O〇0Obxxtc(), model.O〇80Oo0Obxxtc());

    return false;
  }


  public boolean pause(final int downloadId) {
    if (DebugLog.ENABLED) {
      DebugLog.debug(this, StringCipher.encrypt(""), downloadId);
    }

    final FileDownloadModel model = store.getModel(downloadId);
    if (model == null) {
      return false;
    }

    model.O8bxxtc((byte) -2);

    executor.cancel(downloadId);

    return true;
  }

  public byte getStatus(int id) {
    final FileDownloadModel model = store.getModel(id);
    return model == null ? 0 : model.O〇80Oo0Obxxtc();
  }

  public synchronized void start(final String url, final String path, boolean isDirectory,
                                 int callbackProgressTimes, int minIntervalUpdateSpeed,
                                 int autoRetryTimes, boolean forceReDownload,
                                 FileDownloadHeader header,
                                 boolean isWifiRequired) {
    if (DebugLog.ENABLED) {
      DebugLog.debug(this, StringCipher.encrypt(""), url, path, isDirectory);
    }

    DownloadInitializer.init();

    int id = Digests2.computeId(url, path, isDirectory);

    List<TimeSlice> outdatedSlices = null;

    FileDownloadModel model = store.getModel(id);

    if (!isDirectory && model == null) {
      // fall back to a model stored under the id derived from Digests2.hashValue(path)
      final int newId = Digests2.computeId(url, Digests2.hashValue(path), true);
      model = store.getModel(newId);

      if (model != null && path.equals(model.o0o8〇bxxtc())) {
        if (DebugLog.ENABLED) {
          DebugLog.debug(this, StringCipher.encrypt(""), id, newId);
        }

        outdatedSlices = store.getSlices(newId);
      }
    }

    if (DownloadHelper.reportModelConflict(id, model, this, true)) {
      if (DebugLog.ENABLED) {
        DebugLog.debug(this, StringCipher.encrypt(""), id);
      }
      return;
    }

    String targetPath = model != null ? model.o0o8〇bxxtc() :
        Digests2.buildPath(path, isDirectory, null);

    if (DownloadHelper.reportExistingFile(id, targetPath, forceReDownload, true)) {
      if (DebugLog.ENABLED) {
        DebugLog.debug(this, StringCipher.encrypt(""), id);
      }
      return;
    }

    long totalByte = 0;
    String tempFilePath;

    if (model != null) {
      totalByte = model.OO〇8bxxtc();
      tempFilePath = model.O〇o8ooOo〇bxxtc();
    } else {
      tempFilePath = Digests2.readLength(targetPath);
    }

    if (DownloadHelper.reportPathConflict(id, totalByte, tempFilePath, targetPath, this)) {
      if (DebugLog.ENABLED) {
        DebugLog.debug(this, StringCipher.encrypt(""), id, targetPath);
      }
      if (model != null) {
        store.remove(id);
        store.removeSlices(id);
      }
      return;
    }

    boolean reuse = false;

    // statuses under which the stored model is reused
    if (model != null
        && (model.O〇80Oo0Obxxtc() == -2
        || model.O〇80Oo0Obxxtc() == -1
        || model.O〇80Oo0Obxxtc() == 1
        || model.O〇80Oo0Obxxtc() == 6
        || model.O〇80Oo0Obxxtc() == 2)) {
      reuse = true;
    }

    if (reuse) {
      if (model.〇o〇0O〇0Obxxtc() != id) {
        store.remove(model.〇o〇0O〇0Obxxtc());
        store.removeSlices(model.〇o〇0O〇0Obxxtc());
        model.〇o8OOoO0bxxtc(id);
        model.〇80obxxtc(path, isDirectory);

        if (outdatedSlices != null) {
          for (TimeSlice outdatedSlice : outdatedSlices) {
            outdatedSlice.〇〇bxxtc(id);
            store.addSlice(outdatedSlice);
          }
        }

        store.save(model);
      } else if (!TextUtils.equals(url, model.〇8〇0bxxtc())) {
        model.O〇oObxxtc(url);
        store.save(model);
      }
    } else {
      if (model == null) {
        model = new FileDownloadModel();
      }

      model.O〇oObxxtc(url);
      model.〇80obxxtc(path, isDirectory);
      model.〇o8OOoO0bxxtc(id);
      model.O〇bxxtc(0);
      model.〇8〇〇00bxxtc(0);
      model.O8bxxtc((byte) 1);
      model.O〇0O8Oobxxtc(1);

      store.save(model);
    }

    final DownloadLaunchRunnable launchRunnable;
    launchRunnable = new DownloadLaunchRunnable.u3007Ooobxxtc()
        .〇Obxxtc(model)
        .〇o0〇o0bxxtc(header)
        .〇o〇0O〇0Obxxtc(this)
        .Oo0bxxtc(minIntervalUpdateSpeed)
        .〇Ooobxxtc(callbackProgressTimes)
        .〇O8bxxtc(forceReDownload)
        .〇〇bxxtc(isWifiRequired)
        .〇oObxxtc(autoRetryTimes)
        .O8〇oO8〇88bxxtc();
    executor.execute(launchRunnable);
  }

  public synchronized boolean isTaskRunning(int id) {
    return executor.isRunning(id);
  }

  public void pauseAll() {
    final List<Integer> downloadIdList = executor.getAllIds();

    if (DebugLog.ENABLED) {
      DebugLog.debug(this, StringCipher.encrypt(""), downloadIdList.size());
    }

    for (Integer i : downloadIdList) {
      pause(i);
    }
  }

  public boolean isIdle() {
    return executor.size() <= 0;
  }


  public void clear() {
    store.clear();
  }

  public long getSoFarBytes(int id) {
    final FileDownloadModel model = store.getModel(id);
    return model == null ? 0 : model.O〇〇〇obxxtc();
  }

  @Override
  public int findIndex(String url, int id) {
    return executor.findIndex(url, id);
  }

  public boolean remove(int id) {
    if (id == 0) {
      DebugLog.warn(this, StringCipher.encrypt(""), id);
      return false;
    }

    if (isCompletedById(id)) {
      DebugLog.warn(this, StringCipher.encrypt(""), id);

      return false;
    }

    store.remove(id);
    store.removeSlices(id);
    return true;
  }

  public long getTotalBytes(int id) {

    final FileDownloadModel model = store.getModel(id);
    if (model == null) {
      return 0;
    }

    if (model.〇o0〇o0bxxtc() <= 1) {
      return model.OO〇8bxxtc();
    }

    final List<TimeSlice> slices = store.getSlices(id);
    if (slices != null && slices.size() == model.〇o0〇o0bxxtc()) {
      return TimeSlice.totalElapsed(slices);
    }

    return 0;

  }

  public boolean isCompletedById(int id) {
    return checkModel(store.getModel(id));
  }

  public boolean isCompletedByPath(String url, String path) {
    final int generatedId = Digests2.computeIdByPath(url, path);

    return isCompletedById(generatedId);
  }

}
