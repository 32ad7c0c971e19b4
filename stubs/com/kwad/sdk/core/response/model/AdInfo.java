package com.kwad.sdk.core.response.model;

/** Stand-in for the Kuaishou ad SDK's ad info (blank for the stand-in's plain ad). */
public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    /** The advertiser and app of the ad. */
    public static class AdBaseInfo {
        public String appName = "";
        public String corporationName = "";
        public String appPackageName = "";
        public String productName = "";
        public String adDescription = "";
    }
}
