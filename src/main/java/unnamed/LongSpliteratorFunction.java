package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

/** Passes a {@link Spliterator.OfLong} to {@link LongSpliteratorHelper#process} and returns it. */
public final class LongSpliteratorFunction implements Function<Object, Object> {
  /**
   * Holds no state, so this single shared instance can be used everywhere.
   */
  public static final LongSpliteratorFunction INSTANCE = new LongSpliteratorFunction();

  @Override
  public Object apply(Object object) {
    // Throws ClassCastException unless given a Spliterator.OfLong; that same object is returned
    // after processing.
    Spliterator.OfLong stream = (Spliterator.OfLong) object;
    LongSpliteratorHelper.process(stream);
    return stream;
  }
}
