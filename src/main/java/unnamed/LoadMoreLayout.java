package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/** The content of a refresh layout: what it scrolls, whether it can refresh or load more, and its header and footer. */
public interface LoadMoreLayout {
    void onTouchEvent(MotionEvent e);

    @NonNull View getTargetView();

    boolean canLoadMore();

    boolean canRefresh();

    @NonNull View getView();

    void setEnableLoadMoreWhenContentNotFull(boolean enabled);

    ValueAnimator.AnimatorUpdateListener onStartScroll(int deltaY);

    void setScrollBoundaryDecider(ScrollBoundaryDecider decider);

    void attachHeaderFooter(RefreshKernel holder, View header, View footer);

    void translateHeaderFooter(int offset, int headerId, int bottomId);
}
