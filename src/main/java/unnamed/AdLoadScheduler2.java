package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadScheduler2 implements Updatable, AdEventListener2 {

  /** 加载超时时间（毫秒） */
  public static final int DELAY_MS = 5000;

  private final AdLoadManager4 adState;
  private final String logTag;
  private final AdLoadController adSource;
  private final AtomicBoolean loading;

  private volatile boolean hasResult;
  private volatile boolean timedOut;
  private String slotId;
  private long requestTimeMs;

  private final Runnable timeoutTask = () -> onTimeout();

  public AdLoadScheduler2(AdLoadManager4 adState) {
    this.adState = adState;
    this.logTag = adState.logTag;
    this.adSource = adState.slotConfig;
    this.loading = new AtomicBoolean(false);
    this.timedOut = false;
  }

  /** 重新触发加载 */
  private void reload() {
    long startMs = System.currentTimeMillis();
    adState.biddingEnabled = true;
    Logger3.info(logTag, slotId + StringDecoder.encrypt(""));
    onHide();
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
  }

  /** 加载请求超时处理 */
  private void onTimeout() {
    long startMs = System.currentTimeMillis();
    onError(500, StringDecoder.encrypt(""));
    timedOut = true;
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
  }

  /** 将 Map 序列化为 JSON 字符串（用于测试日志） */
  private String toJson(Map<?, ?> map) {
    long startMs = System.currentTimeMillis();
    if (map == null || !Logger3.isEnabled()) {
      long elapsedMs = System.currentTimeMillis() - startMs;
      if (elapsedMs > 1766719888856L) {
        System.out.println(elapsedMs + "");
      }
      return "";
    }
    String json = JSON.toJSONString(map);
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
    return json;
  }

  /** 标记广告请求为空或已结束 */
  private void markSkipped() {
    long startMs = System.currentTimeMillis();
    adState.requestEmpty = true;
    adState.requestFinished = true;
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888855L) {
      System.out.println(elapsedMs + "");
    }
  }

  /** 检查 hasResult 标志 */
  private boolean hasResultFlag() {
    long startMs = System.currentTimeMillis();
    boolean result = this.hasResult;
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
    return result;
  }

  /** 上报胜出 eCPM */
  private void reportEcpm(double winEcpm, String winAdName, String slotId) {
    long startMs = System.currentTimeMillis();
    new AdLoadController.TimedAdFacade(adSource).reportPrice(winEcpm, winAdName, slotId);
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
        System.out.println(elapsedMs + "");
    }
  }

  @Override
  public void onError(int errorCode, String errorMsg) {
    long startMs = System.currentTimeMillis();
    Logger3.debug(logTag,
        slotId + StringDecoder.encrypt("") + errorCode
            + StringDecoder.encrypt("") + errorMsg);
    adState.loadHandler.removeCallbacks(timeoutTask);

    if (!timedOut && adSource != null && !adSource.isLoading()) {
      long currentTimeMillis = SystemClock.uptimeMillis();

      BookInfo report = new BookInfo();
      report.setLimit(adSource.hashCode());
      report.setSlotId(adState.slotId);
      report.setSourceId(adSource.getPositionId());
      report.setSerial(requestTimeMs);
      report.setExpireTime(currentTimeMillis);
      report.setAdPosId(StringDecoder.encrypt(""));
      report.setRank(errorCode);
      report.setNote(errorMsg);
      report.setFolder(StringDecoder.encrypt(""));
      report.setAdName(adSource.getPositionKey());
      report.setLevel(4);
      EventReporter5.reportLite(report);

      onAttach();
    }
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
  }

  @Override
  public boolean isEnabled() {
    long startMs = System.currentTimeMillis();
    slotId = adState.slotId;
    if (adState.strategy == null) {
      markSkipped();
    }

    Logger3.debug(logTag, slotId + StringDecoder.encrypt(""));
    if (adState.isActive()) {
      Logger3.info(logTag, slotId + StringDecoder.encrypt(""));
      markSkipped();
      onAttach();
      long elapsedMs = System.currentTimeMillis() - startMs;
      if (elapsedMs > 1766719888855L) {
        System.out.println(elapsedMs + "");
      }
      return false;
    }
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888855L) {
      System.out.println(elapsedMs + "");
    }
    return true;
  }

  public void sendBidRequest(Map<String, Double> winEcpmMap, AdEventListener2 listener) {
    long startMs = System.currentTimeMillis();
    if (SdkCore.isTestMode()) {
      Logger3.debug(logTag, slotId + StringDecoder.encrypt("") + this.toJson(winEcpmMap));
    }

    CueStyle cueStyle = CueStyle.newBuilder()
        .setAdUnitId(adState.adUnitId)
        .setPlacementId(adState.placementId)
        .setSlotId(adState.slotId)
        .setPriority(adState.getPriority())
        .setEcpm(adState.slotConfig.getEcpm())
        .setAdType(adState.slotConfig.getAdType())
        .setCount(1)
        .setMetrics(winEcpmMap)
        .setListener(listener)
        .build();
    requestTimeMs = SystemClock.uptimeMillis();

    PositionConfigLoader.getInstance(adState.context).loadPositionConfig(cueStyle);
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
  }

  @Override
  public void onAttach() {
    long startMs = System.currentTimeMillis();
    if (adState.strategy != null && hasResultFlag()) {
      Logger3.debug(logTag,
          slotId + StringDecoder.encrypt(""));
      adState.strategy.requestAd();
    } else {
      if (!hasResultFlag()) {
        Logger3.info(logTag,
            slotId + StringDecoder.encrypt(""));
      } else {
        Logger3.info(logTag, slotId + StringDecoder.encrypt(""));
      }

      adState.hasLoaded = false;
      markSkipped();
      if (adState.available) {
        adState.showLoadedAd();
      } else {
        adState.runSelectionAsync();
      }
    }
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
  }

  @Override
  public Runnable getTask() {
    long startMs = System.currentTimeMillis();
    Runnable task = () -> reload();
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
    return task;
  }

  @Override
  public void onDetach() {
    long startMs = System.currentTimeMillis();
    AdLoader loader = adState.findShowableLoader();
    adState.hasLoaded = loader != null;
    if (!adState.hasLoaded) {
      adState.clearLoaders(true);
    }
    adState.showLoadedAd();
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
  }

  @Override
  public void onShow() {
    long startMs = System.currentTimeMillis();
    if (!adState.finished2) {
      adState.finished2 = true;
      Logger3.debug(logTag, slotId + StringDecoder.encrypt(""));
      onHide();
    }
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
  }

  @Override
  public void onConfigLoaded(PositionConfigBean positionConfig) {
    long startMs = System.currentTimeMillis();
    Logger3.debug(logTag,
        slotId + StringDecoder.encrypt(""));
    adState.loadHandler.removeCallbacks(timeoutTask);
    if (timedOut) {
      Logger3.debug(logTag,
          slotId + StringDecoder.encrypt(""));
      long elapsedMs = System.currentTimeMillis() - startMs;
      if (elapsedMs > 1766719888856L) {
        System.out.println(elapsedMs + "");
      }
      return;
    }

    if (positionConfig == null || positionConfig.getAdConfig() == null
        || positionConfig.getAdConfig().size() == 0) {
      Logger3.debug(logTag,
          slotId + StringDecoder.encrypt(""));
      onError(-500, StringDecoder.encrypt(""));
    } else if (!(adState.strategy instanceof AdPositionBase)) {
      Logger3.debug(logTag,
          slotId + StringDecoder.encrypt(""));
      onError(-500, StringDecoder.encrypt(""));
    } else {
      Logger3.debug(logTag,
          slotId + StringDecoder.encrypt(""));
      hasResult = true;
      long delay = SystemClock.uptimeMillis() - requestTimeMs;
      AdPositionBase request = (AdPositionBase) adState.strategy;
      request.setDelay(delay);
      request.setAdPositionBean(positionConfig);
      onAttach();
    }
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
  }

  @Override
  public void onHide() {
    long startMs = System.currentTimeMillis();
    if (!loading.compareAndSet(false, true)) {
      long elapsedMs = System.currentTimeMillis() - startMs;
      if (elapsedMs > 1766719888856L) {
        System.out.println(elapsedMs + "");
      }
      return;
    }

    Map<String, Double> winEcpmMap = computePrices();
    new AdLoadController.TimedAdFacade(adState.slotConfig).stopLoad();
    adState.loadHandler.postDelayed(timeoutTask, DELAY_MS);
    sendBidRequest(winEcpmMap, this);
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
  }

  /** 计算各广告源竞价最高价，并返回广告名→最高价映射 */
  private Map<String, Double> computePrices() {
    long startMs = System.currentTimeMillis();
    Map<String, Double> priceMap = new HashMap<>();
    AdLoader cursor = adState.headLoader;
    double maxEcpm = 0f;
    String maxAdName = StringDecoder.encrypt("");
    while (cursor != null) {
      if (cursor.isLoaded() || cursor.isAvailable()) {
        String adName = cursor.getSource().getPlacementId();
        double price;
        if (cursor.isBidding() || cursor.mode) {
          price = cursor.getPrice();
        } else {
          price = -1f;
        }
        if (!priceMap.containsKey(adName)) {
          priceMap.put(adName, price);
        } else {
          Double prev = priceMap.get(adName);
          if (prev == null) {
            prev = -1.0;
          }
          if (price > prev) {
            priceMap.put(adName, price);
          }
        }
        if (price > maxEcpm) {
          maxAdName = adName;
          maxEcpm = price;
        }
      }
      cursor = cursor.getNext();
    }
    reportEcpm(maxEcpm, maxAdName, adState.slotId);
    long elapsedMs = System.currentTimeMillis() - startMs;
    if (elapsedMs > 1766719888856L) {
      System.out.println(elapsedMs + "");
    }
    return priceMap;
  }
}
