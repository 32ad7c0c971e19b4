/*
 * Converts an IMediationConfig into a SparseArray keyed by integer ids for the bridge. Most
 * entries are Supplier objects that call the matching config getter each time get() runs. Those
 * values are therefore read when the receiver asks for them, not when the array is built. The user
 * segment entry is the one exception: UserInfoSegmentMapper converts it at once into a nested
 * SparseArray. A null config yields null rather than an empty array.
 */
package com.bytedance.sdk.openadsdk.mediation.init.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONObject;

import unnamed.PluginValueSetBuilder;

public class MediationConfigMapper {
    /**
     * Static and stateless; each call builds a fresh builder and a fresh array.
     */
    public static final SparseArray<Object> toSparseArray(IMediationConfig config) {
        PluginValueSetBuilder builder = PluginValueSetBuilder.create();

        // Callers must handle a null result; no empty array is produced for a null config.
        if (config == null) {
            return null;
        }

        // Each Supplier keeps a reference to config and returns whatever the getter gives at the
        // moment get() is called. The named inner method only gives that getter a typed return;
        // the raw Supplier hands out Object.
        builder.putObject(
                264101,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getPublisherDid();
                    }

                    public String getPublisherDid() {
                        return config.getPublisherDid();
                    }
                }
        );
        builder.putObject(
                264102,
                new Supplier() {
                    @Override
                    public Object get() {
                        return isOpenAdnTest();
                    }

                    public Boolean isOpenAdnTest() {
                        return config.isOpenAdnTest();
                    }
                }
        );
        // Converted now rather than through a Supplier, so later changes to the segment are not
        // seen. A missing segment stores null under this key.
        builder.putObject(
                264103,
                config.getMediationConfigUserInfoForSegment() != null ? UserInfoSegmentMapper.toSparseArray(config.getMediationConfigUserInfoForSegment()) : null
        );
        builder.putObject(
                264104,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getLocalExtra();
                    }

                    public Map<String, Object> getLocalExtra() {
                        return config.getLocalExtra();
                    }
                }
        );
        builder.putObject(
                264105,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getHttps();
                    }

                    public Boolean getHttps() {
                        return config.getHttps();
                    }
                }
        );
        builder.putObject(
                264106,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getCustomLocalConfig();
                    }

                    public JSONObject getCustomLocalConfig() {
                        // The JSONObject is returned as the config gives it, with no conversion
                        // into the array format.
                        return config.getCustomLocalConfig();
                    }
                }
        );
        builder.putObject(
                264107,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getOpensdkVer();
                    }

                    public String getOpensdkVer() {
                        return config.getOpensdkVer();
                    }
                }
        );
        builder.putObject(
                264108,
                new Supplier() {
                    @Override
                    public Object get() {
                        return isWxInstalled();
                    }

                    public Boolean isWxInstalled() {
                        return config.isWxInstalled();
                    }
                }
        );
        builder.putObject(
                264109,
                new Supplier() {
                    @Override
                    public Object get() {
                        return isSupportH265();
                    }

                    public Boolean isSupportH265() {
                        return config.isSupportH265();
                    }
                }
        );
        builder.putObject(
                264110,
                new Supplier() {
                    @Override
                    public Object get() {
                        return isSupportSplashZoomout();
                    }

                    public Boolean isSupportSplashZoomout() {
                        return config.isSupportSplashZoomout();
                    }
                }
        );
        builder.putObject(
                264111,
                new Supplier() {
                    @Override
                    public Object get() {
                        return wxAppId();
                    }

                    public String wxAppId() {
                        return config.wxAppId();
                    }
                }
        );

        // The array comes from the built ValueSet, so it holds exactly the keys put above: ten
        // Suppliers and the segment entry.
        SparseArray<Object> o = builder.build().sparseArray();

        return o;
    }
}
