/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

/** The mediation settings an app starts the SDK with. */
public interface IMediationConfig {
    String getPublisherDid();

    boolean isOpenAdnTest();

    MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();

    Map<String, Object> getLocalExtra();

    boolean getHttps();

    JSONObject getCustomLocalConfig();

    String getOpensdkVer();

    boolean isWxInstalled();

    boolean isSupportH265();

    boolean isSupportSplashZoomout();

    String wxAppId();
}
