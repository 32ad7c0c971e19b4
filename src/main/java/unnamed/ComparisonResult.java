package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.primitives.Booleans;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

import java.util.Comparator;

/**
 * This class represents comparison results of one data point to another.
 */
@GwtCompatible
public abstract class ComparisonResult {

    /**
     * The result was greater (>).
     */
    private static final ComparisonResult GREATER = new FixedResult(1);

    /**
     * The result was equal (=); further comparisons decide the outcome.
     */
    private static final ComparisonResult EQUAL = new ComparisonResult() {
        @Override
        public ComparisonResult compareBooleans(boolean left, boolean right) {
            // A chain starts here and stays here while values tie; the first unequal pair switches
            // to a fixed result that ignores all later comparisons. Booleans.compare orders false
            // before true.
            return resultOfSign(Booleans.compare(left, right));
        }

        @Override
        public ComparisonResult compareInts(int left, int right) {
            return resultOfSign(Ints.compare(left, right));
        }

        // Maps any sign to one of the three shared results, so magnitude is lost: a comparator
        // returning -7 yields lessThan(), whose getResult is -1.
        public ComparisonResult resultOfSign(int sign) {
            if (sign < 0)
                return ComparisonResult.lessThan();
            else if (sign > 0)
                return ComparisonResult.greater();
            else
                return ComparisonResult.equal();
        }

        // Zero means every comparison in the chain tied.
        @Override
        public int getResult() {
            return 0;
        }

        @Override
        public ComparisonResult compareBooleansReversed(boolean right, boolean left) {
            // Operands are swapped: compareBooleansReversed(true, false) computes
            // Booleans.compare(false, true), which is negative, giving lessThan().
            return resultOfSign(Booleans.compare(left, right));
        }

        @Override
        public <T> ComparisonResult compareWith(T left, T right, Comparator<T> comparator) {
            return resultOfSign(comparator.compare(left, right));
        }

        @Override
        public ComparisonResult compareLongs(long left, long right) {
            return resultOfSign(Longs.compare(left, right));
        }

        @Override
        public ComparisonResult compareDoubles(double left, double right) {
            // Double.compare puts NaN above every other value and -0.0 below 0.0, so NaN equals
            // NaN here.
            return resultOfSign(java.lang.Double.compare(left, right));
        }

        @Override
        public ComparisonResult compareFloats(float left, float right) {
            // Float.compare follows the same NaN and signed-zero rules as compareDoubles.
            return resultOfSign(java.lang.Float.compare(left, right));
        }

        @Override
        public ComparisonResult compareComparables(Comparable left, Comparable right) {
            // Raw compareTo: a null left side throws NullPointerException, and mismatched types
            // may throw ClassCastException.
            return resultOfSign(left.compareTo(right));
        }
    };

    /**
     * The result was lesser (&lt;).
     */
    private static final ComparisonResult LESS = new FixedResult(-1);

    /**
     * @return result with state of the greater side.
     */
    public static ComparisonResult greater() {
        // Shared instance; GREATER and LESS are FixedResults of 1 and -1.
        return ComparisonResult.GREATER;
    }

    /**
     * @return result with state of the less side.
     */
    public static ComparisonResult lessThan() {
        return ComparisonResult.LESS;
    }

    /**
     * @return result with state of the same side.
     */
    public static ComparisonResult equalAlias() {
        // Returns the same instance as equal().
        return ComparisonResult.EQUAL;
    }

    /**
     * @return result with state of the same side.
     */
    public static ComparisonResult equal() {
        return ComparisonResult.EQUAL;
    }

    /**
     * Utility method for comparing boxed booleans.
     *
     * @param left  left hand side, to compare.
     * @param right right hand side, to compare
     * @return result of boolean comparison.
     */
    @Deprecated
    public final ComparisonResult compareBoxedBooleans(Boolean left, Boolean right) {
        // Unboxes both sides, so a null argument throws NullPointerException.
        return compareBooleans(left.booleanValue(), right.booleanValue());
    }

    /**
     * Utility method for comparing primitives of boolean type.
     *
     * @param left  left hand side, to compare.
     * @param right right hand side, to compare
     * @return result of boolean comparison.
     */
    public abstract ComparisonResult compareBooleans(boolean left, boolean right);

    /**
     * Utility method for comparing primitives of integer type.
     *
     * @param left  left hand side, to compare.
     * @param right right hand side, to compare
     * @return result of integer comparison.
     */
    public abstract ComparisonResult compareInts(int left, int right);

    /**
     * @return int value representing comparison:
     *         >0 for greater,
     *         0 for equal and
     *         &lt;0 for less.
     */
    public abstract int getResult();

    /**
     * Private constructor limits subclasses to this file; FixedResult's public constructor still
     * allows any r.
     */
    private ComparisonResult() {
    }

    /**
     * Utility method for comparing primitives of boolean type, in reversed order.
     *
     * @param left  left hand side, to compare.
     * @param right right hand side, to compare
     * @return result of reversed boolean comparison.
     */
    public abstract ComparisonResult compareBooleansReversed(boolean left, boolean right);

    /**
     * Utility method for comparing objects with the given comparator.
     *
     * @param left       left hand side, to compare.
     * @param right      right hand side, to compare
     * @param comparator comparator used for the comparison.
     * @return result of comparison.
     */
    public abstract <T> ComparisonResult compareWith(T left, T right, Comparator<T> comparator);

    /**
     * Utility method for comparing numbers of long type.
     *
     * @param left  left hand side, to compare.
     * @param right right hand side, to compare
     * @return result of long comparison.
     */
    public abstract ComparisonResult compareLongs(long left, long right);

    /**
     * Utility method for comparing numbers of double type.
     *
     * @param left  left hand side, to compare.
     * @param right right hand side, to compare
     * @return result of double comparison.
     */
    public abstract ComparisonResult compareDoubles(double left, double right);

    /**
     * Utility method for comparing numbers of float type.
     *
     * @param left  left hand side, to compare.
     * @param right right hand side, to compare
     * @return result of float comparison.
     */
    public abstract ComparisonResult compareFloats(float left, float right);

    /**
     * Utility method for comparing comparable.
     *
     * @param left  left hand side comparable object, to compare.
     * @param right right hand side comparable object, to compare.
     * @return result of comparison.
     */
    public abstract ComparisonResult compareComparables(Comparable<?> left, Comparable<?> right);

    /**
     * Fixed result that ignores any further comparison.
     */
    public static final class FixedResult extends ComparisonResult {
        /**
         * The result of comparison.
         */
        public final int r;

        /**
         * r is stored as given: new FixedResult(5).getResult() returns 5, not 1, so only its sign
         * is meaningful.
         */
        public FixedResult(int r) {
            this.r = r;
        }

        @Override
        public int getResult() {
            return r;
        }

        @Override
        public ComparisonResult compareBooleans(boolean left, boolean right) {
            // Once a result is decided, later comparisons are skipped and their arguments never
            // read; no null check or compare call happens.
            return this;
        }

        @Override
        public ComparisonResult compareInts(int left, int right) {
            return this;
        }

        @Override
        public ComparisonResult compareBooleansReversed(boolean right, boolean left) {
            return this;
        }

        @Override
        public <T> ComparisonResult compareWith(T left, T right, Comparator<T> comparator) {
            return this;
        }

        @Override
        public ComparisonResult compareLongs(long left, long right) {
            return this;
        }

        @Override
        public ComparisonResult compareDoubles(double left, double right) {
            return this;
        }

        @Override
        public ComparisonResult compareFloats(float left, float right) {
            return this;
        }

        @Override
        public ComparisonResult compareComparables(Comparable left, Comparable right) {
            return this;
        }
    }
}
