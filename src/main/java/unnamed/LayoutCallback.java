/*
 * A single listener type that combines OnRefreshLoadMoreListener and RefreshStateListener with
 * callbacks for selection, checking, dragging, position, size, scroll and animation changes of
 * LayoutItem and ExtendedMarker objects. It declares no behaviour, and implementers receive every
 * value as passed.
 */
package unnamed;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface LayoutCallback extends OnRefreshLoadMoreListener, RefreshStateListener {
    
    void onItemSelected(ExtendedMarker marker, boolean selected);
    
    void onItemChecked(LayoutItem item, boolean checked);
    
    void onItemDragged(LayoutItem item, boolean dragging, float percent, int offset, int height, int maxHeight);
    
    void onItemPositionChanged(LayoutItem item, int x, int y);
    
    void onViewSizeChanged(ExtendedMarker marker, int width, int height);
    
    void onScrollOffset(ExtendedMarker marker, int dx, int dy);
    
    void onViewAnimated(ExtendedMarker marker, boolean running, float percent, int offset, int height, int maxHeight);
    
    void onItemScroll(LayoutItem item, int dx, int dy);
}
