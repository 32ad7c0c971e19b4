package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The interstitial style 16 of AdStyleFactory: drawn as the default interstitial view. */
public class NativeAdStyle16 extends NaiveInteractionAdView {

    public NativeAdStyle16(Context context, ViewGroup container) {
        super(context, container);
    }
}
