/*
 * Fans a single Drawable.Callback out to many callbacks, each held through a weak reference. Every
 * pass over the list also drops entries whose referent has been collected. Removing at index i and
 * then decrementing i keeps the loop on the element that slid into that slot. CopyOnWriteArrayList
 * lets other threads add or remove entries during a pass without throwing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class DrawableCallbackList implements Drawable.Callback {
    /**
     * Entries compare by referent identity, as defined in WeakCallback.
     */
    private final CopyOnWriteArrayList<WeakCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * When true, View callbacks are redrawn whole on invalidateDrawable instead of receiving the
     * drawable.
     */
    private final boolean invalidateViews;

    public DrawableCallbackList() {
        this(false);
    }

    public DrawableCallbackList(boolean invalidateViews) {
        this.invalidateViews = invalidateViews;
    }

    public void addCallback(Drawable.Callback callback) {
        // Cleared entries are dropped first, so addIfAbsent below compares only against live
        // callbacks.
        for (int i = 0; i < callbacks.size(); i++) {
            WeakCallback weakCallback = callbacks.get(i);
            Drawable.Callback existingCallback = weakCallback.get();
            if (existingCallback == null) {
                callbacks.remove(weakCallback);
                i--;
            }
        }
        // addIfAbsent uses WeakCallback.equals, so adding the same callback twice keeps a single
        // entry.
        callbacks.addIfAbsent(new WeakCallback(callback));
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        for (int i = 0; i < callbacks.size(); i++) {
            WeakCallback weakCallback = callbacks.get(i);
            Drawable.Callback existingCallback = weakCallback.get();
            if (existingCallback != null) {
                // invalidate() redraws the whole view, whichever drawable changed.
                if (invalidateViews && existingCallback instanceof View) {
                    ((View) existingCallback).invalidate();
                } else {
                    existingCallback.invalidateDrawable(who);
                }
            } else {
                callbacks.remove(weakCallback);
                i--;
            }
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        for (int i = 0; i < callbacks.size(); i++) {
            WeakCallback weakCallback = callbacks.get(i);
            Drawable.Callback existingCallback = weakCallback.get();
            if (existingCallback != null) {
                existingCallback.scheduleDrawable(who, what, when);
            } else {
                callbacks.remove(weakCallback);
                i--;
            }
        }
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        for (int i = 0; i < callbacks.size(); i++) {
            WeakCallback weakCallback = callbacks.get(i);
            Drawable.Callback existingCallback = weakCallback.get();
            if (existingCallback != null) {
                existingCallback.unscheduleDrawable(who, what);
            } else {
                callbacks.remove(weakCallback);
                i--;
            }
        }
    }

    /**
     * Removes the matching entry and any cleared ones in the same pass; a callback that was never
     * added changes nothing else.
     */
    public void removeCallback(Drawable.Callback callback) {
        for (int i = 0; i < callbacks.size(); i++) {
            WeakCallback weakCallback = callbacks.get(i);
            Drawable.Callback existingCallback = weakCallback.get();
            if (existingCallback == null || existingCallback == callback) {
                callbacks.remove(weakCallback);
                i--;
            }
        }
    }

    /**
     * Keeps no strong reference, so a registered View or other callback can still be collected.
     */
    public static final class WeakCallback extends WeakReference<Drawable.Callback> {
        public WeakCallback(Drawable.Callback referent) {
            super(referent);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other == null || getClass() != other.getClass()) {
                return false;
            } else {
                // Two cleared references compare equal, because both get() calls return null.
                return get() == ((WeakCallback) other).get();
            }
        }

        @Override
        public int hashCode() {
            Drawable.Callback callback = get();
            // A cleared reference hashes to 0, which stays consistent with equals.
            return callback != null ? callback.hashCode() : 0;
        }
    }
}
