/*
 * Unpacks a response SparseArray into an enabled flag, a code, a message and a nested data value
 * set, each read from its own fixed negative key at construction.
 */
package com.bytedance.sdk.openadsdk.pluginvalue;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import unnamed.PluginValueSetBuilder;

public class ResponseInfo {
    private PluginValueSet data;
    private int code;
    private String message;
    private boolean enabled;

    public ResponseInfo(SparseArray<Object> result) {
        // With a null result nothing is read, so code stays 0, enabled stays false, and message
        // and data stay null.
        if (result != null) {
            PluginValueSet values = PluginValueSetBuilder.fromArray(result).build();
            enabled = values.booleanValue(-999903);
            code = values.intValue(-999900);
            message = values.stringValue(-999901);
            SparseArray<Object> dataArray = values.objectValue(-999902, SparseArray.class);
            data = PluginValueSetBuilder.fromArray(dataArray).build();
        }
    }

    public String getMessage() {
        return message;
    }

    public PluginValueSet getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
