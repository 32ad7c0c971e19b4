/*
 * Drives ad loading for one slot by reading and writing flags on a shared AdLoadManager4.
 * isEnabled sends the strategy's ad request, or records an empty and finished request when there
 * is no strategy. It then calls onAttach and returns false if the manager is active, and returns
 * true otherwise. getTask wraps loadAd in a Runnable, which sets the bidding flag and records
 * whether a loader is usable before launching retry or selection. onDetach stops the manager
 * before re-running onAttach, and onShow starts a retry guarded by finished2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 根据 {@link AdLoadManager4} 的状态执行广告加载、重试与重新选择的任务。
 */
public class AdLoadTask implements Updatable {

  /**
   * Shared state that every method reads and mutates; the task keeps no flags of its own.
   */
  private final AdLoadManager4 loadState;

  public AdLoadTask(AdLoadManager4 state) {
    this.loadState = state;
  }

  /**
   * 标记竞价开始并输出日志，随后根据 available 状态决定重试或重新选择加载器。
   */
  private void loadAd() {
    long startTime = System.currentTimeMillis();
    loadState.biddingEnabled = true;
    LogUtils.infoFlagged(
        loadState.logTag,
        loadState.logPrefix + StringCipher.encrypt("") + loadState.slotId,
        loadState.enabled);

    if (loadState.available) {
      // 查找可展示的加载器
      AdLoader showableAd = loadState.findShowableLoader();
      // hasLoaded is true only when a showable loader exists, and retry is launched in either
      // case.
      loadState.hasLoaded = (showableAd != null);
      loadState.runRetryAsync();
    } else {
      // When not available, hasLoaded reflects whether any loader is available, and selection runs
      // instead of retry.
      loadState.hasLoaded = loadState.hasAvailableLoader();
      loadState.runSelectionAsync();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719888858L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   * 发起策略请求；没有策略时直接标记请求结束。
   * 管理器处于 active 状态时执行 {@link #onAttach()} 并返回 false，否则返回 true。
   */
  @Override
  public boolean isEnabled() {
    long startTime = System.currentTimeMillis();
    if (loadState.strategy != null) {
      loadState.strategy.requestAd();
    } else {
      // With no strategy no request is sent, so the request is recorded as both empty and already
      // finished.
      loadState.requestEmpty = true;
      loadState.requestFinished = true;
    }

    // An active manager restarts loading immediately and returns false; an inactive one returns
    // true.
    if (loadState.isActive()) {
      onAttach();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1766719888857L) {
        System.out.println(elapsed + "");
      }
      return false;
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719888857L) {
      System.out.println(elapsed + "");
    }
    return true;
  }

  /**
   * 重置加载标记，并根据 available 状态重试或重新选择加载器。
   */
  @Override
  public void onAttach() {
    long startTime = System.currentTimeMillis();
    // Cleared first, so the flag reads false when the retry or selection is launched.
    loadState.hasLoaded = false;
    if (loadState.available) {
      loadState.runRetryAsync();
    } else {
      loadState.runSelectionAsync();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719888858L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   * 返回执行 {@link #loadAd()} 的任务。
   */
  @Override
  public Runnable getTask() {
    long startTime = System.currentTimeMillis();
    // Creating the lambda does no work; loadAd runs only when the returned Runnable is executed.
    Runnable task = () -> {
      loadAd(); // 执行具体逻辑
    };
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719888857L) {
      System.out.println(elapsed + "");
    }
    return task;
  }

  /**
   * 将管理器标记为已停止，然后执行 {@link #onAttach()}。
   */
  @Override
  public void onDetach() {
    long startTime = System.currentTimeMillis();
    // Runs before onAttach, so the manager is already marked stopped when retry or selection is
    // launched.
    loadState.setStopped(true);
    onAttach();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719888858L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   * 仅在尚未处理且加载器未全部就绪时，记录日志并启动重试。
   */
  @Override
  public void onShow() {
    long startTime = System.currentTimeMillis();
    if (!loadState.finished2 && !loadState.allLoadersReady()) {
      // Set before launching the retry so a later onShow skips this block while finished2 stays
      // true.
      loadState.finished2 = true;
      LogUtils.debugAtLevel(
          loadState.logTag, loadState.logPrefix + StringCipher.encrypt(""), 2);
      loadState.runRetryAsync();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719888858L) {
      System.out.println(elapsed + "");
    }
  }

  /**
   * onHide changes no manager state.
   */
  @Override
  public void onHide() {
    long startTime = System.currentTimeMillis();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1766719888858L) {
      System.out.println(elapsed + "");
    }
  }
}
