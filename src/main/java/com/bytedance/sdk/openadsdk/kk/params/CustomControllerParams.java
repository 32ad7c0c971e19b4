/*
 * Turns a TTCustomController, which may be null, into a SparseArray keyed by integers, most of
 * whose entries are Suppliers. Each lambda checks the controller when it is called. With no
 * controller, a permission flag reads true and a string, map or location reads null. Only the
 * mediation privacy config is converted at build time. Key 262121 itself reports whether the
 * controller was absent.
 */
package com.bytedance.sdk.openadsdk.kk.params;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.bridge.PrivacyConfigMapper;

import java.util.Map;
import java.util.function.Supplier;

import unnamed.PluginValueSetBuilder;

public class CustomControllerParams {

    // Without a controller every permission flag defaults to true and every value to null.
    public static final SparseArray<Object> toSparseArray(TTCustomController customController) {
        PluginValueSetBuilder builder = PluginValueSetBuilder.create();
        // Because || short-circuits, the getter runs only when a controller exists, and each call
        // of the Supplier asks the controller again.
        builder.putObject(262101, (Supplier<Boolean>) () -> customController == null || customController.isCanUseLocation());
        // The location array is rebuilt on every call, and LocationParams.toSparseArray returns
        // null when the controller or its location is null.
        builder.putObject(262102, (Supplier<SparseArray<Object>>) () -> LocationParams.toSparseArray(customController == null ? null : customController.getTTLocation()));
        builder.putObject(262103, (Supplier<Boolean>) () -> customController == null || customController.alist());
        builder.putObject(262104, (Supplier<Boolean>) () -> customController == null || customController.isCanUsePhoneState());
        builder.putObject(262105, (Supplier<String>) () -> customController == null ? null : customController.getDevImei());
        builder.putObject(262106, (Supplier<Boolean>) () -> customController == null || customController.isCanUseWifiState());
        builder.putObject(262107, (Supplier<String>) () -> customController == null ? null : customController.getMacAddress());
        builder.putObject(262108, (Supplier<Boolean>) () -> customController == null || customController.isCanUseWriteExternal());
        builder.putObject(262109, (Supplier<String>) () -> customController == null ? null : customController.getDevOaid());
        builder.putObject(262110, (Supplier<Boolean>) () -> customController == null || customController.isCanUseAndroidId());
        // Evaluated at once, not lazily: this entry is null unless both the controller and its
        // mediation privacy config exist.
        builder.putObject(262113, customController != null && customController.getMediationPrivacyConfig() != null ?
                PrivacyConfigMapper.toSparseArray(customController.getMediationPrivacyConfig()): null);
        builder.putObject(262112, (Supplier<String>) () -> customController == null ? null : customController.getAndroidId());
        builder.putObject(262111, (Supplier<Boolean>) () -> customController == null || customController.isCanUsePermissionRecordAudio());
        builder.putObject(262119, (Supplier<Map>) () -> customController == null ? null : customController.userPrivacyConfig());
        builder.putObject(262120, (Supplier<Boolean>) () -> customController == null || customController.isCanUseMessage());
        builder.putObject(262121, (Supplier<Boolean>) () -> customController == null);
        return builder.build().sparseArray();
    }


}
