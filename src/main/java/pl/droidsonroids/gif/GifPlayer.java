/*
 * Wraps a native GIF handle so a caller can play a GIF and control it. The constructor opens an
 * InputSource, applies slot options and sets up a texture descriptor, in that order. Each public
 * method then forwards to that one handle. recycle releases the handle, and finalization calls it
 * as a fallback.
 */
package pl.droidsonroids.gif;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;
import unnamed.SlotState;

public class GifPlayer {
    private final GifInfoHandle handle;

    public GifPlayer(InputSource source, @Nullable SlotState slotState) throws IOException {
        // A null slotState is replaced by a new SlotState(), so setOptions always gets its slot
        // and enabled values from an object.
        if (slotState == null) {
            slotState = new SlotState();
        }
        this.handle = source.open();
        handle.setOptions(slotState.slot, slotState.enabled);
        // The descriptor is set up only after setOptions, so it is created with the slot options
        // already applied.
        handle.initTexImageDescriptor();
    }

    public int getCurrentPosition() {
        return handle.getCurrentPosition();
    }

    public void setSpeedFactor(@FloatRange(from = 0, fromInclusive = false) float factor) {
        handle.setSpeedFactor(factor);
    }

    public int getCurrentLoop() {
        return handle.getCurrentLoop();
    }

    public void reset() {
        handle.reset();
    }

    /**
     * Releases the native handle when this object is collected.
     */
    @Override
    public final void finalize() throws Throwable {
        try {
            // recycle() runs inside try, so super.finalize() still runs if releasing the handle
            // throws.
            recycle();
        } finally {
            super.finalize();
        }
    }

    public void stop() {
        handle.stopDecoderThread();
    }

    public void setLoopCount(@IntRange(from = 0) int loopCount) {
        handle.setLoopCount(loopCount);
    }

    public int getFrameDuration(@IntRange(from = 0) int index) {
        return handle.getFrameDuration(index);
    }

    public void setSize(int width, int height) {
        handle.glTexImage2D(width, height);
    }

    public int getWidth() {
        return handle.getWidth();
    }

    public int getHeight() {
        return handle.getHeight();
    }

    public int getNumberOfFrames() {
        return handle.getNumberOfFrames();
    }

    public void setBufferSize(int width, int height) {
        handle.glTexSubImage2D(width, height);
    }

    public void recycle() {
        // If source.open() threw in the constructor, handle stays null, and finalize can still
        // reach this method; the check skips the call then.
        if (null != handle) handle.recycle();
    }
}
