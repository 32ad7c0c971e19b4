/*
 * Models straight lines in the plane: SlopeIntercept for non-vertical lines, VerticalLine for x =
 * c, and a NaNFunction singleton whose queries return NaN and which is its own inverse. The static
 * factories check their inputs with MathUtils2.hasUpperExponent before building a line, and
 * through returns a builder that withSlope or withSecondPoint completes. Inverses are computed on
 * first request and cached. Each computed inverse is built pointing back to its source, so
 * inverting twice returns the original object.
 */
package unnamed;
import com.google.common.base.Preconditions;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.concurrent.LazyInit;

@Beta
@GwtIncompatible
public abstract class LinearFunction {

    public abstract boolean isHorizontal();

    public abstract boolean isVertical();


    public abstract double evaluate(double x);


    public abstract double slope();

    public abstract LinearFunction inverse();


    /**
     * A constant is a zero-slope line, so isHorizontal is true and its inverse is a vertical line.
     */
    public static LinearFunction constant(double value) {
        Preconditions.checkArgument(MathUtils2.hasUpperExponent(value));
        return new SlopeIntercept(0.0, value);
    }

    public static LinearFunction vertical(double xValue) {
        Preconditions.checkArgument(MathUtils2.hasUpperExponent(xValue));
        return new VerticalLine(xValue);
    }

    public static LinePointBuilder through(double x1, double y1) {
        Preconditions.checkArgument(MathUtils2.hasUpperExponent(x1) && MathUtils2.hasUpperExponent(y1));
        return new LinePointBuilder(x1, y1);
    }

    public static LinearFunction nan() {
        return NaNFunction.INSTANCE;
    }

    public static final class SlopeIntercept extends LinearFunction {
        public final double slope;

        public final double intercept;

        public SlopeIntercept(double slope, double intercept) {
            this.slope = slope;
            this.intercept = intercept;
            // Left null so that the first inverse call computes and stores the inverse.
            this.cachedInverse = null;
        }

        @Override
        public double slope() {
            return slope;
        }

        @Override
        public boolean isVertical() {
            return false;
        }

        @Override
        public boolean isHorizontal() {
            return slope == 0.0;
        }

        @Override
        public double evaluate(double xValue) {
            return xValue * slope + intercept;
        }

        @LazyInit
        public LinearFunction cachedInverse;

        /**
         * Used by computeInverse to link the new line back to its source, so inverse().inverse()
         * returns that source without another allocation.
         */
        public SlopeIntercept(double slope, double intercept, LinearFunction inverse) {
            this.slope = slope;
            this.intercept = intercept;
            this.cachedInverse = inverse;
        }

        private LinearFunction computeInverse() {
            // Example: y = 2x + 6 gives slope 1 / 2 = 0.5 and intercept -6 / 2 = -3, so y = 0.5x -
            // 3. x = 1 maps to 8, and 0.5 * 8 - 3 = 1 maps back.
            if (slope != 0.0) {
                // y == slope * x + intercept
                // x = (y - intercept) / slope
                // x = y / slope + -intercept / slope
                double reciprocalSlope = 1.0 / slope;
                double negativeInterceptOverSlope = intercept * -1.0 / slope;
                return new SlopeIntercept(reciprocalSlope, negativeInterceptOverSlope, this);
            }
            // y == intercept is a horizontal line, so its inverse is the vertical line x == intercept
            return new VerticalLine(intercept, this);
        }

        @Override
        public LinearFunction inverse() {
            // The field is read into a local once, and the computed inverse is written back so
            // that later calls reuse it.
            LinearFunction result = cachedInverse;
            if (result == null) {
                cachedInverse = result = computeInverse();
            }
            return result;
        }

        @Override
        public String toString() {
            return String.format("y = %g * x + %g", slope, intercept);
        }
    }

    public static final class VerticalLine extends LinearFunction {
        public final double xValue;

        public VerticalLine(double xValue) {
            this.xValue = xValue;
            this.cachedInverse = null;
        }

        /**
         * A vertical line has no finite slope and no single y for a given x, so slope and evaluate
         * throw. Check isVertical before calling them.
         */
        @Override
        public double slope() {
            throw new IllegalStateException();
        }

        @Override
        public boolean isVertical() {
            return true;
        }

        @Override
        public boolean isHorizontal() {
            return false;
        }

        @Override
        public double evaluate(double x) {
            throw new IllegalStateException();
        }

        @LazyInit
        public LinearFunction cachedInverse;

        public VerticalLine(double xVal, LinearFunction inverse) {
            this.xValue = xVal;
            this.cachedInverse = inverse;
        }

        /**
         * Example: x = 3 inverts to y = 0 * x + 3, built already linked back to this line.
         */
        private LinearFunction computeInverse() {
            // The inverse of x = c is the horizontal line y = c
            return new SlopeIntercept(0.0, xValue, this);
        }

        @Override
        public LinearFunction inverse() {
            LinearFunction result = cachedInverse;
            if (result == null) {
                cachedInverse = result = computeInverse();
            }
            return result;
        }

        @Override
        public String toString() {
            return String.format("x = %g", xValue);
        }
    }


    public static final class LinePointBuilder {
        private final double pointX;
        private final double pointY;

        private LinePointBuilder(double x1, double y1) {
            this.pointX = x1;
            this.pointY = y1;
        }


        /**
         * Example: point (1, 2) with slope 3 gives intercept 2 - 3 * 1 = -1, so y = 3x - 1. NaN
         * slopes are rejected, and a slope that fails the hasUpperExponent check yields a vertical
         * line through the point.
         */
        public LinearFunction withSlope(double slope) {
            Preconditions.checkArgument(!Double.isNaN(slope));
            return MathUtils2.hasUpperExponent(slope)
                    ? new SlopeIntercept(slope, pointY - slope * pointX)
                    : new VerticalLine(pointX);
        }

        /**
         * Returns the line through the builder's point and the given point; a vertical line if both
         * x-coordinates are equal.
         *
         * @throws IllegalArgumentException if a coordinate is not finite or both points are identical
         */
        public LinearFunction withSecondPoint(double x2, double y2) {
            Preconditions.checkArgument(MathUtils2.hasUpperExponent(x2) && MathUtils2.hasUpperExponent(y2));
            if (x2 == pointX) {
                // Equal x with equal y would be one point, which fixes no line, so it is rejected.
                Preconditions.checkArgument(y2 != pointY);
                // vertical line
                return new VerticalLine(pointX);
            } else {
                // Example: (1, 2) and (3, 6) give slope 4 / 2 = 2, and withSlope then gives
                // intercept 2 - 2 * 1 = 0.
                return withSlope((y2 - pointY) / (x2 - pointX));
            }
        }
    }

    public static final class NaNFunction extends LinearFunction {
        /**
         * Shared instance returned by nan(). The constructor is private, so no other instance can
         * be created.
         */
        public static final NaNFunction INSTANCE = new NaNFunction();

        private NaNFunction() {
        }

        @Override
        public boolean isHorizontal() {
            return false;
        }

        @Override
        public boolean isVertical() {
            return false;
        }

        @Override
        public double evaluate(double x) {
            return Double.NaN;
        }

        @Override
        public double slope() {
            return Double.NaN;
        }

        @Override
        public LinearFunction inverse() {
            // The NaN line is its own inverse, so repeated inversion stays NaN.
            return this;
        }

        @Override
        public String toString() {
            return "NaN";
        }
    }
}
