/*
 * Read-only view of video details kept in a PluginValueSet under keys 261001 to 261017, one key
 * per getter. There is no builder, so instances come only from an existing SparseArray.
 */
package com.bytedance.sdk.openadsdk.pluginvalue.model.data;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import unnamed.PluginValueSetBuilder;

public class VideoInfo {
    public final PluginValueSet values;

    public VideoInfo(SparseArray<Object> array) {
        this.values = PluginValueSetBuilder.fromArray(array).build();
    }

    public boolean isReady() {
        return values.booleanValue(261011);
    }

    public String getSubtitle() {
        return values.objectValue(261005, String.class);
    }

    public boolean isLocked() {
        return values.booleanValue(261017);
    }

    public boolean isMuted() {
        return values.booleanValue(261008);
    }

    /**
     * Key 261012 holds a nested SparseArray that is wrapped in a new MaterialInfo2 on each call;
     * when objectValue gives null the method returns null, so callers must check.
     */
    public MaterialInfo2 getCoverInfo() {
        SparseArray<Object> sparse = values.objectValue(261012, SparseArray.class);
        return null != sparse ? new MaterialInfo2(sparse) : null;
    }

    public int getFrameRate() {
        return values.intValue(261015);
    }

    public boolean isPlayable() {
        return values.booleanValue(261003);
    }

    public int getWidth() {
        return values.intValue(261013);
    }

    public int getHeight() {
        return values.intValue(261014);
    }

    public String getFormat() {
        return values.objectValue(261004, String.class);
    }

    public String getSource() {
        return values.objectValue(261002, String.class);
    }

    public boolean isLive() {
        return values.booleanValue(261007);
    }

    /**
     * The int array is fetched as a plain object under 261009 rather than through a typed
     * accessor.
     */
    public int[] getBitrates() {
        return values.objectValue(261009, int[].class);
    }

    public String getId() {
        return values.objectValue(261001, String.class);
    }

    public int getDuration() {
        return values.intValue(261006);
    }
}
