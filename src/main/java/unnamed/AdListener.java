package unnamed;

/** Callbacks of one ad position: load, show, click, close and reward. */
public interface AdListener {
    void onAdClicked();

    void onAdClosed();

    void onAdExtraReward(AdExtraReward reward);

    void onAdFailed(String error);

    void onAdLoaded();

    void onAdShowFailed();

    void onAdShowFailed(AdError2 error);

    void onAdShowed();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateFail(AdError2 error);

    void onStimulateSuccess();

    void onVideoFinish();
}
