package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The interstitial style 26 of AdStyleFactory: drawn as the default interstitial view. */
public class NativeAdStyle26 extends NaiveInteractionAdView {

    public NativeAdStyle26(Context context, ViewGroup container) {
        super(context, container);
    }
}
