package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native style 55 of AdStyleFactory: drawn as the basic native view (style 1). */
public class BannerAdStyle55 extends NativeAdStyle2View {

    public BannerAdStyle55(Context context, ViewGroup container) {
        super(context, container);
    }
}
