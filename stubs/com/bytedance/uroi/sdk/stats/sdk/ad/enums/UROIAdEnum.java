// Stand-in for the ByteDance UROI stats SDK's ad enums (the SDK can't be had); only the members the app names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
