/*
 * Converts an IMediationPrivacyConfig into a SparseArray for the bridge, with a null config giving
 * null. All five entries are Supplier objects. Each one calls the matching config getter whenever
 * get() is invoked, so the receiver reads the values when it needs them rather than when the array
 * is built.
 */
package com.bytedance.sdk.openadsdk.mediation.init.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;
import java.util.function.Supplier;

import unnamed.PluginValueSetBuilder;

public class PrivacyConfigMapper {

    public static final SparseArray<Object> toSparseArray(IMediationPrivacyConfig config) {
        PluginValueSetBuilder builder = PluginValueSetBuilder.create();

        // Returns null, not an empty array, so callers must check before use.
        if (config == null) {
            return null;
        }

        // The list comes back exactly as the config returns it at the time of get(); it is not
        // converted or checked here.
        builder.putObject(
                262114,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getCustomAppList();
                    }

                    public List<String> getCustomAppList() {
                        return config.getCustomAppList();
                    }
                }
        );

        builder.putObject(
                262115,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getCustomDevImeis();
                    }

                    public List<String> getCustomDevImeis() {
                        return config.getCustomDevImeis();
                    }
                }
        );

        // The Boolean getters are passed through boxed, so a null from the config reaches the
        // receiver as null.
        builder.putObject(
                262116,
                new Supplier() {
                    @Override
                    public Object get() {
                        return isCanUseOaid();
                    }

                    public Boolean isCanUseOaid() {
                        return config.isCanUseOaid();
                    }
                }
        );

        builder.putObject(
                262117,
                new Supplier() {
                    @Override
                    public Object get() {
                        return isLimitPersonalAds();
                    }

                    public Boolean isLimitPersonalAds() {
                        return config.isLimitPersonalAds();
                    }
                }
        );

        builder.putObject(
                262118,
                new Supplier() {
                    @Override
                    public Object get() {
                        return isProgrammaticRecommend();
                    }

                    public Boolean isProgrammaticRecommend() {
                        return config.isProgrammaticRecommend();
                    }
                }
        );


        // Holds the five Supplier entries put above and nothing else.
        SparseArray<Object> o = builder.build().sparseArray();

        return o;
    }
}
