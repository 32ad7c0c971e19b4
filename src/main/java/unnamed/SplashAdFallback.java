/*
 * Reuses the KsSplashAdPresenter splash behaviour unchanged, differing only in its source tag.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class SplashAdFallback  extends KsSplashAdPresenter {
    public SplashAdFallback(Context context, AdProvider listener, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener callBack, ViewParams viewParams, String positionId) {
        super(context, listener, positionConfigItem, callBack, viewParams, positionId);
        // This is assigned after super returns, so it replaces any tag that the parent constructor
        // set.
        sourceTag = StringCipher.encrypt("");
    }
}
