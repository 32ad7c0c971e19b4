package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native style 45 of AdStyleFactory: drawn as the basic native view (style 1). */
public class BannerAdStyle45 extends NativeAdStyle2View {

    public BannerAdStyle45(Context context, ViewGroup container) {
        super(context, container);
    }
}
