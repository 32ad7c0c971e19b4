package com.talratra.guang.debugtools.model;

/** One group of debug tools; its tag finds it again in the debug-tools manager. */
public abstract class DebugModel {
    public abstract long getDebugModelTag();
}
