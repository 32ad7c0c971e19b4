/*
 * Provides one shared BinaryOperator whose apply hands both operands to Failures.fail rather than
 * combining them.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class ThrowingBinaryOperator implements BinaryOperator {
    public static final ThrowingBinaryOperator INSTANCE = new ThrowingBinaryOperator();

    @Override
    public final Object apply(Object left, Object right) {
        Failures.fail(left, right);
        // fail never returns normally
        throw null;
    }
}
