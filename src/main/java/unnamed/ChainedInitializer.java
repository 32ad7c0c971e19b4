/*
 * A ParamStore subclass that hands its base store to the superclass constructor and overrides
 * attach and header lookup with empty behaviour: attachContext ignores the context, and
 * getHeaderName always returns null.
 */
package unnamed;

import android.content.Context;

/**
 * ParamStore that does nothing on attach and provides no header name.
 */
public final class ChainedInitializer extends ParamStore {

    public ChainedInitializer(ParamStore baseContext) {
        super(baseContext);
    }

    @Override
    public void attachContext(Context context) {
        final long start = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1_766_719_886_253L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public String getHeaderName() {
        final long start = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1_766_719_886_253L) {
            System.out.println(duration + "ms)");
        }
        // Callers get null rather than a header name.
        return null;
    }
}
