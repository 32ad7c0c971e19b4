/*
 * Decides whether a touch at a point may scroll a view tree by descending from a root view to the
 * topmost visible child under the point. At each level, a visible view that can itself scroll
 * (down for canScrollAt, up for canScrollUpAt) ends the search with false, and so does a hit child
 * tagged "fixed". Otherwise the point is shifted into the child's coordinates and the test repeats
 * there. canScrollDown and canScrollUp check a single view, and hitTestChild does the bounds test
 * and the offset.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewHitTester {
   /**
    * 
    * @param startHitTest
    *            开始命中测试的根视图
    * @param testPoint
    *            测试点，如果为null，只根据visibility判断是否可以滚动 当测试点与滚动节点的范围不重叠时也不会执行滚动
    * @return 是否能在目标测试点处执行滚动行为
    */
   public static boolean canScrollAt(@NonNull View startHitTest, PointF testPoint, boolean isDown) {
      // A view that is not VISIBLE is searched through even if it could scroll.
      if (!canScrollDown(startHitTest) || startHitTest.getVisibility() != View.VISIBLE) {
         // A null testPoint, a view that is not a group, or a view that HitTestFilter excludes
         // goes straight to the final answer without looking at children.
         if (startHitTest instanceof ViewGroup && testPoint != null && !HitTestFilter.isExcluded(startHitTest)) {
            ViewGroup vg = (ViewGroup) startHitTest;
            int childCount = vg.getChildCount();
            PointF hitPoint = new PointF();
            // Children are tested from the last added, which lies on top, so the topmost child under
            // the point wins, as in canScrollUpAt.
            for (int i = childCount; i > 0; i--) {
               View child = vg.getChildAt(i - 1);
               if (hitTestChild(vg, child, testPoint.x, testPoint.y, hitPoint)) {
                  // 被顶部的fixed节点挡住了
                  if ("fixed".equals(child.getTag())) {
                     return false;
                  }
                  // The point is shifted into the child's coordinates only for the recursive call
                  // and shifted back afterwards, so the caller's PointF is unchanged on return.
                  testPoint.offset(hitPoint.x, hitPoint.y);
                  boolean ret = canScrollAt(child, testPoint, isDown);
                  testPoint.offset(-hitPoint.x, -hitPoint.y);
                  return ret;
               }
            }
         }
         // Reached when no child is hit: a down test answers true, and an up test asks whether
         // this view can scroll up.
         return isDown ? true : canScrollUp(startHitTest);
      } else {
         return false;
      }
   }

   public static boolean canScrollDown(@NonNull View view) {
      // canScrollVertically is not available before API 14, so lists are judged by visible
      // positions and child edges, and other views by scrollY.
      if (Build.VERSION.SDK_INT < 14) {
         if (view instanceof AbsListView) {
            ViewGroup listView = (ViewGroup) view;
            AbsListView absListView = (AbsListView) view;
            int count = listView.getChildCount();
            if (count > 0) {
               return absListView.getLastVisiblePosition() < count - 1 || listView.getChildAt(count - 1).getBottom() > view.getPaddingBottom();
            } else {
               return false;
            }
         } else {
            return view.getScrollY() < 0;
         }
      } else {
         return view.canScrollVertically(1);
      }
   }

   public static boolean canScrollUpAt(@NonNull View startHitTest, PointF testPoint) {
      if (!canScrollUp(startHitTest) || startHitTest.getVisibility() != View.VISIBLE) {
         // Unlike canScrollAt, there is no HitTestFilter check here.
         if (startHitTest instanceof ViewGroup && testPoint != null) {
            ViewGroup vg = (ViewGroup) startHitTest;
            int childCount = vg.getChildCount();
            PointF hitPoint = new PointF();

            // 因为后添加的元素在上一层，所以倒序遍历child
            for (int i = childCount; i > 0; i--) {
               View child = vg.getChildAt(i - 1);
               if (hitTestChild(vg, child, testPoint.x, testPoint.y, hitPoint)) {
                  // 被顶部的fixed节点挡住了
                  if ("fixed".equals(child.getTag())) {
                     return false;
                  }
                  testPoint.offset(hitPoint.x, hitPoint.y);
                  boolean ret = canScrollUpAt(child, testPoint);
                  testPoint.offset(-hitPoint.x, -hitPoint.y);
                  return ret;
               }
            }
         }
         // 如果最顶部未匹配到被显式标记fixed的元素，则默认该测试点可以滚动
         return true;
      } else {
         return false;
      }
   }

   public static boolean canScrollUp(@NonNull View view) {
      if (Build.VERSION.SDK_INT < 14) {
         if (view instanceof AbsListView) {
            ViewGroup listView = (ViewGroup) view;
            AbsListView absListView = (AbsListView) view;
            int count = listView.getChildCount();
            // True when the first item is off screen or the first child's top sits above the top
            // padding; an empty list gives false.
            return count > 0 && (absListView.getFirstVisiblePosition() > 0 || listView.getChildAt(0).getTop() < view.getPaddingTop());
         } else {
            return view.getScrollY() > 0;
         }
      } else {
         return view.canScrollVertically(-1);
      }
   }

   public static boolean hitTestChild(@NonNull View parent, @NonNull View child, float x, float y, PointF hitPoint) {
      // An INVISIBLE or GONE child is never hit, so the search moves on to the next child
      // underneath.
      if (child.getVisibility() != View.VISIBLE) {
         return false;
      }

      float[] point = {x, y};
      // Converts from parent to child coordinates. Example: x 50, scrollX 0 and left 30 give 20,
      // which is a hit if the width is over 20, and hitPoint.x becomes -30.
      point[0] += parent.getScrollX() - child.getLeft();
      point[1] += parent.getScrollY() - child.getTop();

      // The left and top edges are inclusive, the right and bottom edges exclusive.
      boolean hit = point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight();
      if (hit && hitPoint != null) {
         // hitPoint receives the offset to add to a parent point to reach the child point, not the
         // child point itself.
         hitPoint.set(point[0] - x, point[1] - y);
      }
      return hit;
   }
}
