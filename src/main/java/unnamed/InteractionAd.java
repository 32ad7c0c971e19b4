/*
 * Interstitial-ad loader built on AdLoader2 that only fills in showing and its source type, and
 * times each call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAd extends AdLoader2 {

    public InteractionAd(Context context, AdProvider adLoadListener, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewParams adContainer, String nsPos) {
        super(context, adLoadListener, positionConfigItem, adListener, adContainer, nsPos);
    }

    /**
     * 展示插屏
     */
    @Override
    public void show(Activity activity) {
        //log打印
        long methodStartTime = System.currentTimeMillis();
        // Showing is left to showInternal from AdLoader2; the lines around it measure the call in
        // milliseconds.
        showInternal(activity);
        long cost = System.currentTimeMillis()-methodStartTime;
        // The elapsed time is printed only when it exceeds this threshold.
        if(cost > 1766719895735L){
            System.out.println(cost+"ms)");
        }
    }

    @Override
    public AdSourceType getSourceType() {
        //log打印
        long methodStartTime = System.currentTimeMillis();
        // Reports INTERACTION as the source type of this ad.
        AdSourceType type = AdSourceType.INTERACTION;
        long cost = System.currentTimeMillis()-methodStartTime;
        if(cost > 1766719895735L){
            System.out.println(cost+"ms)");
        }
        return type;
    }


}
