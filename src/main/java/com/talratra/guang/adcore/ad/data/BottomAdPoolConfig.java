package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The bottom ad pool's positions: those configured and those that failed. */
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One bottom pool position and how many ads it keeps. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int minCacheAdCount;
        public String errorMsg;

        /** False for a position the server could not configure. */
        public boolean isSuccess() {
            return !(this instanceof ErrorPositionConfigItem);
        }
    }

    /** A bottom pool position the server configured. */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    /** A bottom pool position the server could not configure. */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
