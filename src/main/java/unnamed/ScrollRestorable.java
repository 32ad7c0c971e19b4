/*
 * Contract for scrolling views that save and restore their scroll position through a Bundle and
 * report scrolling and child state changes to the hosting container through an injected notifier.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 用于保存和恢复滚动位置
 */
public interface ScrollRestorable {

    /**
     * Scroll states numbered 0 to 2, available to implementers for the state values they report.
     */
    int STATE_IDLE = 0;
    int STATE_DRAGGING = 1;
    int STATE_SETTLING = 2;

    /**
     * 该方法用于设置待还原的滚动位置
     *
     * @param container 用于保持滚动恢复信息
     */
    void saveScrollInfo(@NonNull Bundle container);

    /**
     * 调用该方法恢复滚动位置
     *
     * @param container 包含滚动的恢复信息
     */
    void restoreScrollInfo(@NonNull Bundle container);

    /**
     * @param notifier 用于在滚动后或状态发生变化时通知承载容器
     */
    void injectScrollNotifier(ScrollNotifier notifier);

    /**
     * 用于在滚动后或状态发生变化时通知承载容器
     */
    interface ScrollNotifier {
        /**
         * dx and dy are the amounts scrolled along each axis.
         */
        void onScrolled(int dx, int dy);

        void onChildStateChanged(View child, int newState);
    }
}
