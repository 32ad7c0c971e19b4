/*
 * Extends NativeAdLayout with a style id setter and a second title view.
 */
package unnamed;

import android.widget.TextView;

public interface NativeAdViewBinding  extends NativeAdLayout{

    void setStyleId(int layoutId);

    TextView getTitleView2();

}
