package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask {

    private static final int CODE_TWO = 2;
    private static final int REPORT_MOD = 32;
    private static final int SIGN_CODE = 1;
    private static final int FLAG_FOUR = 4;
    private static final int FLAG_EIGHT = 8;
    private static final int FLAG_SIXTEEN = 16;
    private static final int FLAG_SIXTY_FOUR = 64;
    private static final int FLAG_ONE_TWENTY_EIGHT = 128;
    private static final int NUM_256 = 256;
    private static final int NUM_512 = 512;
    private static final int NUM_2048 = 2048;

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.encrypt("");
    public String adPositionId;
    private Context context;
    private final String positionId;
    public volatile boolean adLoadDisabled;
    public static long TIMEOUT_MILLIS = 5000L;
    private static final AdLock LOCK = new AdLock();
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private AdLoaderQueue listener;
    private List<AdListener> adListeners = new CopyOnWriteArrayList<>();
    private int retryCount;
    private long startUptimeMillis;
    private long lastRequestTime;
    private long lastLoadTime;


    public static class AdLoadCallback implements AdEventListener2 {
        private final String sourceTag;
        private final AdLoadTask owner;

        AdLoadCallback(String sourceTag, AdLoadTask owner) {
            this.sourceTag = sourceTag;
            this.owner = owner;
        }

        @Override
        public void onConfigLoaded(PositionConfigBean bean) {
            long ts = System.currentTimeMillis();
            if (owner == null || owner.isLoading()) {
                long ms = System.currentTimeMillis() - ts;
                if (ms > 1766719888953L) {
                    System.out.println(ms + "");
                }
                return;
            }
            if (AdLoadTask.getCacheStore(owner) != null) {
                AdLoadTask.getCacheStore(owner).onConfigLoaded(bean);
            }
            AdLoadTask.setRequestId(owner, bean.getVAdPosId());
            AdLoadTask.setAdPositionType(owner, bean.getAdPositionType());
            AdLoadTask.setAdPositionTypeName(owner, bean.getAdPositionTypeName());

            AdLoadTask.getDispatcher(owner).onConfigLoaded(bean, sourceTag);

            if (!owner.hasHighEcpmItem() && !owner.hasFlag1024()) {
                owner.adPositionId = owner.getPositionId();
            } else {
                owner.adPositionId = String.valueOf(bean.getAdPositionType());
            }

            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                Logger3.info(AdReportHelper.logTag, owner.getAdId() + StringDecoder.encrypt(""));
                AdSdkHolder.getInstance().markInitialized();
            }

            if (owner.isInitialized()) {
                if (!TextUtils.isEmpty(AdLoadTask.getRequestId(owner))) {
                    if (AdCache2.getInstance().addRequest(AdLoadTask.getRequestId(owner), owner)) {
                        Logger3.verbose(AdLoadTask.getName(owner),
                                StringDecoder.encrypt("") + AdLoadTask.getAppKey(owner) +
                                        StringDecoder.encrypt("") + AdLoadTask.getRequestId(owner) +
                                        StringDecoder.encrypt(""));
                        long ms = System.currentTimeMillis() - ts;
                        if (ms > 1766719888954L) {
                            System.out.println(ms + "");
                        }
                        return;
                    }
                    Logger3.verbose(AdLoadTask.getName(owner),
                            StringDecoder.encrypt("") + AdLoadTask.getAppKey(owner) +
                                    StringDecoder.encrypt("") + AdLoadTask.getRequestId(owner) +
                                    StringDecoder.encrypt(""));
                }
                AdLoader createdLoader = AdLoadTask.createLoader(owner, bean, false);
                if (createdLoader != null) {
                    AdLoadTask.handleLoadResult(owner, bean, createdLoader, sourceTag);
                    long ms = System.currentTimeMillis() - ts;
                    if (ms > 1766719888954L) {
                        System.out.println(ms + "");
                    }
                    return;
                }
            }

            if (owner.isCached2() && AdLoadTask.getCurrentLoader(owner) != null) {
                AdLoadTask.bindLoader(owner, bean, AdLoadTask.getCurrentLoader(owner));
                Logger3.verbose(AdLoadTask.getName(owner), AdLoadTask.getAppKey(owner) + " " +
                        AdLoadTask.getRequestId(owner) + StringDecoder.encrypt(""));
                long ms = System.currentTimeMillis() - ts;
                if (ms > 1766719888954L) {
                    System.out.println(ms + "");
                }
                return;
            }

            if (owner.isReadyToShow() && AdLoadTask.createLoader(owner, bean, true) != null) {
                Logger3.debug(AdLoadTask.getName(owner), AdLoadTask.getAppKey(owner) + " " +
                        AdLoadTask.getRequestId(owner) + StringDecoder.encrypt(""));
                AdLoadTask.getDispatcher(owner).onCacheHit(bean);
                if (AdLoadTask.getAdCallback(owner) != null) {
                    AdLoadTask.getAdCallback(owner).onAdLoaded();
                }
                long ms = System.currentTimeMillis() - ts;
                if (ms > 1766719888954L) {
                    System.out.println(ms + "");
                }
                return;
            }

            AdLoadTask.getDispatcher(owner).onLoadStart(bean);
            int adPositionType = bean.getAdPositionType();
            int timeoutMillis = AdSdkHolder.getInstance().getSourceConfig(adPositionType).loadTimeout;
            AdPositionState positionState = owner.getPositionState(sourceTag);
            long storedElapsed = positionState.getElapsed();
            // Empty config that still carries a strategy id: report it and stop here.
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                BookInfo requestInfo = BookInfo.fromPositionConfig(bean);
                requestInfo.setLimit(owner.hashCode());
                AdReportHelper.applyPositionConfig(requestInfo, bean);
                requestInfo.setAdPosId(sourceTag);
                requestInfo.setSettings(AdLoadTask.getAppKey(owner));
                requestInfo.setSerial(SystemClock.uptimeMillis());
                if (owner.isFailed()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else if (owner.hasHighEcpmItem()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else if (owner.hasFlag1024()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else if (owner.isWaitingForAd()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else if (owner.isRefreshing()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else if (owner.isLoadFlagSet()) {
                    requestInfo.setStatusCode(StringDecoder.encrypt(""));
                } else {
                    requestInfo.setStatusCode(bean.isConfigFromCache() ? StringDecoder.encrypt("") : StringDecoder.encrypt(""));
                }
                requestInfo.setReady2(bean.isConfigFromCache());
                if (owner.hasHighEcpmItem()) {
                    requestInfo.setExpireTime(AdLoadTask.getStartTime(owner));
                } else {
                    requestInfo.setExpireTime(SystemClock.uptimeMillis());
                }
                requestInfo.setRank(0);
                requestInfo.setInterval(timeoutMillis);
                requestInfo.setStateBinary(owner.getStateBinary());
                if (AdLoadTask.getLoadSession(owner) != null) {
                    requestInfo.setJsonConfig(AdLoadTask.getLoadSession(owner).getLabel());
                }
                AdReportHelper.reportLite(requestInfo);
                Logger3.verbose(AdLoadTask.getName(owner), AdLoadTask.getAppKey(owner) + " " +
                        AdLoadTask.getRequestId(owner) + StringDecoder.encrypt(""));
                TaskRunner.runOnMainThread(() -> notifyBeanFailure(bean));
                long ms = System.currentTimeMillis() - ts;
                if (ms > 1766719888954L) {
                    System.out.println(ms + "");
                }
                return;
            }

            long nowElapsed = SystemClock.uptimeMillis();
            positionState.setTimestamp(nowElapsed);
            BookInfo requestInfo = BookInfo.fromPositionConfig(bean);
            requestInfo.setAdPosId(sourceTag);
            requestInfo.setSettings(AdLoadTask.getAppKey(owner));
            requestInfo.setFillAdTargetNum(bean.getFillAdTargetNum());
            requestInfo.setSerial(nowElapsed);
            if (owner.isFailed()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.hasHighEcpmItem()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.hasFlag1024()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isWaitingForAd()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isRefreshing()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isLoadFlagSet()) {
                requestInfo.setStatusCode(StringDecoder.encrypt(""));
            } else {
                requestInfo.setStatusCode(bean.isConfigFromCache() ? StringDecoder.encrypt("") : StringDecoder.encrypt(""));
            }
            long interval = timeoutMillis;
            requestInfo.setInterval(interval);
            requestInfo.setReady2(bean.isConfigFromCache());
            requestInfo.setHidden(bean.isUsePresetCache());
            requestInfo.setUseLocalReason(bean.getUseLocalStgReason());
            requestInfo.setStateBinary(owner.getStateBinary());
            if (AdLoadTask.getLoadSession(owner) != null) {
                requestInfo.setJsonConfig(AdLoadTask.getLoadSession(owner).getLabel());
            }
            requestInfo.setRating(owner.getEcpm());
            AdReportHelper.applyPositionConfig(requestInfo, bean);
            positionState.setSettings(requestInfo);

            BookInfo loadInfo = BookInfo.fromPositionConfig(bean);
            AdReportHelper.applyPositionConfig(loadInfo, bean);
            loadInfo.setAdPosId(sourceTag);
            loadInfo.setLimit(owner.hashCode());
            loadInfo.setSettings(AdLoadTask.getAppKey(owner));
            loadInfo.setSerial(storedElapsed);
            if (owner.isFailed()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.hasHighEcpmItem()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.hasFlag1024()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isWaitingForAd()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isRefreshing()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else if (owner.isLoadFlagSet()) {
                loadInfo.setStatusCode(StringDecoder.encrypt(""));
            } else {
                loadInfo.setStatusCode(bean.isConfigFromCache() ? StringDecoder.encrypt("") : StringDecoder.encrypt(""));
            }
            loadInfo.setReady2(bean.isConfigFromCache());
            loadInfo.setUseLocalReason(bean.getUseLocalStgReason());
            if (owner.hasHighEcpmItem()) {
                loadInfo.setExpireTime(AdLoadTask.getStartTime(owner));
            } else {
                loadInfo.setExpireTime(SystemClock.uptimeMillis());
            }
            loadInfo.setRank(0);
            loadInfo.setInterval(interval);
            loadInfo.setStateBinary(owner.getStateBinary());
            if (AdLoadTask.getLoadSession(owner) != null) {
                loadInfo.setJsonConfig(AdLoadTask.getLoadSession(owner).getLabel());
            }
            AdReportHelper.reportLite(loadInfo);
            owner.appendLog(StringDecoder.encrypt("") + AdLoadTask.getAdSlotId(owner));
            owner.appendLog(StringDecoder.encrypt("") + AdLoadTask.getAppKey(owner));
            owner.appendLog(StringDecoder.encrypt("") + bean.getCpAdPosId());
            owner.appendLog(StringDecoder.encrypt("") + bean.getVAdPosId());
            owner.appendLog(StringDecoder.encrypt("") + bean.getAdPosName());
            owner.appendLog(StringDecoder.encrypt("") + bean.getStgId());
            Logger3.debug(AdLoadTask.getName(owner), StringDecoder.encrypt("") +
                    AdLoadTask.getAdSlotId(owner) + StringDecoder.encrypt("") +
                    AdLoadTask.getAppKey(owner) + StringDecoder.encrypt("") +
                    bean.getVAdPosId());
            AdLoadTask.runLoadTask(owner, sourceTag, bean, () -> scheduleRetry());
            long ms = System.currentTimeMillis() - ts;
            if (ms > 1766719888954L) {
                System.out.println(ms + "");
            }

        }

    }




}
