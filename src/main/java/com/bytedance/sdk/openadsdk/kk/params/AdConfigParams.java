/*
 * Flattens an AdConfig into a SparseArray keyed by fixed integers, built through
 * PluginValueSetBuilder. Most fields are read once, when toSparseArray runs. Plugin update config,
 * age group, theme status and init extra are stored as Suppliers that ask the AdConfig again each
 * time they are called. The custom controller and the mediation config are nested as their own
 * SparseArrays.
 */
package com.bytedance.sdk.openadsdk.kk.params;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdConfig;
import com.bytedance.sdk.openadsdk.mediation.init.bridge.MediationConfigMapper;

import java.util.Map;
import java.util.function.Supplier;

import unnamed.PluginValueSetBuilder;

public class AdConfigParams {

    public static SparseArray<Object> toSparseArray(AdConfig adConfig) {
        // A null config gives an empty array, not null.
        if (adConfig == null) return new SparseArray<>();
        PluginValueSetBuilder builder = PluginValueSetBuilder.create();
        builder.putString(261001, adConfig.getAppId());
        builder.putString(261002, adConfig.getAppName());
        builder.putBoolean(261003, adConfig.isPaid());
        builder.putString(261004, adConfig.getKeywords());
        builder.putString(261005, adConfig.getData());
        builder.putInt(261006, adConfig.getTitleBarTheme());
        builder.putBoolean(261007, adConfig.isAllowShowNotify());
        builder.putBoolean(261008, adConfig.isDebug());
        builder.putObject(261009, adConfig.getDirectDownloadNetworkType());
        builder.putBoolean(261011, adConfig.isSupportMultiProcess());
        builder.putObject(261012, CustomControllerParams.toSparseArray(adConfig.getCustomController()));
        // The lambda keeps a reference to adConfig, so each call returns what the config reports
        // at that moment, not at build time.
        builder.putObject(261013, (Supplier<Integer>) () -> adConfig.getPluginUpdateConfig());
        builder.putObject(261014, (Supplier<Integer>) () -> adConfig.getAgeGroup());
        builder.putObject(261015, (Supplier<Integer>) () -> adConfig.getThemeStatus());
        builder.putObject(261016, adConfig.getMediationConfig() != null ?
                MediationConfigMapper.toSparseArray(adConfig.getMediationConfig()): null);
        builder.putBoolean(261017, adConfig.isUseMediation());
        builder.putObject(261018, (Supplier<Map<String, Object>>) () -> adConfig.getInitExtra());
        return builder.build().sparseArray();
    }



}
