/*
 * Declares an ad SDK's setup hook plus priority, version and per-slot rank queries.
 */
package unnamed;

import android.content.Context;

public interface AdSdk {

    void init(Context context);

    int getPriority();

    int getSdkVersion();

    int getSlotRank(AdSlotInfo slot);

}
