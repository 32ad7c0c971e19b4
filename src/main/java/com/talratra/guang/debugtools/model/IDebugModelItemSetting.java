package com.talratra.guang.debugtools.model;

/** The setting that one item of a debug-tools page is made from. */
public interface IDebugModelItemSetting {
}
