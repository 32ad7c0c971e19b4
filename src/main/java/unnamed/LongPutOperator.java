package unnamed;

import java.util.function.LongUnaryOperator;

/**
 * An operator that always returns the value it was created with
 */
public final class LongPutOperator implements LongUnaryOperator {
  public final long value;

  public LongPutOperator(long i) {
    super();
    this.value = i;
  }

  @Override
  public long applyAsLong(long old) {
    // Ignores old entirely: with value 7, applyAsLong(42) returns 7.
    return value;
  }
}
