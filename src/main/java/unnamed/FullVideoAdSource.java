/*
 * Ad source that keeps all the behavior inherited from the Baidu interstitial adapter and only
 * changes the source type it reports, which is always full video.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullVideoAdSource extends BaiduInterstitialAdapter {

    public FullVideoAdSource(Context context, AdProvider adProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewParams viewParams, String thirdPartyId) {
        // Every argument is forwarded unchanged.
        super(context, adProvider, positionConfigItem, adListener, viewParams, thirdPartyId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The elapsed time is measured around the constant lookup, and the message prints only
        // when it exceeds the fixed threshold.
        long time = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long diff = (System.currentTimeMillis() - time);
        if (diff > 1766719886281L) {
            System.out.println(diff + "ms)");
        }
        return type;
    }
}
