package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The configs of the high-eCPM and bottom ad pools (fastjson bean). */
public class HighEcpmPositionConfigBean {
    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One pool's position config, with its refill back-off. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minDuration;
        public int maxDuration;
        public int stepCount;
        public int minCacheCount;
        public String errorMsg;
        public Double bidLimitEcpm;

        /** False for an item of errorPoolConfigs, which carries the server's errorMsg. */
        public boolean isSuccess() {
            return errorMsg == null;
        }
    }
}
