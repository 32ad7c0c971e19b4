/*
 * Immutable description of a loaded ad that its loader fills once: every field is final and only
 * read through getters, so a changed value needs a new instance.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/** What a loaded ad's loader tells of it: platform, slot, prices and kind. */
public class AdInfo2 {
    private final String platformName;
    private final String slotId;
    private final String codeId;
    private final String adSource;
    /**
     * The typed source kind from the ad core, kept beside the adSource string.
     */
    private final AdSourceType adSourceType;
    private final double ecpm;
    private final double score;
    private final boolean sameResource;
    private final boolean rewardVerify;

    /**
     * Arguments follow the field order; ecpm and score are both doubles and sameResource and
     * rewardVerify both booleans, so swapped arguments compile without any error.
     */
    public AdInfo2(String platformName, String slotId, String codeId, String adSource, AdSourceType adSourceType,
                   double ecpm, double score, boolean sameResource, boolean rewardVerify) {
        this.platformName = platformName;
        this.slotId = slotId;
        this.codeId = codeId;
        this.adSource = adSource;
        this.adSourceType = adSourceType;
        this.ecpm = ecpm;
        this.score = score;
        this.sameResource = sameResource;
        this.rewardVerify = rewardVerify;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getAdSource() {
        return adSource;
    }

    public AdSourceType getAdSourceType() {
        return adSourceType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getScore() {
        return score;
    }

    public boolean isSameResource() {
        return sameResource;
    }

    public boolean isRewardVerify() {
        return rewardVerify;
    }
}
