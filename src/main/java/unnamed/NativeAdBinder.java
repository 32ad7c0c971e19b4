/*
 * Binds native ad data, then turns the ad's title view into a click target that removes the ad
 * from the screen. A click detaches the ad container, and it also detaches the container's parent
 * when that parent's class name matches one of four names produced by StringCipher. After the
 * views are removed, the ad listener is told the ad closed and the click is reported to Sensors
 * Data tracking.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdBinder extends BaseNativeAd {
    public NativeAdBinder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    
    @Override
    public void setNativeDate(BaseAdView<?> adView) {
        long start = System.currentTimeMillis();
        super.setNativeDate(adView);
        // The listener is set and the title is forced visible only when both the ad view and the
        // title view exist; otherwise the title keeps its earlier state.
        View clickView = getTitleView();
        if (adView != null && clickView != null) {
            clickView.setVisibility(View.VISIBLE);
            clickView.setOnClickListener(v -> handleAdClick(adView, v));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1766719889186L) {
            System.out.println(end - start + "");
        }
    }

    @SensorsDataInstrumented
    private void handleAdClick(BaseAdView adView, View view) {
        long start = System.currentTimeMillis();
        // The parent is read at click time, so it reflects wherever the container sits then; a
        // container with no parent skips the root check.
        ViewGroup rootView = (ViewGroup) adContainer.getParent();
        if (rootView != null) {
            try {
                String clzName = rootView.getClass().getName();
                if (StringCipher.encrypt("").equals(clzName) || StringCipher.encrypt("").equals(clzName)
                        || StringCipher.encrypt("").equals(clzName) || StringCipher.encrypt("").equals(clzName)) {
                    
                    ViewVisibilityUtils.detachView(rootView);
                }
            } catch (Exception ignored) {
            }
        }
        // The exceptions here are swallowed so that, whatever detaching does, onAdClosed and the
        // click tracking still run.
        try {
            
            ViewVisibilityUtils.detachView(adContainer);
        } catch (Exception ignored) {

        }
        AdListener listener = adView.getListener();
        if (listener != null) {
            // The title click is therefore reported to the listener as a close, not as an ad
            // click.
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long end = System.currentTimeMillis();
        if (end - start > 1766719889186L) {
            System.out.println(end - start + "");
        }
    }

}
