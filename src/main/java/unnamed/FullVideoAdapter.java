package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullVideoAdapter extends BaseBiddingLoader {

    private RewardVideoAd rewardVideoAd;


    public FullVideoAdapter(Context context, 
                            AdProvider provider, 
                            PositionConfigBean.PositionConfigItem placementAdModel, 
                            AdListener listener, 
                            ViewParams params, 
                            String posId) {
        super(context, provider, placementAdModel, listener, params, posId);
    }

    @Override
    public void loadAd() {
        
        long start = System.currentTimeMillis();

        rewardVideoAd = new RewardVideoAd(
                context,
                placementId,
                new RewardVideoAd.RewardVideoAdListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnShow(FullVideoAdapter.this),
                                StringCipher.encrypt(""));

                        if (getListenerOnShow(FullVideoAdapter.this) != null) {
                            getListenerOnShowed(FullVideoAdapter.this).onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdFailed(String arg0) {
                        long start = System.currentTimeMillis();
                        LogUtils.error(getPosIdOnFailedMsg(FullVideoAdapter.this),
                                StringCipher.encrypt("") + arg0);
                        notifyFailure(FullVideoAdapter.this, arg0);

                        retryLoad(FullVideoAdapter.this);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdClick() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnClick(FullVideoAdapter.this),
                                StringCipher.encrypt(""));

                        if (getListenerCheckOnClick(FullVideoAdapter.this) != null) {
                            getListenerOnClick(FullVideoAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        long start = System.currentTimeMillis();
                        LogUtils.error(getPosIdOnFailed(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        notifyError(FullVideoAdapter.this, StringCipher.encrypt(""));
                        reloadAd(FullVideoAdapter.this);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdSkip(float arg0) {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnSkip(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        if (getListenerCheckOnSkip(FullVideoAdapter.this) != null) {
                            getListenerOnSkip(FullVideoAdapter.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void playCompletion() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnComplete(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        if (getListenerCheckOnComplete(FullVideoAdapter.this) != null) {
                            getListenerOnComplete(FullVideoAdapter.this).onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdLoaded() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnLoaded(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onAdClose(float arg0) {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnClose(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        if (getListenerCheckOnClose(FullVideoAdapter.this) != null) {
                            getListenerOnClose(FullVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        long start = System.currentTimeMillis();
                        LogUtils.info(getPosIdOnDownloadSuccess(FullVideoAdapter.this),
                                StringCipher.encrypt(""));
                        updatePrice(getRewardVideoAd(FullVideoAdapter.this).getPECPM(),
                                getRewardVideoAd(FullVideoAdapter.this).getECPMLevel());
                        if (getLoadedCheckListener(FullVideoAdapter.this) != null) {
                            getLoadedListener(FullVideoAdapter.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }

                    @Override
                    public void onRewardVerify(boolean arg0) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
                    }
                }, false);

        rewardVideoAd.setAppSid(SdkCore.getConfig().getDefaultValue());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886273L)System.out.println(elapsed + "");
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        boolean result = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    @Override
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        Object result = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    @Override
    public Object fetchBiddingObject() throws Throwable {
        long start = System.currentTimeMillis();
        
        // Reads a field of a field of the SDK ad object by reflection
        Object inner = ReflectUtils.reflect(rewardVideoAd).field(StringCipher.encrypt("")).get();
        Object result = ReflectUtils.reflect(inner).field(StringCipher.encrypt("")).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnShow(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        String result = $this.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnFailedMsg(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        String result = $this.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static void retryLoad(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        $this.reload();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
    }

    public static String getPosIdOnClick(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        String result = $this.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnFailed(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        String result = $this.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerOnShow(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnSkip(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        String result = $this.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerCheckOnClick(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerOnComplete(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static void notifyError(FullVideoAdapter $this, String message) {
        long start = System.currentTimeMillis();
        $this.reportError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
    }

    public static AdListener getListenerOnClick(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static void notifyFailure(FullVideoAdapter $this, String message) {
        long start = System.currentTimeMillis();
        $this.reportError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
    }

    public static String getPosIdOnComplete(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        String result = $this.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getLoadedCheckListener(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerOnSkip(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnDownloadSuccess(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        String result = $this.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getLoadedListener(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerOnShowed(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerCheckOnSkip(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnClose(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        String result = $this.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerCheckOnComplete(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static String getPosIdOnLoaded(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        String result = $this.posId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static void reloadAd(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        $this.reload();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
    }

    public static RewardVideoAd getRewardVideoAd(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        RewardVideoAd result = $this.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerCheckOnClose(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

    public static AdListener getListenerOnClose(FullVideoAdapter $this) {
        long start = System.currentTimeMillis();
        AdListener result = $this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886274L)System.out.println(elapsed + "");
        return result;
    }

}
