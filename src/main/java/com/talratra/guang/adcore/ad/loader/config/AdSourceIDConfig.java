package com.talratra.guang.adcore.ad.loader.config;

/** The ids of one ad network for this app (fastjson bean). */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;
}
