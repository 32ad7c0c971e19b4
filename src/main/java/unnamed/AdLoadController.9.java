package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 广告加载控制模块
 */
public class AdLoadController {

    public static long TIMEOUT_MILLIS = 5000L;

    private static final int SIZE_16 = 0x10;
    private static final int SIZE_32 = 32;
    private static final int SIZE_64 = 64;
    private static final int SIZE_128 = 128;
    private static final int SIZE_256 = 256;
    private static final int SIZE_1024 = 0x400;
    private static final int SIZE_2048 = 2048;
    private static final int COUNT_1 = 1;
    private static final int COUNT_2 = 2;
    private static final int CODE_EIGHT = 8;
    private static final int CODE_FOUR = 4;

    @Deprecated
    public static final String LEGACY_TAG = StringCipher.encrypt("");

    private Context context;

    private final String adPositionKey;

    private static final AdLock LOCK = new AdLock();

    private String adPositionTypeName;

    private boolean fromCache;

    private AdLoaderQueue adLoaderQueue;

    private long startUptimeMillis;
    private int retryCount;
    private String adPosId;
    public String adPositionId;
    private List<AdListener> adListeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final String positionId;
    private long lastLoadTime;

    // 内部类：广告加载回调
    public static class AdLoadCallback implements AdEventListener2 {
        private final String sourceTag;
        private final AdLoadController owner;

        public AdLoadCallback(AdLoadController owner, String sourceTag) {
            this.sourceTag = sourceTag;
            this.owner = owner;
        }

        @Override
        public void onError(int code, String msg) {
            long t = System.currentTimeMillis();
            AdLoadController controller = this.owner;
            if (controller != null && !controller.isLoading()) {
                if (getCacheStore(this.owner) != null) {
                    getCacheStore(this.owner).onError(code, msg);
                }

                long startNs = this.owner.getPositionState(this.sourceTag).getElapsed();

                if (code == -2) {
                    LogUtils.error(null, StringCipher.encrypt(""));
                    LogUtils.error(null, StringCipher.encrypt("") + getAppKey(this.owner) + StringCipher.encrypt("") + code + " " + msg + StringCipher.encrypt(""));
                    LogUtils.error(null, StringCipher.encrypt(""));
                    LogUtils.error(null, StringCipher.encrypt(""));
                    LogUtils.error(null, StringCipher.encrypt(""));
                    LogUtils.error(null, StringCipher.encrypt(""));
                } else {
                    LogUtils.error(null, getAppKey(this.owner) + StringCipher.encrypt("") + code + " " + msg);
                }

                long elapsedMs = SystemClock.uptimeMillis() - startNs;
                LogUtils.info(null, StringCipher.encrypt("") + getAppKey(this.owner) + StringCipher.encrypt("") + elapsedMs);

                BookInfo info = new BookInfo();
                info.setLimit(this.owner.hashCode());
                info.setSourceTag(this.sourceTag);
                info.setAppKey(getAppKey(this.owner));
                info.setSerial(startNs);

                if (this.owner.isCompleted()) {
                    info.setExpireTime(getStartTime(this.owner));
                } else {
                    info.setExpireTime(SystemClock.uptimeMillis());
                }

                if (this.owner.isFailed()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else if (this.owner.isCompleted()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else if (this.owner.isExpired()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else if (this.owner.isPaused()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else if (this.owner.isStopped()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else if (this.owner.isWaiting()) {
                    info.setAdPosId(StringCipher.encrypt(""));
                } else {
                    info.setAdPosId(StringCipher.encrypt(""));
                }

                info.setRank(code);
                info.setNote(msg);
                info.setStateBinary(this.owner.getStateBinary());

                if (getLoadSession(this.owner) != null) {
                    info.setJsonConfig(getLoadSession(this.owner).getExtras());
                }

                EventReporter5.reportLite(info);
                StatEventReporter.getInstance(getContext(this.owner)).reportEvent(3, getAppKey(this.owner), "", "", msg);
                ThreadPoster.runOnMainThread(() -> notifyFailureWithMessage(msg));
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1766719888954L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888954L) {
                System.out.println(elapsed + "");
            }
        }

        private void scheduleRetry() {
            long t = System.currentTimeMillis();
            if (getBidConfig(this.owner) == null) {
                LogUtils.error(getName(this.owner), StringCipher.encrypt("") + getAdSlotId(this.owner) + StringCipher.encrypt("") + getAppKey(this.owner) + StringCipher.encrypt(""));
                ThreadPoster.runOnMainThread(() -> notifyFailure());
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1766719888954L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            clearSceneState(this.owner, this.sourceTag);
            LogUtils.debug(getName(this.owner), StringCipher.encrypt("") + getAppKey(this.owner));
            setRunning(this.owner, false);
            getBidConfig(this.owner).requestAd();
            int chain = this.owner.getChainLength();
            getMainHandler(this.owner).removeCallbacksAndMessages(null);
            Handler handler = getMainHandler(this.owner);
            AdLoadController controller = this.owner;
            handler.postDelayed(() -> {
                long t1 = System.currentTimeMillis();
                performCleanup(controller);
                long elapsed1 = System.currentTimeMillis() - t1;
                if (elapsed1 > 1766719888954L) {
                    System.out.println(elapsed1 + "");
                }
            }, getBidConfig(this.owner).getStartTime() * chain);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888954L) {
                System.out.println(elapsed + "");
            }
        }

        private void notifyFailure() {
            long t = System.currentTimeMillis();
            if (this.owner.isFailed()) {
                LogUtils.info(getName(this.owner), StringCipher.encrypt(""));
                this.owner.loadAd(this.sourceTag);
            }
            if (getAdCallback(this.owner) != null) {
                getAdCallback(this.owner).onAdFailed(StringCipher.encrypt("") + getAdSlotId(this.owner) + StringCipher.encrypt("") + getAppKey(this.owner) + StringCipher.encrypt(""));
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888954L) {
                System.out.println(elapsed + "");
            }
        }

        private void notifyBeanFailure(PositionConfigBean bean) {
            long t = System.currentTimeMillis();
            this.owner.appendLog(bean.getAdPosName());
            if (getAdCallback(this.owner) != null) {
                getAdCallback(this.owner).onAdFailed(bean.getAdPosName() + StringCipher.encrypt(""));
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888954L) {
                System.out.println(elapsed + "");
            }
        }

        private void notifyFailureWithMessage(String msg) {
            long t = System.currentTimeMillis();
            this.owner.appendLog(msg);
            if (getAdCallback(this.owner) != null) {
                getAdCallback(this.owner).onAdFailed(msg);
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888954L) {
                System.out.println(elapsed + "");
            }
        }
    }

    // 内部类：加载控制入口
    public static final class TimedAdFacade {
        private final AdLoadController controller;

        public TimedAdFacade(AdLoadController controller) {
            this.controller = controller;
        }

        public static Map<String, String> getExtras() {
            long t = System.currentTimeMillis();
            Map<String, String> r = getCacheHelper().getSnapshot();
            // 耗时统计，阈值极大，实际不会输出
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
            return r;
        }

        public static boolean isLoaded() {
            long t = System.currentTimeMillis();
            boolean r = getCacheHelper().tryLock();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
            return r;
        }

        public static void applyConfig(JSONObject config) {
            long t = System.currentTimeMillis();
            getCacheHelper().applyConfig(config);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
        }

        public void startLoad() {
            long t = System.currentTimeMillis();
            getDispatcher(this.controller).markReady();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
        }

        public void stopLoad() {
            long t = System.currentTimeMillis();
            getDispatcher(this.controller).markFailed();
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
        }

        public boolean isReady() {
            long t = System.currentTimeMillis();
            boolean r = isRunning(this.controller);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
            return r;
        }

        public void setAdListener(PlatformPricing.PlatformInfo config) {
            long t = System.currentTimeMillis();
            getDispatcher(this.controller).applySource(config);
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
        }

        public void reportPrice(double price, String label, String positionId) {
            long t = System.currentTimeMillis();
            BookInfo meta = this.controller.getPositionState(positionId).getSettings();
            if (meta != null) {
                meta.setWeight(price);
                meta.setScoreValue(price);
                meta.setLabel2(label);
                meta.setModelName(label);
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1766719888953L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
