/*
 * Receives each stage of a Glide load (start, failure, ready resource with optional transition,
 * clear), holds its Request, and takes lifecycle events as a LifecycleListener.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

public interface ResourceTarget<R> extends LifecycleListener {

    /** @see #getSize(RangeCallback) */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void setRequest(@Nullable Request request);

    @Nullable
    Request getRequest();

    /**
     * Size is delivered through the callback, not returned; removeCallback withdraws one passed
     * here.
     */
    void getSize(@NonNull RangeCallback cb);

    void removeCallback(@NonNull RangeCallback cb);

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);
}
