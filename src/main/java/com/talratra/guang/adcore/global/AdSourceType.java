package com.talratra.guang.adcore.global;

/** The kind of ad a loader serves. */
public enum AdSourceType {
    REWARD_VIDEO,
    FULL_VIDEO,
    INTERACTION,
    SPLASH,
    FEED,
    ERROR
}
