/*
 * This ad loader gets a bidding token from the TTAdSdk ad manager and uses it as its request id.
 * When bidding finishes, it records an event on its ad source and then tells the listener the ad
 * has loaded. Each overridden method measures its own elapsed time and prints it only when it
 * passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BiddingAdapter extends BaseAdLoader {

    public BiddingAdapter(Context context, AdProvider adProvider,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener adListener, ViewParams adContainer, String platformPosId) {
        super(context, adProvider, positionConfigItem, adListener, adContainer, platformPosId);
    }

    @Override
    public String getRequestId() {
        long start = System.currentTimeMillis();
        // A fresh ad slot is built on every call, so each request id is fetched anew rather than
        // cached.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1766719891088L) {
            System.out.println(costTime + "");
        }
        return token;
    }

    @Override
    public void onBidFinished() {
        long start = System.currentTimeMillis();
        // The event is tracked before onAdLoaded, so it is recorded even if a listener callback
        // throws afterwards.
        getAdSource().trackEvent(StringDecoder.encrypt(""));
        listener.onAdLoaded();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1766719891088L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public void onResume(Activity activity) {

        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1766719891088L) {
            System.out.println(costTime + "");
        }
    }


}
