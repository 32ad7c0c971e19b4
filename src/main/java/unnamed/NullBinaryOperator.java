/*
 * BinaryOperator whose apply passes both arguments to Failures.fail; if that call returns, throw
 * null raises NullPointerException.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class NullBinaryOperator implements BinaryOperator {
  public static final NullBinaryOperator INSTANCE = new NullBinaryOperator();

  @Override
  public final Object apply(final Object o1, final Object o2) {
    Failures.fail(o1, o2);
    throw null;
  }
}
