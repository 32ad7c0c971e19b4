/*
 * Read-only settings record stored in a PluginValueSet under fixed integer keys, one per field,
 * plus a nested SettingsBuilder that writes the same keys through PluginValueSetBuilder. Getters
 * read one key each as a boolean, int, float, String, int[] or Object. The builder starts either
 * empty or from an existing instance's values, and build() flattens the result to a SparseArray
 * that the constructor converts back.
 */
package com.bytedance.sdk.openadsdk.pluginvalue.model.data;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import unnamed.PluginValueSetBuilder;

public class PlayerSettings {
    /**
     * Public so that SettingsBuilder(PlayerSettings) can seed a new builder from it.
     */
    public final PluginValueSet values;

    /**
     * The array becomes a value set once here, and every getter reads from that set, not from the
     * array.
     */
    public PlayerSettings(SparseArray<Object> array) {
        this.values = PluginValueSetBuilder.fromArray(array).build();
    }

    /**
     * Booleans are read with booleanValue, matching putBoolean in setDebugMode and setEnableCache.
     */
    public boolean isDebugMode() {
        return values.booleanValue(260010);
    }

    public String getUserAgent() {
        return values.objectValue(260022, String.class);
    }

    public String getTraceId() {
        return values.objectValue(260021, String.class);
    }

    public boolean isEnableCache() {
        return values.booleanValue(260005);
    }

    public int getRetryCount() {
        return values.intValue(260015);
    }

    public float getScale() {
        return values.floatValue(260008);
    }

    /**
     * Keys 260026, 260011 and 260023 have no SettingsBuilder setter, so isSecure, isOffline and
     * getExtraObject return stored data only when the source array or a parent set carries those
     * keys.
     */
    public boolean isSecure() {
        return values.booleanValue(260026);
    }

    public boolean isOffline() {
        return values.booleanValue(260011);
    }

    public String getCountry() {
        return values.objectValue(260014, String.class);
    }

    public String getLanguage() {
        return values.objectValue(260024, String.class);
    }

    public Object getExtraObject() {
        return values.objectValue(260023, Object.class);
    }

    /**
     * setSizes stores the array with putObject, so it is read back with objectValue and the int[]
     * class rather than with a typed accessor.
     */
    public int[] getSizes() {
        return values.objectValue(260017, int[].class);
    }

    public String getName() {
        return values.objectValue(260003, String.class);
    }

    public int getTimeout() {
        return values.intValue(2600012);
    }

    public String getRegion() {
        return values.objectValue(260013, String.class);
    }

    public int getPriority() {
        return values.intValue(260016);
    }

    public String getHost() {
        return values.objectValue(260004, String.class);
    }

    public String getSessionId() {
        return values.objectValue(260002, String.class);
    }

    public int getMinSize() {
        return values.intValue(260020);
    }

    public String getTag() {
        return values.objectValue(260019, String.class);
    }

    public int getBatchSize() {
        return values.intValue(260007);
    }

    public float getRatio() {
        return values.floatValue(260009);
    }

    public String getAppId() {
        return values.objectValue(260001, String.class);
    }

    public int getThreadCount() {
        return values.intValue(260006);
    }

    public int getLimit() {
        return values.intValue(260018);
    }

    public int getOrder() {
        return values.intValue(260025);
    }

    /**
     * Each setter writes one key and returns this for chaining; the key a setter writes must match
     * the key its getter reads, or built settings will not round-trip.
     */
    public static class SettingsBuilder {
        private final PluginValueSetBuilder builder;

        /**
         * Starts from an empty PluginValueSetBuilder, so only keys set afterwards appear in the
         * built settings.
         */
        public SettingsBuilder() {
            this.builder = PluginValueSetBuilder.create();
        }

        public SettingsBuilder setLanguage(String language) {
            builder.putString(260024, language);
            return this;
        }

        public SettingsBuilder setRegion(String region) {
            builder.putString(260013, region);
            return this;
        }

        public SettingsBuilder setTraceId(String traceId) {
            builder.putString(260021, traceId);
            return this;
        }

        public SettingsBuilder setName(String name) {
            builder.putString(260003, name);
            return this;
        }

        public SettingsBuilder setHost(String host) {
            builder.putString(260004, host);
            return this;
        }

        public SettingsBuilder setSessionId(String sessionId) {
            builder.putString(260002, sessionId);
            return this;
        }

        public SettingsBuilder setTag(String tag) {
            builder.putString(260019, tag);
            return this;
        }

        public SettingsBuilder setUserAgent(String userAgent) {
            builder.putString(260022, userAgent);
            return this;
        }

        public SettingsBuilder setAppId(String appId) {
            builder.putString(260001, appId);
            return this;
        }

        public SettingsBuilder setCountry(String country) {
            builder.putString(260014, country);
            return this;
        }

        /**
         * Int setters use putInt, so getPriority and the other int getters read them back with
         * intValue.
         */
        public SettingsBuilder setPriority(int priority) {
            builder.putInt(260016, priority);
            return this;
        }

        public SettingsBuilder setOrder(int order) {
            builder.putInt(260025, order);
            return this;
        }

        public SettingsBuilder setTimeout(int timeout) {
            builder.putInt(2600012, timeout);
            return this;
        }

        public SettingsBuilder setRetryCount(int retryCount) {
            builder.putInt(260015, retryCount);
            return this;
        }

        public SettingsBuilder setBatchSize(int batchSize) {
            builder.putInt(260007, batchSize);
            return this;
        }

        public SettingsBuilder setMinSize(int minSize) {
            builder.putInt(260020, minSize);
            return this;
        }

        public SettingsBuilder setThreadCount(int threadCount) {
            builder.putInt(260006, threadCount);
            return this;
        }

        public SettingsBuilder setLimit(int limit) {
            builder.putInt(260018, limit);
            return this;
        }

        /**
         * Starts from settings.values through PluginValueSetBuilder.ofParent instead of an empty
         * builder; settings must be non-null because its field is read directly.
         */
        public SettingsBuilder(PlayerSettings settings) {
            this.builder = PluginValueSetBuilder.ofParent(settings.values);
        }

        /**
         * Floats go through putFloat to match floatValue in getRatio and getScale.
         */
        public SettingsBuilder setRatio(float ratio) {
            builder.putFloat(260009, ratio);
            return this;
        }

        public SettingsBuilder setScale(float scale) {
            builder.putFloat(260008, scale);
            return this;
        }

        public SettingsBuilder setDebugMode(boolean debugMode) {
            builder.putBoolean(260010, debugMode);
            return this;
        }

        public SettingsBuilder setEnableCache(boolean enableCache) {
            builder.putBoolean(260005, enableCache);
            return this;
        }

        public SettingsBuilder setSizes(int[] sizes) {
            builder.putObject(260017, sizes);
            return this;
        }

        /**
         * Each call builds from the builder's current state, so one builder can produce several
         * PlayerSettings that differ by the setters called in between.
         */
        public PlayerSettings build() {
            return new PlayerSettings(builder.build().sparseArray());
        }
    }
}
