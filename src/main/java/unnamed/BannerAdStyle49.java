package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native style 49 of AdStyleFactory: drawn as the basic native view (style 1). */
public class BannerAdStyle49 extends NativeAdStyle2View {

    public BannerAdStyle49(Context context, ViewGroup container) {
        super(context, container);
    }
}
