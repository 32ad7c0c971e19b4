package unnamed;
import com.google.common.base.Preconditions;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.math.BigInteger;

/**
 * Methods that perform low-level operations on doubles.
 */
@GwtIncompatible
public final class MathUtils2 {
	
	private MathUtils2() {}

	/** A long value with all bits zero except for the significand bits */
	public static final long SIGNIFICAND_MASK = 0x000FFFFFFFFFFFFFL;

	/**
	 * A long with all bits zero except for the high order implicit 1 bit that
	 * normal doubles have in their representation
	 */
	public static final long IMPLICIT_BIT = 0x0010000000000000L;

	/** A long with all bits zero except for the sign bit */
	public static final long SIGN_BIT = 0x8000000000000000L;

	/** A long that contains the bits of {@code 1.0d} */
	@VisibleForTesting
	public static final long ONE_BITS = 0x3FF0000000000000L;

	/** The bits of {@code +Infinity}, which are also the exponent bits. */
	public static final long POSITIVE_INFINITY_BITS = 0x7FF0000000000000L;

	/** The number of bits used to represent the significand of a double */
	public static final int SIGNIFICAND_BITS = 52;

	/** The offset to the exponent value. */
	public static final int EXPONENT_BIAS = 1023;

	/**
	 * @param x
	 *        The {@code BigInteger} to convert to a {@code double}.
	 * @return The nearest {@code double} value to {@code x}.
	 */
	public static double toDouble(final BigInteger x) {
		// The absolute value of x
		final BigInteger absX = x.abs();

		// Position of the highest set bit of absX
		final int exponent = absX.bitLength() - 1;

		// Values below 2^63 fit in a long
		if (exponent < Long.SIZE - 1) {
			return x.longValue();
		} else if (exponent > EXPONENT_BIAS) {
			return x.signum() * Double.POSITIVE_INFINITY;
		}

		// Keep the explicit significand bits plus one bit below them for rounding
		final int shift = exponent - SIGNIFICAND_BITS - 1;
		final long twiceSignificand = absX.shiftRight(shift).longValue();
		final long significand = twiceSignificand >> 1 & SIGNIFICAND_MASK;

		// Round half to even
		final boolean increment = (twiceSignificand & 1L) != 0L
				&& ((significand & 1L) != 0L || absX.getLowestSetBit() < shift);
		final long rounded = increment ? significand + 1L : significand;

		// A carry out of the significand moves into the exponent bits
		long bits = (long) (exponent + EXPONENT_BIAS) << SIGNIFICAND_BITS;
		bits += rounded;
		bits |= x.signum() & SIGN_BIT;
		return Double.longBitsToDouble(bits);
	}

	/**
	 * Returns the next double in the direction of negative infinity.
	 */
	public static double nextDown(double value) {
		return -Math.nextUp(-value);
	}

	/**
	 * Returns the significand of a finite double, including the implicit bit
	 * for normal values.
	 */
	public static long getSignificand(final double d) {
		Preconditions.checkArgument(
			hasUpperExponent(d),
			"not a normal value");
		final int exponent = Math.getExponent(d);
		long bits = Double.doubleToRawLongBits(d);
		bits &= SIGNIFICAND_MASK;

		// Subnormal values have no implicit bit
		return (exponent == -EXPONENT_BIAS)
			? (bits << 1)
			: (bits | IMPLICIT_BIT);
	}

	/**
	 * Returns the double with the significand of {@code value} and the exponent of {@code 1.0}.
	 */
	public static double scaleToOne(double value) {
		long bits = Double.doubleToRawLongBits(value);
		bits &= SIGNIFICAND_MASK;
		bits = ONE_BITS | bits;
		return Double.longBitsToDouble(bits);
	}

	public static double clampToNonNegative(double x) {
		Preconditions.checkArgument(!Double.isNaN(x));
		return Math.max(x, 0.0);
	}

	/** Returns {@code true} if {@code d} is neither infinite nor NaN. */
	public static boolean hasUpperExponent(final double d) {
		return Math.getExponent(d) <= Double.MAX_EXPONENT;
	}
	
	/** Returns {@code true} if {@code d} is not zero or subnormal. */
	public static boolean hasLowerExponent(final double d) {
		return Math.getExponent(d) >= -EXPONENT_BIAS + 1;
	}
}
