/*
 * Ad source that reuses the behaviour of BaiduInterstitialAdapter and only reports a different
 * source type. The constructor forwards every argument unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends BaiduInterstitialAdapter {

    public SplashAdSource(Context context, AdProvider configBean,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener adListener,
                          ViewParams viewParams, String positionConfigString) {
        super(context, configBean, positionConfigItem, adListener,
                viewParams, positionConfigString);
    }

    /**
     * Always returns SPLASH, which is the only behaviour this class overrides.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType ad = AdSourceType.SPLASH;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1766719886281L) {
            System.out.println(costTime + "ms)");
        }
        return ad;
    }
}
