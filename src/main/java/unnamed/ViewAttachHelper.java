/*
 * Reads a view's hidden attach info by reflection and pulls its content and visible insets from
 * it, returning null on any failure. The two inset getters both depend on getAttachInfo.
 * setToastType changes a window's layout type in place.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

public class ViewAttachHelper {

    public static final int BASE_VALUE = 100;

    /**
     * Above API 28 the field is read from the root view's parent; below that it is read from the
     * View itself. Every Throwable is swallowed, so a missing field or a detached view yields
     * null.
     */
    public static Object getAttachInfo(@NonNull View view) {
        Object attachInfo = null;
        Field mAttachInfo;
        if (Build.VERSION.SDK_INT > 28) {
            View rootView = view.getRootView();
            if (rootView != null) {
                ViewParent viewParent = rootView.getParent();
                if (viewParent != null) {
                    try {
                        mAttachInfo = viewParent.getClass().getDeclaredField("mAttachInfo");
                        mAttachInfo.setAccessible(true);
                        attachInfo = mAttachInfo.get(viewParent);
                    } catch (Throwable e) {
                    }
                }
            }
        } else {
            try {
                mAttachInfo = View.class.getDeclaredField("mAttachInfo");
                mAttachInfo.setAccessible(true);
                attachInfo = mAttachInfo.get(view);
            } catch (Throwable e) {
            }
        }
        return attachInfo;
    }

    /**
     * Returns the Rect stored in the field itself, so changes to it reach the attach info.
     */
    @Nullable
    public static Rect getContentInsets(@NonNull View view) {
        Object object = getAttachInfo(view);
        if (object == null) {
            return null;
        }
        try {
            Field mContentInsets = object.getClass().getDeclaredField("mContentInsets");
            mContentInsets.setAccessible(true);
            Object values = mContentInsets.get(object);
            if (values instanceof Rect) {
                return (Rect) values;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Same lookup as getContentInsets but for mVisibleInsets, and it also returns the stored Rect
     * itself.
     */
    @Nullable
    public static Rect getVisibleInsets(@NonNull View view) {
        Object object = getAttachInfo(view);
        if (object == null) {
            return null;
        }
        try {
            Field mVisibleInsets = object.getClass().getDeclaredField("mVisibleInsets");
            mVisibleInsets.setAccessible(true);
            Object values = mVisibleInsets.get(object);
            if (values instanceof Rect) {
                return (Rect) values;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Overwrites any type already set on lp, which must be non-null.
     */
    public static void setToastType(WindowManager.LayoutParams lp) {
        lp.type = WindowManager.LayoutParams.TYPE_TOAST;
    }
}
