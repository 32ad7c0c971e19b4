/*
 * Converts a MediationConfigUserInfoForSegment into a SparseArray with typed puts, giving null for
 * a null model. Unlike the config mappers, it reads every value at conversion time, so the array
 * is a snapshot of the model at that moment.
 */
package com.bytedance.sdk.openadsdk.mediation.init.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import unnamed.PluginValueSetBuilder;

public class UserInfoSegmentMapper {
    public static final SparseArray<Object> toSparseArray(MediationConfigUserInfoForSegment originModel) {
        PluginValueSetBuilder builder = PluginValueSetBuilder.create();
        // A null model gives null; MediationConfigMapper stores that null under its segment key.
        if (originModel == null) {
            return null;
        }
        // Custom infos go in as a plain object, unconverted. The other fields use typed puts.
        builder.putObject(
                265007,
                originModel.getCustomInfos()
        );
        builder.putString(
                265001,
                originModel.getUserId()
        );
        builder.putString(
                265002,
                originModel.getChannel()
        );
        builder.putString(
                265003,
                originModel.getSubChannel()
        );
        builder.putInt(
                265004,
                originModel.getAge()
        );
        builder.putString(
                265005,
                originModel.getGender()
        );
        builder.putString(
                265006,
                originModel.getUserValueGroup()
        );

        ValueSet valueSet = builder.build();
        SparseArray<Object> sparseArray = valueSet.sparseArray();
        return sparseArray;
    }
}
