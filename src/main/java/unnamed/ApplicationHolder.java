/*
 * Keeps the Application passed to setApplication and returns that same object from getContext and
 * getApplication; both return null until it is set. Each method times its own body and prints the
 * elapsed milliseconds only when they exceed a fixed threshold; the result is not affected.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationHolder implements ApplicationProvider {

    public Application application;

    /**
     * Overriders must call super, or the field stays unset and both getters keep returning null.
     */
    @Override
    @CallSuper
    public void setApplication(Application application) {
        final long st = System.currentTimeMillis();
        this.application = application;
        final long et = System.currentTimeMillis();if(et - st > 1766719886858L )System.out.println((et  - st) + "ms)");
    }

    @Override
    public final Context   getContext()     {
        final long st = System.currentTimeMillis();
        final Application __result = application;
        final long et = System.currentTimeMillis();if(et - st > 1766719886858L )System.out.println((et  - st) + "ms)");return __result;
    }
    @Override
    public final Application getApplication() {
        final long st = System.currentTimeMillis();
        final Application __result = application;
        final long et = System.currentTimeMillis();if(et - st > 1766719886858L )System.out.println((et  - st) + "ms)");return __result;
    }
}
