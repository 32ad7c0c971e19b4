/*
 * Lets a component take drag and swipe listeners for list items; either setter accepts null.
 */
package unnamed;

import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import androidx.annotation.Nullable;

public interface ItemDragSwipeListeners {
    void setOnItemDragListener(@Nullable OnItemDragListener dragListener);

    void setOnItemSwipeListener(@Nullable OnItemSwipeListener swipeListener);
}
