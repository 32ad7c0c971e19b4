package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** One item of a debug-tools page; it keeps the setting it was made from. */
public class DebugModelItem<T extends IDebugModelItemSetting> {
    private T iDebugModelItemSetting;

    public void setIDebugModelItemSetting(T iDebugModelItemSetting) {
        this.iDebugModelItemSetting = iDebugModelItemSetting;
    }
}
