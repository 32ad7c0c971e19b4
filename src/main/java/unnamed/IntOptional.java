/*
 * Holds either one int or nothing, using a present flag that every accessor checks before it reads
 * value. Instances are immutable, so filter, or and the empty branches of the map methods can
 * return this or a shared empty instance instead of building new objects. Results come out through
 * getters with fallbacks, through callbacks that run only when a value exists, or by conversion
 * into Optional, Maybe, OptionalDouble and OptionalLong. Equality and hashing depend only on the
 * flag and, when a value is present, on that value.
 */
package unnamed;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.IntFunction;
import com.annimon.stream.function.IntPredicate;
import com.annimon.stream.function.IntSupplier;
import com.annimon.stream.function.Supplier;
import com.annimon.stream.function.IntToDoubleFunction;
import com.annimon.stream.function.IntUnaryOperator;
import com.annimon.stream.Optional;
import com.annimon.stream.OptionalDouble;
import com.annimon.stream.OptionalLong;

import java.util.NoSuchElementException;

public final class IntOptional {
    /**
     * Returned by empty(), by ofNullable(null) and by filterPredicate when it rejects a value;
     * of() always builds a new instance, even for equal values.
     */
    private static final IntOptional EMPTY = new IntOptional();
    private final boolean present;
    /**
     * Zero when empty, and meaningful only while present is true.
     */
    private final int value;

    private IntOptional() {
        this.present = false;
        this.value = 0;
    }

    public static IntOptional empty() {
        return EMPTY;
    }

    public static IntOptional of(int value) {
        return new IntOptional(value);
    }

    private IntOptional(int value) {
        this.present = true;
        this.value = value;
    }

    public static IntOptional ofNullable(Integer value) {
        // A non-null Integer is unboxed, so ofNullable(7) equals of(7).
        return value == null ? EMPTY : new IntOptional(value);
    }

    public int getOrThrow() {
        return getValue();
    }

    /**
     * Keeps the value only when the predicate does not match it.
     */
    public IntOptional filter(IntPredicate predicate) {
        // The predicate is negated before filterPredicate sees it: for of(4), filter(x -> x > 3)
        // yields EMPTY, while filter(x -> x < 3) returns this.
        return filterPredicate(IntPredicate.Util.negate(predicate));
    }

    public IntOptional filterPredicate(IntPredicate predicate) {
        if (!isPresentValue()) {
            // An empty instance is returned unchanged and the predicate is never called.
            return this;
        }
        return predicate.test(value) ? this : EMPTY;
    }

    public boolean isEmpty() {
        return !present;
    }

    public IntOptional peek(IntAcceptor consumer) {
        // Runs consumer only when a value exists, then returns this so calls can be chained.
        ifPresent(consumer);
        return this;
    }

    public IntOptional ifEmpty(Runnable action) {
        if (!isPresentValue()) {
            action.run();
        }
        return this;
    }

    public IntOptional or(Supplier<IntOptional> supplier) {
        if (isPresentValue()) {
            return this;
        }
        // The supplier is consulted only when this is empty, and what it supplies takes the place
        // of this.
        return ObjectUtils.requireNonNull(ObjectUtils.requireNonNull(supplier).get());
    }

    public int orElse(int other) {
        return present ? value : other;
    }

    public Optional toBoxed() {
        if (!isPresentValue()) {
            return Optional.empty();
        }
        return Optional.of(value);
    }

    public int getValue() {
        if (!present) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public <U> Maybe<U> flatMap(IntFunction<U> mapper) {
        if (!isPresentValue()) {
            return Maybe.empty();
        }
        // The mapper runs only for a present value, and whatever it returns is handed to Maybe.of.
        return Maybe.of(mapper.apply(value));
    }

    public void ifPresent(IntAcceptor consumer) {
        if (present) {
            consumer.accept(value);
        }
    }

    public void ifPresentOrElse(IntAcceptor consumer, Runnable action) {
        if (present) {
            consumer.accept(value);
        } else {
            action.run();
        }
    }

    public <R> R custom(Function<IntOptional, R> mapper) {
        ObjectUtils.requireNonNull(mapper);
        return mapper.apply(this);
    }

    public boolean isPresentValue() {
        return present;
    }

    public <X extends Throwable> int orElseThrow(Supplier<X> exceptionSupplier) throws X {
        if (!present) {
            // The supplier is invoked only on the empty path, and the exception it creates is
            // thrown as is.
            throw exceptionSupplier.get();
        }
        return value;
    }

    public IntOptional map(IntUnaryOperator mapper) {
        if (!isPresentValue()) {
            // Returns the shared empty instance without calling mapper; when present, of(3).map(x
            // -> x * 2) gives of(6).
            return empty();
        }
        return of(mapper.applyAsInt(value));
    }

    public int orElseGet(IntSupplier valueSourceProvider) {
        // The supplier runs only when no value is held, whereas the fallback passed to orElse is
        // computed by the caller before the call.
        return present ? value : valueSourceProvider.getAsInt();
    }

    public OptionalDouble mapToDouble(IntToDoubleFunction mapper) {
        if (!isPresentValue()) {
            return OptionalDouble.empty();
        }
        return OptionalDouble.of(mapper.applyAsDouble(value));
    }

    public OptionalLong mapToLong(SeekPositionFunction mapper) {
        if (!isPresentValue()) {
            return OptionalLong.empty();
        }
        // The long comes from the mapper's getPosition, which is called with the int value.
        return OptionalLong.of(mapper.getPosition(value));
    }

    @Override
    public String toString() {
        // For of(5) this gives OptionalInt[5].
        return present ? String.format("OptionalInt[%s]", value) : "OptionalInt.empty";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntOptional)) {
            return false;
        }
        IntOptional other = (IntOptional) obj;
        // Two present instances compare their values; otherwise they are equal only when both are
        // empty, so a present instance never equals an empty one.
        return present && other.present ? value == other.value : present == other.present;
    }

    @Override
    public int hashCode() {
        // The value itself is the hash, so of(0) and an empty instance both hash to 0 yet are not
        // equal.
        return present ? value : 0;
    }
}
