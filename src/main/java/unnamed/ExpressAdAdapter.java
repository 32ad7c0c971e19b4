/*
 * Builds exactly like KsSplashAdPresenter, passing every argument through unchanged, then replaces
 * the inherited logTag with the value StringCipher.encrypt returns.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ExpressAdAdapter extends KsSplashAdPresenter {
    public ExpressAdAdapter(Context ctx, AdProvider keyBean,
                            PositionConfigBean.PositionConfigItem config, AdListener callback,
                            ViewParams viewParams, String posId) {
        super(ctx, keyBean, config, callback, viewParams, posId);
        logTag = StringCipher.encrypt("");
    }
}
