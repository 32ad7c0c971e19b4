/*
 * Adapts a content view to the refresh layout's content contract: it picks which descendant
 * scrolls, asks scrollDecider whether refresh or load-more may start, and moves views as the
 * spinner is pulled. setUpComponent runs resolveScrollTarget and, when a header or footer is
 * given, wraps the host in a new FrameLayout that becomes hostView while rootView keeps the
 * original content. onActionDown retargets targetView on each touch, and getScrollableView,
 * onAnimationUpdate and scrollContentWhenFinished act on that target.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;
import com.scwang.smart.refresh.layout.util.DesignUtil;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class PullLoadMoreHandler implements RefreshContent, CoordinatorLayoutListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Starts as the constructor's parent and is replaced by resolveScrollTarget and onActionDown.
     */
    public View targetView;

    /**
     * Stays the constructor's parent even after wrapping; moveSpinner searches and translates it.
     */
    public View rootView;

    /**
     * Used for touch coordinates and boundary checks; becomes the wrapping FrameLayout once
     * setUpComponent receives a header or footer.
     */
    public View hostView;

    public View topView;

    public View bottomView;

    public boolean enableLoadMore = true;

    public boolean enableRefresh = true;
    public SimpleBoundaryDecider scrollDecider = new SimpleBoundaryDecider();
    /**
     * Last animated value applied, so each frame scrolls only by the change since the previous
     * one.
     */
    public int lastOffset = 0;

    /**
     * Subtracts hostView's left and top to turn the event point into host coordinates before
     * searching for the touched scrollable child. The search is skipped when targetView is
     * hostView itself.
     */
    @Override
    public void onActionDown(MotionEvent e) {
        PointF point = new PointF(e.getX(), e.getY());
        point.offset(-hostView.getLeft(), -hostView.getTop());
        View child = targetView;
        if (child != hostView) {
            child = findTouchedChild(hostView, point, child);
            if (child != targetView) {
                targetView = child;
            }
        }
        if (child == hostView) {
            scrollDecider.mActionEvent = null;
        } else {
            scrollDecider.mActionEvent = point;
        }
    }

    /**
     * Walks children from last to first, so the one drawn on top is tested first, and returns the
     * first hit. A hit ViewPager or non-scrollable view is searched recursively; the offset
     * written into pointF is added to point for the recursion and removed after, leaving point
     * unchanged for the caller. When nothing is hit, or parent is not a ViewGroup, child is
     * returned.
     */
    public View findTouchedChild(View parent, PointF point, View child) {
        if (parent instanceof ViewGroup && point != null) {
            ViewGroup container = (ViewGroup) parent;
            final int childSize = container.getChildCount();
            final PointF pointF = new PointF();
            for (int i = childSize; i > 0; i--) {
                View view = container.getChildAt(i - 1);
                if (ViewHitTester.hitTestChild(container, view, point.x, point.y, pointF)) {
                    if (view instanceof ViewPager || !SmartUtil.isScrollableView(view)) {
                        point.offset(pointF.x, pointF.y);
                        view = findTouchedChild(view, point, child);
                        point.offset(-pointF.x, -pointF.y);
                    }
                    return view;
                }
            }
        }
        return child;
    }

    public PullLoadMoreHandler(@NonNull View parent) {
        rootView = targetView = hostView = parent;
    }

    /**
     * Breadth-first search returning the shallowest view that SmartUtil.isScrollableView accepts,
     * or root when none is found. With checkRoot false, root is not tested but its children are
     * queued; non-scrollable groups queue their children and null entries are skipped.
     */
    public View findScrollableChild(View root, boolean checkRoot) {
        Queue<View> queue = new LinkedList<>(Collections.singletonList(root));
        View result = null;
        while (!queue.isEmpty() && result == null) {
            View currentView = queue.poll();
            if (currentView != null) {
                if ((!checkRoot && currentView == root) || !SmartUtil.isScrollableView(currentView)) {
                    if (currentView instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) currentView;
                        for (int i = 0; i < group.getChildCount(); i++) {
                            queue.add(group.getChildAt(i));
                        }
                    }
                    continue;
                }
                result = currentView;
            }
        }
        return result != null ? result : root;
    }

    @Override
    public @NonNull View getScrollableView() {
        return targetView;
    }

    /**
     * Both this and canRefresh need the flag set by onCoordinatorUpdate and the decider's check
     * against hostView, so a false flag wins over the decider.
     */
    @Override
    public boolean canLoadMore() {
        return enableLoadMore && scrollDecider.canLoadMore(hostView);
    }

    @Override
    public boolean canRefresh() {
        return enableRefresh && scrollDecider.canRefresh(hostView);
    }

    @Override
    public @NonNull View getView() {
        return hostView;
    }

    @Override
    public void onCoordinatorUpdate(boolean refresh, boolean loadMore) {
        enableLoadMore = loadMore;
        enableRefresh = refresh;
    }

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        scrollDecider.mEnableLoadMoreWhenContentNotFull = enabled;
    }

    /**
     * Scrolls targetView by the change since lastOffset: values 10 then 25 after lastOffset 0
     * scroll by 10 then 15. Lists use SmartUtil.scrollListBy; errors from the scroll are swallowed
     * and lastOffset still advances.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        try {
            if (targetView instanceof AbsListView) {
                SmartUtil.scrollListBy((AbsListView) targetView, value - lastOffset);
            } else {
                targetView.scrollBy(0, value - lastOffset);
            }
        } catch (Throwable ignored) {}
        lastOffset = value;
    }

    /**
     * Returns this only when deltaY is nonzero and the target can move that way: negative deltaY
     * needs ViewHitTester.canScrollDown, positive needs canScrollUp; otherwise null. Seeding
     * lastOffset with deltaY makes the first frame scroll only by how far the value has moved from
     * deltaY.
     */
    @Override
    public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int deltaY) {
        if (targetView != null && deltaY != 0
                && ((deltaY < 0 && ViewHitTester.canScrollDown(targetView))
                || (deltaY > 0 && ViewHitTester.canScrollUp(targetView)))){
            lastOffset = deltaY;
            return this;
        }
        return null;
    }

    /**
     * The first search tests root itself; later ones search below a match that is a
     * NestedScrollingParent but not a NestedScrollingChild, skipping the match. Since
     * findScrollableChild returns its argument when nothing deeper qualifies, equality with
     * fallback ends the loop. Each new match goes to DesignUtil.checkCoordinatorLayout outside
     * edit mode, and the last becomes targetView.
     */
    public void resolveScrollTarget(View root, RefreshKernel nestedScrollHolder) {
        View fallback = null;
        boolean inEditMode = hostView.isInEditMode();
        // Descend while the found view is only a nested scrolling parent, searching from the last match
        while (fallback == null
                || (fallback instanceof NestedScrollingParent && !(fallback instanceof NestedScrollingChild))) {
            root = findScrollableChild(root, fallback == null);
            if (root == fallback) {
                break;
            } else {
                fallback = root;
                if (!inEditMode) {
                    DesignUtil.checkCoordinatorLayout(root, nestedScrollHolder, this);
                }
            }
        }
        if (fallback != null) {
            targetView = fallback;
        }
    }

    /**
     * A SimpleBoundaryDecider replaces scrollDecider with its own settings; any other decider
     * becomes the boundary of the current one, which keeps its content-not-full flag and touch
     * point.
     */
    @Override
    public void setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        if (decider instanceof SimpleBoundaryDecider) {
            scrollDecider = (SimpleBoundaryDecider) decider;
        } else {
            scrollDecider.boundary = decider;
        }
    }

    /**
     * Resolves the scroll target before any wrapping, so the search runs over the original host.
     */
    @Override
    public void setUpComponent(RefreshKernel holder, View header, View footer) {
        resolveScrollTarget(hostView, holder);
        if (header == null && footer == null) return;
        this.topView = header;
        this.bottomView = footer;
        View parent = this.hostView;
        // The new FrameLayout takes the host's old layout params in the refresh layout and holds
        // the host at full size.
        FrameLayout realParent = new FrameLayout(parent.getContext());
        holder.getRefreshLayout().getLayout().removeView(parent);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        realParent.addView(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.getRefreshLayout().getLayout().addView(realParent, layoutParams);
        this.hostView = parent = realParent;
        if (header != null) {
            header.setClickable(true);
            ViewGroup.LayoutParams lplp = header.getLayoutParams();
            ViewGroup vg = (ViewGroup) header.getParent();
            int index = vg.indexOfChild(header);
            vg.removeView(header);
            // The Space left at the header's old index takes its params with the measured height,
            // so the original layout keeps the gap while the header is drawn in the wrapper above
            // the content.
            lplp.height = SmartUtil.measureViewHeight(header);
            vg.addView(new Space(parent.getContext()), index, lplp);
            realParent.addView(header);
        }
        if (footer != null) {
            footer.setClickable(true);
            ViewGroup.LayoutParams layoutParams1 = footer.getLayoutParams();
            ViewGroup vg = (ViewGroup) footer.getParent();
            int index = vg.indexOfChild(footer);
            vg.removeView(footer);
            // Copying the params before the height change lets the footer keep its own size in the
            // wrapper while the Space takes the measured height; Gravity.BOTTOM pins it to the
            // wrapper's bottom edge.
            FrameLayout.LayoutParams footerParams =
                    new FrameLayout.LayoutParams(layoutParams1);
            layoutParams1.height = SmartUtil.measureViewHeight(footer);
            vg.addView(new Space(parent.getContext()), index, layoutParams1);
            footerParams.gravity = Gravity.BOTTOM;
            realParent.addView(footer, footerParams);
        }
    }

    /**
     * Positive offsets move the view found by headerId down and negative ones move the view found
     * by bottomId up; each is reset to 0 when the offset points the other way. If either moved,
     * rootView is held at 0; otherwise rootView moves by the whole offset. topView and bottomView
     * follow only their own direction: offset -30 leaves topView at 0 and sets bottomView to -30.
     */
    @Override
    public void moveSpinner(int offset, int headerId, int bottomId) {
        boolean translated = false;
        if (headerId != View.NO_ID) {
            View view = rootView.findViewById(headerId);
            if (view != null) {
                if (offset > 0) {
                    view.setTranslationY(offset);
                    translated = true;
                } else {
                    float translationY = view.getTranslationY();
                    if (translationY > 0) {
                        view.setTranslationY(0);
                    }
                }
            }
        }

        if (bottomId != View.NO_ID) {
            View view = rootView.findViewById(bottomId);
            if (view != null) {
                if (offset < 0) {
                    view.setTranslationY(offset);
                    translated = true;
                } else {
                    float translationY = view.getTranslationY();
                    if (translationY < 0) {
                        view.setTranslationY(0);
                    }
                }
            }
        }

        if (!translated) {
            rootView.setTranslationY(offset);
        } else {
            rootView.setTranslationY(0);
        }
        if (topView != null) topView.setTranslationY(Math.max(0, offset));
        if (bottomView != null) bottomView.setTranslationY(Math.min(0, offset));
    }
}
