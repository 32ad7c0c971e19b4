package com.qq.e.ads.cfg;

/** Stand-in for the GDT ad SDK's multi-process switch. */
public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }
}
