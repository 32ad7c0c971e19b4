/*
 * Wraps a boolean that may be absent, in the style of java.util.Optional, with filtering, mapping,
 * fallbacks and callbacks. Only three instances exist, because both constructors are private and
 * only the three static fields call them; equality still compares presence and value. Operations
 * on an empty instance skip their predicate or mapper and pass the empty state along. get and
 * getValue throw NoSuchElementException when empty.
 */
package unnamed;

import com.annimon.stream.function.BooleanPredicate;
import com.annimon.stream.function.BooleanSupplier;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Supplier;

import java.util.NoSuchElementException;

public final class OptionalBoolean {
    private static final OptionalBoolean EMPTY = new OptionalBoolean();
    private static final OptionalBoolean FALSE = new OptionalBoolean(false);
    private static final OptionalBoolean TRUE = new OptionalBoolean(true);
    /**
     * value has meaning only when present is true; the empty instance stores false.
     */
    private final boolean present;
    private final boolean value;

    private OptionalBoolean() {
        this.present = false;
        this.value = false;
    }

    public static OptionalBoolean empty() {
        return EMPTY;
    }

    /**
     * Returns a shared constant rather than a new object, so of(true) == of(true).
     */
    public static OptionalBoolean of(boolean value2) {
        return value2 ? TRUE : FALSE;
    }

    /**
     * A null Boolean maps to EMPTY instead of throwing.
     */
    public static OptionalBoolean ofNullable(Boolean value2) {
        return value2 == null ? EMPTY : of(value2.booleanValue());
    }

    /**
     * Hands the whole optional to the function, whether present or not; the function is first
     * passed to ObjectUtils.requireNonNull.
     */
    public <R> R transform(Function<OptionalBoolean, R> function) {
        ObjectUtils.requireNonNull(function);
        return function.apply(this);
    }

    /**
     * Calls the supplier only when empty, so its cost and side effects occur only in that case.
     */
    public boolean orElseGet(BooleanSupplier supplier) {
        return this.present ? this.value : supplier.getAsBoolean();
    }

    public OptionalBoolean peek(BooleanCallback consumer) {
        ifPresent(consumer);
        return this;
    }

    /**
     * Keeps the value when the predicate is false, by filtering with the negated predicate; empty
     * stays empty.
     */
    public OptionalBoolean filterNot(BooleanPredicate predicate) {
        return filter(BooleanPredicate.Util.negate(predicate));
    }

    /**
     * When empty, throws the exception the supplier creates. The supplier is not called when a
     * value is present.
     */
    public <X extends Throwable> boolean orElseThrow(Supplier<X> exceptionSupplier) throws X {
        if (this.present) {
            return this.value;
        }
        throw exceptionSupplier.get();
    }

    public boolean get() {
        return getValue();
    }

    public boolean orElse(boolean other) {
        return this.present ? this.value : other;
    }

    /**
     * Maps a present value to a Maybe through Maybe.ofNullable. When empty, the mapper is neither
     * checked nor called.
     */
    public <U> Maybe<U> map(BooleanFunction<U> mapper) {
        if (!isPresent()) {
            return Maybe.empty();
        }
        ObjectUtils.requireNonNull(mapper);
        return Maybe.ofNullable(mapper.apply(this.value));
    }

    public boolean isPresent() {
        return this.present;
    }

    /**
     * Returns this when present. Otherwise returns the supplier's result, after passing both the
     * supplier and that result through ObjectUtils.requireNonNull.
     */
    public OptionalBoolean or(Supplier<OptionalBoolean> supplier) {
        if (isPresent()) {
            return this;
        }
        ObjectUtils.requireNonNull(supplier);
        return ObjectUtils.requireNonNull(supplier.get());
    }

    public boolean getValue() {
        if (this.present) {
            return this.value;
        }
        throw new NoSuchElementException("No value present");
    }

    public void ifPresentOrElse(BooleanCallback consumer, Runnable emptyAction) {
        if (this.present) {
            consumer.onChanged(this.value);
        } else {
            emptyAction.run();
        }
    }

    public boolean isEmpty() {
        return !this.present;
    }

    /**
     * An empty instance returns itself without calling the predicate. A present value that fails
     * the predicate becomes EMPTY; for example, of(true).filter(v -> !v) gives empty.
     */
    public OptionalBoolean filter(BooleanPredicate predicate) {
        if (!isPresent()) {
            return this;
        }
        return predicate.test(this.value) ? this : empty();
    }

    public void ifPresent(BooleanCallback consumer) {
        if (this.present) {
            consumer.onChanged(this.value);
        }
    }

    public OptionalBoolean ifNotPresent(Runnable emptyAction) {
        if (!isPresent()) {
            emptyAction.run();
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionalBoolean)) {
            return false;
        }
        OptionalBoolean other = (OptionalBoolean) obj;
        // Two present values must match, two empties are equal, and a present value against an
        // empty one is not.
        if (this.present && other.present) {
            if (this.value != other.value) {
                return false;
            }
        } else if (this.present != other.present) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the hashes Boolean uses for true and false; empty hashes to 0.
        if (this.present) {
            return this.value ? 1231 : 1237;
        }
        return 0;
    }

    /**
     * Unlike filter, this uses the predicate's result as the new value: of(false).mapTest(v -> !v)
     * gives of(true). Empty stays empty without calling the predicate.
     */
    public OptionalBoolean mapTest(BooleanPredicate predicate) {
        if (!isPresent()) {
            return empty();
        }
        ObjectUtils.requireNonNull(predicate);
        return of(predicate.test(this.value));
    }

    private OptionalBoolean(boolean value2) {
        this.present = true;
        this.value = value2;
    }

    @Override
    public String toString() {
        return this.present ? this.value ? "OptionalBoolean[true]" : "OptionalBoolean[false]" : "OptionalBoolean.empty";
    }
}
