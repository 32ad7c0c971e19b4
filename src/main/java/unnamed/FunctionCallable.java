/*
 * Adapts a Kotlin Function0 to a Callable, so that call runs the function and returns its result
 * unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class FunctionCallable implements Callable {
    public final Function0 function;

    public FunctionCallable(Function0 function0) {
        this.function = function0;
    }

    @Override
    public final Object call() {
        return this.function.invoke();
    }
}
