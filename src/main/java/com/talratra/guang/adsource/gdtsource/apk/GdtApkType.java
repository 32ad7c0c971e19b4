package com.talratra.guang.adsource.gdtsource.apk;

/**
 * What the ad network's app dialog was about.
 */
public class GdtApkType {
    public enum Type {
        INSTALL, OPEN, NO_APP
    }
}
