package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native style Default of AdStyleFactory: drawn as the basic native view (style 1). */
public class BannerAdStyleDefault extends NativeAdStyle2View {

    public BannerAdStyleDefault(Context context, ViewGroup container) {
        super(context, container);
    }
}
