package unnamed;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Decides refresh and load-more from the scrollable view under the last touch point, unless an inner
 * decider is set, which then decides alone.
 */
public class DefaultScrollBoundaryDecider implements ScrollBoundaryDecider {
    public PointF touchPoint;
    public ScrollBoundaryDecider scrollBoundaryDecider;
    public boolean enableLoadMoreWhenContentNotFull = true;

    @Override
    public boolean canRefresh(View content) {
        if (scrollBoundaryDecider != null) {
            return scrollBoundaryDecider.canRefresh(content);
        }
        return SmartUtil.canRefresh(content, touchPoint);
    }

    @Override
    public boolean canLoadMore(View content) {
        if (scrollBoundaryDecider != null) {
            return scrollBoundaryDecider.canLoadMore(content);
        }
        return SmartUtil.canLoadMore(content, touchPoint, enableLoadMoreWhenContentNotFull);
    }
}
