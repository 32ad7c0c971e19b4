package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native style 15 of AdStyleFactory: drawn as the basic native view (style 1). */
public class BannerAdStyle15 extends NativeAdStyle2View {

    public BannerAdStyle15(Context context, ViewGroup container) {
        super(context, container);
    }
}
