// Stand-in for the ByteDance APM SDK's crash-scenario type (com.bytedance.vf.s.m): the SDK can't be had;
// only the constants that callers name.
package com.bytedance.vf.s;

public enum m {
    JAVA,
    ANR,
    CUSTOM_JAVA
}
