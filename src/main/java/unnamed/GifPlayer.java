package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import java.io.IOException;

import pl.droidsonroids.gif.GifInfoHandle;

public class GifPlayer {
    private final GifInfoHandle handle;

    public GifPlayer(GifSource source, @Nullable SlotState slotState) throws IOException {
        if (slotState == null) {
            slotState = new SlotState();
        }
        this.handle = source.openHandle();
        handle.oOO0808bxxtc(slotState.slot, slotState.enabled);
        handle.〇oO00Obxxtc();
    }

    public int getCurrentPosition() {
        return handle.〇o0〇o0bxxtc();
    }

    public void setSpeedFactor(@FloatRange(from = 0, fromInclusive = false) float factor) {
        handle.o〇0〇OoObxxtc(factor);
    }

    public int getCurrentLoop() {
        return handle.O〇〇〇obxxtc();
    }

    public void reset() {
        handle.〇8o00〇bxxtc();
    }

    /**
     * Releases the native handle when this object is collected.
     */
    @Override
    public final void finalize() throws Throwable {
        try {
            recycle();
        } finally {
            super.finalize();
        }
    }

    public void stop() {
        handle.〇8OOObxxtc();
    }

    public void setLoopCount(@IntRange(from = 0) int loopCount) {
        handle.〇OO〇〇〇0bxxtc(loopCount);
    }

    public int getFrameDuration(@IntRange(from = 0) int index) {
        return handle.〇o〇0O〇0Obxxtc(index);
    }

    public void setSize(int width, int height) {
        handle.〇8〇0bxxtc(width, height);
    }

    public int getWidth() {
        return handle.〇Obxxtc();
    }

    public int getHeight() {
        return handle.〇〇bxxtc();
    }

    public int getNumberOfFrames() {
        return handle.Oobxxtc();
    }

    public void setBufferSize(int width, int height) {
        handle.〇O8O00oo〇bxxtc(width, height);
    }

    public void recycle() {
        if (null != handle) handle.〇o08obxxtc();
    }
}
