/*
 * Casts the input to Spliterator.OfDouble, passes it to LongSpliteratorHelper.process, and returns
 * the same object; other input types throw ClassCastException.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

public final class SpliteratorFunction implements Function {
    public static final SpliteratorFunction INSTANCE =
        new SpliteratorFunction();

    @Override
    public final Object apply(final Object obj)
    {
        Spliterator.OfDouble s = (Spliterator.OfDouble)obj;

        LongSpliteratorHelper.process(s);
        return s;
    }
}
