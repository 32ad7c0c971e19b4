/*
 * Holds a height and a width as doubles under keys 262002 and 262001 of a PluginValueSet.
 * DimensionsBuilder writes the same keys into a SparseArrayBuilder array, and build() turns that
 * array into a new Dimensions.
 */
package com.bytedance.sdk.openadsdk.pluginvalue.model.data;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.pluginvalue.SparseArrayBuilder;

import unnamed.PluginValueSetBuilder;

public class Dimensions {
    public PluginValueSet values;

    public Dimensions(SparseArray<Object> array) {
        values = PluginValueSetBuilder.fromArray(array).build();
    }

    public double getHeight() {
        return values.doubleValue(262002);
    }

    public double getWidth() {
        return values.doubleValue(262001);
    }

    public static class DimensionsBuilder {
        private final SparseArrayBuilder values = SparseArrayBuilder.create();

        public DimensionsBuilder setHeight(double height) {
            values.put(262002, height);
            return this;
        }

        public DimensionsBuilder setWidth(double width) {
            values.put(262001, width);
            return this;
        }

        /**
         * Each build() reads the builder's current array, so setter calls made afterwards change
         * what the next build() sees.
         */
        public Dimensions build() {
            return new Dimensions(values.getArray());
        }
    }
}
