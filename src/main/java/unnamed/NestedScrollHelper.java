package unnamed;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.util.DesignUtil;

/**
 * For a CoordinatorLayout content, turns the refresh layout's nested scrolling off and passes its app
 * bar's offsets on to the listener, through the library's DesignUtil.
 */
public final class NestedScrollHelper {
    private NestedScrollHelper() {
    }

    public static void disableNestedScrollAndListen(View content, RefreshKernel kernel, final AppBarOffsetListener listener) {
        DesignUtil.checkCoordinatorLayout(content, kernel,
                (enableRefresh, enableLoadMore) -> listener.setEnabledFlags(enableLoadMore, enableRefresh));
    }
}
