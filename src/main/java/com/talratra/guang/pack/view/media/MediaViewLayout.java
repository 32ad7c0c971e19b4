package com.talratra.guang.pack.view.media;

import android.view.View;

/**
 * A view that wraps an ad's media view; the banner sizes the wrapped view, not the wrapper.
 */
public interface MediaViewLayout {
    View getMediaViewLayout();
}
