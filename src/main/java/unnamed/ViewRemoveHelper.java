/*
 * Lets a caller learn when a view leaves a parent. Given a target view, it installs a hierarchy
 * listener on the parent that fires the callback when that exact child is removed. Without a
 * target, it adds a zero-sized ObservableRemoveView to the parent and fires the callback from that
 * view's remove listener. Exceptions from the callback are swallowed, and each path prints its
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHelper {
    /**
     * Neither argument is used; the method only times two consecutive clock reads.
     */
    public static void reportRemoveTiming(final ViewGroup parentView, final ObservableRemoveView.OnRemoveListener listener) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1766719888624L) {
            System.out.println(t2 + "ms)");
        }
    }

    public static void attachRemoveListener(final ViewGroup parentView, final View targetView, final ObservableRemoveView.OnRemoveListener listener) {
        long t1 = System.currentTimeMillis();
        // A null parent registers nothing and only runs the timing check.
        if (parentView != null) {
            if (targetView != null) {
                ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener = new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long t1 = System.currentTimeMillis();
                        long t2 = System.currentTimeMillis() - t1;
                        if (t2 > 1766719888623L) {
                            System.out.println(t2 + "ms)");
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long t1 = System.currentTimeMillis();
                        // The comparison is by identity, so removal of any other child, or of an
                        // equal but distinct view, does not fire the callback.
                        if (listener != null && targetView == child) {
                            try {
                                listener.onRemove();
                            } catch (Exception e) {
                            }
                        }
                        long t2 = System.currentTimeMillis() - t1;
                        if (t2 > 1766719888623L) {
                            System.out.println(t2 + "ms)");
                        }
                    }
                };
                // A ViewGroup holds a single hierarchy listener, so this replaces any listener the
                // parent already had.
                parentView.setOnHierarchyChangeListener(mOnHierarchyChangeListener);
            } else {
                // Zero-sized child that reports when the parent removes it
                ObservableRemoveView mObservableRemoveView = new ObservableRemoveView(parentView.getContext());
                // The two zeros are width and height, not an index, so the view is appended after
                // the existing children.
                parentView.addView(mObservableRemoveView,0, 0);
                mObservableRemoveView.setRemoveListener(() -> {
                    long t11 = System.currentTimeMillis();
                    // The helper view is added even when listener is null; its removal then only
                    // runs the timing check.
                    if (listener != null) {
                        try {
                            listener.onRemove();
                        } catch (Exception e) {
                        }
                    }
                    long t2 = System.currentTimeMillis() - t11;
                    if (t2 > 1766719888624L) {
                        System.out.println(t2 + "ms)");
                    }
                });
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1766719888624L) {
            System.out.println(t2 + "ms)");
        }
    }
}
