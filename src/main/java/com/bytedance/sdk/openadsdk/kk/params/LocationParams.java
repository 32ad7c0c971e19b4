/*
 * Moves a location in both directions. toSparseArray stores the latitude and longitude of any
 * LocationProvider under two keys. An instance wraps a ValueSet and reads those same keys back as
 * a LocationProvider.
 */
package com.bytedance.sdk.openadsdk.kk.params;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.LocationProvider;

import unnamed.PluginValueSetBuilder;

public class LocationParams implements LocationProvider {

    private ValueSet valueSet;

    public LocationParams(ValueSet provider) {
        // A null set is replaced by PluginValueSetBuilder.EMPTY, so the getters need no null check.
        this.valueSet = provider == null? PluginValueSetBuilder.EMPTY: provider;
    }

    public static SparseArray<Object> toSparseArray(LocationProvider provider) {
        // A null provider gives null, not an empty array.
        if (provider == null) return null;
        PluginValueSetBuilder builder = PluginValueSetBuilder.create();
        builder.putDouble(262001, provider.getLatitude());
        builder.putDouble(262002, provider.getLongitude());
        return builder.build().sparseArray();
    }
    @Override
    public double getLatitude() {
        return valueSet.doubleValue(262001);
    }

    @Override
    public double getLongitude() {
        return valueSet.doubleValue(262002);
    }
}
