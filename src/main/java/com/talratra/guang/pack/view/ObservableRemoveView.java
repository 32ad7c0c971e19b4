/*
 * Calls its listener from onDetachedFromWindow, so it fires whenever the view leaves the window,
 * including when an ancestor is removed; a later setRemoveListener replaces the earlier listener
 * and null turns the callback off.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * An empty view that tells its listener when it leaves its parent.
 */
public class ObservableRemoveView extends View {
    public interface OnRemoveListener {
        void onRemove();
    }

    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }
}
