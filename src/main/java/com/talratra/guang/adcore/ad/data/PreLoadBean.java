package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The positions to preload at start and how many loads may run at once (fastjson bean). */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /** One position to preload. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
