package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native style 34 of AdStyleFactory: drawn as the basic native view (style 1). */
public class BannerAdStyle34 extends NativeAdStyle2View {

    public BannerAdStyle34(Context context, ViewGroup container) {
        super(context, container);
    }
}
