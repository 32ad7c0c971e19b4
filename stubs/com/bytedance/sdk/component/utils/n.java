// Stand-in for the ByteDance SDK's log helper: prints the error it is given.
package com.bytedance.sdk.component.utils;

public class n {
    public static void vf(Throwable t) {
        t.printStackTrace();
    }
}
