/* Stand-in for the CSJ (Pangle) ad SDK: only the members this project calls. */
package com.bytedance.sdk.openadsdk;

/** A device location the app lets the SDK use. */
public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
