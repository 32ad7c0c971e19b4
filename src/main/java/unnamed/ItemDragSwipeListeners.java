package unnamed;

import androidx.annotation.Nullable;

public interface ItemDragSwipeListeners {
    /**
     * Both listeners may be null.
     */
    void setOnItemDragListener(@Nullable OnItemDragListener dragListener);

    void setOnItemSwipeListener(@Nullable OnItemSwipeListener swipeListener);
}
