package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The interstitial style 7Alt of AdStyleFactory: drawn as the default interstitial view. */
public class NativeAdStyle7Alt extends NaiveInteractionAdView {

    public NativeAdStyle7Alt(Context context, ViewGroup container) {
        super(context, container);
    }
}
