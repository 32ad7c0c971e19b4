package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController {

    private AdLoaderQueue listener;
    private final Handler mainHandler;
    private final String positionId;
    public String adPositionId;
    private BottomAdPoolItemHolder adListener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private TaskRecord biddingConfig;
    private final AdPositionLoader2 dispatcher;
    private boolean cachedFlag;
    private AdLoader adLoader;

    private int stateFlags = 0;

    // 缓存的 AdLoader
    private AdLoader cachedLoader = null;

    public synchronized void loadAd(String adPosId) {
    long __enter = System.currentTimeMillis();
        Job job = this.getPositionState(adPosId);
        boolean flag = job.isRunning();
        int slotType = job.getCount();
        int height = job.getPriority();
        int index = job.getLevel();
        String slotName = job.getLabel();
        BookInfo nowSettings = job.getSettings();
        int chapterId = nowSettings.getStatusCode();
        boolean keepShow = nowSettings.isEnabled();
        String chapterName = nowSettings.getGroupName();
        nowSettings.setNotes(dispatcher.getLoadKey());
        boolean hasLoadSuccess;

        if (!flag) {
            // 1. 尝试获取当前 Loader
            AdLoader loader = this.getCurrentLoader();
            long startLoadTime = nowSettings.getDeadline();
            long now = SystemClock.uptimeMillis();

            // 2. 尝试使用缓存
            if (cachedLoader != null && cachedLoader.getAdPosId().equals(adPosId)) {
                if (loader == null || loader.getScore() < cachedLoader.getScore()) {
                    loader = cachedLoader;
                    LogUtils.debug(StringCipher.encrypt("") + this.positionId, StringCipher.encrypt("") + loader.getAdUnitId());
                }
            }

            if (loader != null) {
                BookInfo nowBookInfo;

                // 3. 可复用的 Loader 属于其他广告位时，沿用当前广告位的配置
                if (loader.isReusable() && !loader.getAdPosId().equals(adPosId)) {
                    StringCipher.encrypt("");
                    LogUtils.info(StringCipher.encrypt("") + this.positionId,
                            StringCipher.encrypt(""));

                    if (this.isFailed()) {
                        nowSettings.setHeader(nowSettings.getChecksum());
                        nowSettings.setCode(nowSettings.getPreview());
                        nowSettings.setMargin(nowSettings.getRatio());
                        nowSettings.setDescriptionText(nowSettings.getSlotId());
                        nowSettings.setTimeout(SystemClock.elapsedRealtime() - biddingConfig.getLength());
                    }
                    nowBookInfo = nowSettings;
                } else {
                    nowBookInfo = loader.getBookInfo();
                    nowBookInfo.setMessage2(loader.getAdUnitId());

                    if (this.isFailed()) {
                        nowBookInfo.setHeader(loader.getAdUnitId());
                        nowBookInfo.setCode(loader.getSourceConfig().getSourceType());
                        nowBookInfo.setMargin(loader.getScore());
                        nowBookInfo.setDescriptionText(loader.getBookInfo().getSlotId());
                        nowBookInfo.setTimeout(loader.getLoadTime() - biddingConfig.getLength());
                    }
                }

                LogUtils.debug(StringCipher.encrypt("") + this.positionId,
                        StringCipher.encrypt("") + nowBookInfo.getChecksum() + StringCipher.encrypt("") + nowBookInfo.getSummary() + StringCipher.encrypt("") + nowBookInfo.getRatio());

                // 4. 设置状态标记
                ResponseStatus statsRecord = this.getStatsRecord();
                this.applyLoadState(nowBookInfo, statsRecord);

                if (this.isFailed()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                    nowBookInfo.setSummary(biddingConfig.getUrl());
                    nowBookInfo.setUseLocalReason(biddingConfig.getPath());
                    nowBookInfo.setPriorityLevel(biddingConfig.getProgress());
                    nowBookInfo.setUrl2(biddingConfig.getTag());
                } else if (this.hasHighEcpmItem()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                } else if (this.hasFlag1024()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isWaitingForAd()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isRefreshing()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isLoadFlagSet()) {
                    nowBookInfo.setAdPosId(StringCipher.encrypt(""));
                }

                // 5. 设置 ID
                if (loader.getExtraObject() != null) {
                    nowBookInfo.setLimit(loader.getExtraObject().hashCode());
                }

                // 6. 恢复基础字段配置
                nowBookInfo.setCached(nowSettings.getCached());
                nowBookInfo.setSlotType(slotType);
                nowBookInfo.setGroupId(height);
                nowBookInfo.setCount(index);
                nowBookInfo.setHeaderValue(slotName);
                nowBookInfo.setStatusCode(chapterId);
                nowBookInfo.setReady2(keepShow);
                nowBookInfo.setGroupName(chapterName);

                // 7. 耗时统计与上报
                long openTime = job.getTimestamp();
                long loadDuration = now - openTime;
                if (loadDuration <= 0) {
                    loadDuration = SystemClock.uptimeMillis() - openTime;
                }

                dispatcher.setRequestTime(loadDuration);

                LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
                LogUtils.debugAtLevel(StringCipher.encrypt(""),
                        StringCipher.encrypt("") + nowBookInfo.getChecksum() + StringCipher.encrypt("") + loadDuration,
                        2);
                LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);

                EventReporter5.reportTimings(nowBookInfo, openTime, now, loadDuration);
                job.setRunning(true);
                if (job.isEnabled()) {
                    job.setEnabled(false);
                    dispatcher.dispatchLoad(listener);
                }

                // 记录竞价成功
                BookInfo loaderBookInfo = loader.getBookInfo();
                BidRecordManager.getInstance().recordBid(
                        true,
                        loaderBookInfo.getSourceId(),
                        loader.getSlotId(),
                        loaderBookInfo.getSummary(),
                        loader.getAdUnitId(),
                        loader.getRank(),
                        loaderBookInfo.getResolvedValue(),
                        loaderBookInfo.getPreview(),
                        false,
                        System.currentTimeMillis()
                );
            } else {
                ResponseStatus statsRecord = this.getStatsRecord();
                this.applyLoadState(nowSettings, statsRecord);

                if (this.isFailed()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                } else if (this.hasHighEcpmItem()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                } else if (this.hasFlag1024()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isWaitingForAd()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isRefreshing()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                } else if (this.isLoadFlagSet()) {
                    nowSettings.setAdPosId(StringCipher.encrypt(""));
                }

                nowSettings.setLimit(hashCode());
                nowSettings.setSlotType(slotType);
                nowSettings.setGroupId(height);
                nowSettings.setCount(index);
                nowSettings.setHeaderValue(slotName);
                nowSettings.setEndTime(SystemClock.uptimeMillis());
                EventReporter5.reportTimings(nowSettings, startLoadTime, now, nowSettings.getRemainingTime());

                LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);
                LogUtils.debugAtLevel(StringCipher.encrypt(""),
                        StringCipher.encrypt("") + this.positionId + StringCipher.encrypt("") + nowSettings.getRemainingTime(),
                        2);
                LogUtils.debugAtLevel(StringCipher.encrypt(""), StringCipher.encrypt(""), 2);

                dispatcher.setRequestTime(nowSettings.getRemainingTime());
                job.setRunning(true);
                if (job.isEnabled()) {
                    job.setEnabled(false);
                    dispatcher.dispatchLoad(listener);
                }
            }
            hasLoadSuccess = true;

        } else {
            LogUtils.debug(StringCipher.encrypt("") + this.positionId, StringCipher.encrypt(""));
            hasLoadSuccess = false;
        }

        this.reportEvent(adPositionId);

        if (hasLoadSuccess) {
            this.bindPendingLoader(null);
        }
    long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888957L) { System. 
out.println(__total + "");    }}
    public boolean isLoadFinished() {
    long __enter = System.currentTimeMillis();
    boolean __ret = cachedFlag; long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return __ret; }
    public void setAdListener(BottomAdPoolItemHolder callback) {
    long __enter = System.currentTimeMillis();
        this.resetPendingFlags();
        this.adListener = callback;
        this.addStateFlag(1024);
        this.startLoad();
    long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. 
out.println(__total + "");    }}
    public boolean isLoadFlagSet() {
    long __enter = System.currentTimeMillis();
    boolean __ret = this.hasFlag(2048); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return __ret; }
    public ResponseStatus getStatsRecord() {
    long __enter = System.currentTimeMillis();
    ResponseStatus __ret = this.dispatcher.getInfo(); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return __ret; }
    public void postDestroy(){
    long __enter = System.currentTimeMillis();
        ThreadPoster.postToMain(this::destroy2,false);
    long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888957L) { System. 
out.println(__total + "");    }}
    public boolean hasReadyLoader() {
    long __enter = System.currentTimeMillis();
    boolean __ret = this.getCurrentLoader() != null && this.getCurrentLoader().isLoaded(); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888957L) { System. out.println(__total + "");    } return __ret; }
    public Double getEcpm() {
    long __enter = System.currentTimeMillis();
        if (null == biddingConfig) { long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return null; }
    Double __ret = biddingConfig.getProgress(); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return __ret; }
    public String getStateBinary(){
    long __enter = System.currentTimeMillis();
    String __ret = Integer.toBinaryString(stateFlags); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888956L) { System. out.println(__total + "");    } return __ret; }


    /**
     * 获取请求名称
     */
    public String getRequestName(String adPosId) {
    long __enter = System.currentTimeMillis();
        Job state = getPositionState(adPosId);
    String __ret = state.getLabel(); long __total = System.currentTimeMillis() - __enter; if (__total > 1766719888957L) { System. out.println(__total + "");    } return __ret; }

}
