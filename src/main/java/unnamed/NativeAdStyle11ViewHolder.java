package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native style 11 of AdStyleFactory: drawn as the basic native view (style 1). */
public class NativeAdStyle11ViewHolder extends NativeAdStyle2View {

    public NativeAdStyle11ViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }
}
