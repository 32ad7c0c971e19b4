package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native style 35 of AdStyleFactory: drawn as the basic native view (style 1). */
public class BannerAdStyle35 extends NativeAdStyle2View {

    public BannerAdStyle35(Context context, ViewGroup container) {
        super(context, container);
    }
}
