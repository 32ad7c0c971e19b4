/*
 * Read-only view of a material record kept in a PluginValueSet under keys 262101 to 262121, with
 * MaterialBuilder to assemble one through PluginValueSetBuilder. Each getter reads one key by
 * type, and getNestedInfo accepts the nested size either as a Dimensions object or as a raw
 * SparseArray. build() converts the builder's set back to a SparseArray, which the constructor
 * turns into a value set again.
 */
package com.bytedance.sdk.openadsdk.pluginvalue.model.data;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;

import unnamed.PluginValueSetBuilder;

public class MaterialInfo2 {
    /**
     * Public and final so callers can read keys directly; the key each getter reads must stay
     * paired with the key its builder setter writes.
     */
    public final PluginValueSet values;

    public MaterialInfo2(SparseArray<Object> array) {
        values = PluginValueSetBuilder.fromArray(array).build();
    }

    public String getTitle() {
        return values.objectValue(262105, String.class);
    }

    public boolean isAutoPlay() {
        return values.booleanValue(262108);
    }

    /**
     * Read as a raw Map. MaterialBuilder never writes 262119, 262120 or 262121, so these values
     * appear only when the array passed to the constructor carries them.
     */
    public Map<String, Object> getExtras() {
        return values.objectValue(262119, Map.class);
    }

    public boolean isLoop() {
        return values.booleanValue(262120);
    }

    public String getVideoCoverUrl() {
        return values.objectValue(262107, String.class);
    }

    public String getDescription() {
        return values.objectValue(262112, String.class);
    }

    public boolean isSilent() {
        return values.booleanValue(262104);
    }

    public String getSource() {
        return values.objectValue(262109, String.class);
    }

    public boolean isPreload() {
        return values.booleanValue(262121);
    }

    public boolean isAllowCellular() {
        return values.booleanValue(262106);
    }

    public boolean isEnabled() {
        return values.booleanValue(262103);
    }

    public boolean isVisible() {
        return values.booleanValue(262111);
    }

    /**
     * Each call re-reads 262102, and a SparseArray stored there yields a new Dimensions every
     * time, so repeated calls do not return the same object.
     */
    public Dimensions getNestedInfo() {
        // Returns null when 262102 holds neither a Dimensions nor an array, so callers must check
        // before reading dimensions.
        Object nested = values.objectValue(262102, Object.class);
        if (nested instanceof Dimensions) {
            return (Dimensions) nested;
        }
        SparseArray<Object> sparse = nested instanceof SparseArray ? (SparseArray<Object>) nested : null;
        return null != sparse ? new Dimensions(sparse) : null;
    }

    public boolean isCached() {
        return values.booleanValue(262101);
    }

    public boolean isRepeat() {
        return values.booleanValue(262110);
    }

    /**
     * Each setter writes a single key into a fresh PluginValueSetBuilder and returns the builder
     * for chaining; build() can follow any subset of setters, and keys never set are not written.
     */
    public static class MaterialBuilder {
        private final PluginValueSetBuilder builder = PluginValueSetBuilder.create();

        public MaterialBuilder setAutoPlay(boolean autoPlay) {
            builder.putBoolean(262108, autoPlay);
            return this;
        }

        public MaterialBuilder setSilent(boolean silent) {
            builder.putBoolean(262104, silent);
            return this;
        }

        public MaterialBuilder setAllowCellular(boolean allowCellular) {
            builder.putBoolean(262106, allowCellular);
            return this;
        }

        public MaterialBuilder setEnabled(boolean enabled) {
            builder.putBoolean(262103, enabled);
            return this;
        }

        public MaterialBuilder setVisible(boolean visible) {
            builder.putBoolean(262111, visible);
            return this;
        }

        public MaterialBuilder setCached(boolean cached) {
            builder.putBoolean(262101, cached);
            return this;
        }

        public MaterialBuilder setRepeat(boolean repeat) {
            builder.putBoolean(262110, repeat);
            return this;
        }

        public MaterialBuilder setSource(String source) {
            builder.putString(262109, source);
            return this;
        }

        public MaterialBuilder setDescription(String description) {
            builder.putString(262112, description);
            return this;
        }

        public MaterialBuilder setVideoCoverUrl(String videoCoverUrl) {
            builder.putString(262107, videoCoverUrl);
            return this;
        }

        /**
         * Stores the Dimensions object itself rather than its array, which is why getNestedInfo
         * checks for a Dimensions first.
         */
        public MaterialBuilder setNestedInfo(Dimensions nested) {
            builder.putObject(262102, nested);
            return this;
        }

        public MaterialBuilder setTitle(String title) {
            builder.putString(262105, title);
            return this;
        }

        public MaterialInfo2 build() {
            return new MaterialInfo2(builder.build().sparseArray());
        }
    }
}
