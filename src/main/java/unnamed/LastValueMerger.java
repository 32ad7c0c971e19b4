/*
 * Merge function for Long values: it reports both values to StatsHolder, then keeps the second, so
 * later values replace earlier ones.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class LastValueMerger implements BinaryOperator {
   public static final LastValueMerger INSTANCE = new LastValueMerger();
   
   @Override
   public final Object apply(Object first, Object second) {
      Long firstValue = (Long)first;
      Long secondValue = (Long)second;
      StatsHolder.INSTANCE.onMerge(firstValue, secondValue);
      return secondValue;
   }
}
