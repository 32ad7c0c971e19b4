/*
 * Per ad source id, and for some calls an ad type, answers whether preset serving is allowed and
 * which AdDecision applies.
 */
package unnamed;

import android.content.Context;

/** The preset position decisions (AdConfigManager2). */
public interface AdConfigService {
    void init(Context context);

    boolean isAdAllowed(String adSourceId);

    AdDecision getAdDecision(String adSourceId, int adType);

    AdDecision requestAdDecision(String adSourceId, boolean isMainThread);

    void markFlagShown(String adSourceId, int adType);
}
