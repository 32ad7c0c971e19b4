package unnamed;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.Supplier;
import com.annimon.stream.function.ToBooleanFunction;
import com.annimon.stream.function.ToDoubleFunction;
import com.annimon.stream.function.ToIntFunction;
import com.annimon.stream.OptionalDouble;
import com.annimon.stream.OptionalLong;
import com.annimon.stream.Stream;

import java.util.NoSuchElementException;

/**
 * A container object which may or may not contain a value.
 * If a value is present, {@code isPresent()} will return {@code true} and
 * {@code get()} will return the value.
 *
 * @param <T> Type of the value.
 */
public class Maybe<T> {
    /**
     * One shared empty instance serves every T. The cast in empty() cannot fail at runtime because
     * this instance holds no value.
     */
    private static final Maybe<?> EMPTY = new Maybe<>();

    /**
     * null means empty. Only EMPTY is built through the no-argument constructor; the other
     * constructor passes value through requireNonNull.
     */
    private final T value;

    /**
     * Constructs an instance with the described value.
     */
    private Maybe(T value) {
        this.value = ObjectUtils.requireNonNull(value);
    }

    /**
     * Constructs an empty instance.
     */
    private Maybe() {
        this.value = null;
    }

    /**
     * Applies {@code mapFn} to this instance and returns its result.
     */
    public <R> R transform(Function<Maybe<T>, R> mapFn) {
        ObjectUtils.requireNonNull(mapFn);
        // Called even when empty, so mapFn must handle an empty Maybe.
        return mapFn.apply(this);
    }

    /**
     * If a value is present in this {@code Maybe}, returns a
     * {@link Stream} containing only that value, otherwise returns an
     * empty {@code Stream}.
     *
     * @return the optional value as a {@code Stream}
     */
    public Stream<T> stream() {
        if (!isPresent()) {
            return Stream.empty();
        } else {
            return Stream.of(value);
        }
    }

    /**
     * Indicates whether some other object is "equal to" this Maybe. The
     * other object is considered equal if:
     * <ul>
     * <li>it is also a {@code Maybe} and;
     * <li>both instances have no value present or;
     * <li>the present values are "equal to" each other via {@code equals()}.
     * </ul>
     *
     * @param obj
     *            an object to be tested for equality
     * @return {@code true} if the other object is "equal to" this object
     *         otherwise {@code false}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Maybe)) {
            return false;
        }

        Maybe<?> other = (Maybe<?>) obj;
        // With both values null, two empty instances compare equal. This keeps equals consistent
        // with hashCode returning 0 for empty.
        return ObjectUtils.safeEquals(value, other.value);
    }

    /**
     * Applies {@code mapFn} if this Maybe is not empty, otherwise returns an empty Maybe.
     */
    public <U> Maybe<U> map(Function<? super T, ? extends U> mapFn) {
        if (!isPresent()) {
            return empty();
        } else {
            // A null result from mapFn becomes an empty Maybe rather than a failure. For example,
            // mapping to a missing map entry yields empty.
            return Maybe.ofNullable(mapFn.apply(value));
        }
    }

    /**
     * Applies {@code mapFn} if this Maybe is present, otherwise returns an empty Maybe.
     * The result of {@code mapFn} must be non-null.
     */
    public <U> Maybe<U> flatMap(Function<? super T, Maybe<U>> mapFn) {
        if (!isPresent()) {
            return empty();
        } else {
            // mapFn is only invoked when a value is present, so a null mapFn goes unnoticed on an
            // empty Maybe. Unlike map, a null result is passed to requireNonNull instead of
            // becoming empty.
            return ObjectUtils.requireNonNull(mapFn.apply(value));
        }
    }

    /**
     * If value is present, returns {@code this}, otherwise returns
     * the non-null {@code Maybe} produced by {@code supplier}.
     *
     * @param supplier
     *            The supplying function that produces a {@code Maybe}
     *            to be returned
     * @return {@code this} if a value is present, otherwise the
     *         {@code Maybe} produced by the supplying function
     */
    public Maybe<T> or(Supplier<Maybe<T>> supplier) {
        if (isPresent()) {
            return this;
        } else {
            // The supplier is checked only on the empty path, so a present Maybe accepts a null
            // supplier.
            ObjectUtils.requireNonNull(supplier);
            return ObjectUtils.requireNonNull(supplier.get());
        }
    }

    /**
     * If a value is present, performs the given action with the value,
     * otherwise does nothing.
     *
     * @param action the action to be performed, if a value is present
     * @throws NullPointerException if value is present and the given action is
     *         {@code null}
     */
    public void ifPresent(Consumer<? super T> action) {
        // Same test as isPresent. action is dereferenced only here, which is why null fails only
        // when a value is present.
        if (value != null) {
            action.accept(value);
        }
    }

    /**
     * If a value is present, performs the given action with the value.
     * Always returns {@code this}.
     *
     * @param action the action to be performed, if a value is present
     * @throws NullPointerException if value is present and the given action is
     *         {@code null}
     */
    public Maybe<T> peek(Consumer<? super T> action) {
        ifPresent(action);
        return this;
    }

    /**
     * If a value is present, and the value matches the given predicate,
     * returns {@code this}, otherwise returns an empty {@code Maybe}.
     * If no value is present, {@code this} is returned.
     *
     * @param predicate a predicate to apply to the value, if present
     * @return {@code this} if no value is present or the value matches the
     *         given predicate, otherwise an empty {@code Maybe}
     */
    public Maybe<T> filter(Predicate<? super T> predicate) {
        // When empty, predicate is never called, so it may be null on this path.
        if (!isPresent())
            return this;
        else
            return predicate.test(value) ? this : empty();
    }

    /**
     * Filters with the negation of the given predicate.
     */
    public Maybe<T> filterNot(Predicate<? super T> predicate) {
        return filter(Predicate.Util.negate(predicate));
    }

    /**
     * Returns a {@code Maybe} instance with no contained value (empty).
     *
     * @param <T> Type of the non-existent value
     * @return an empty {@code Maybe}
     */
    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> empty() {
        // Every empty Maybe is this same object. Still compare with equals or isEmpty, since
        // reference identity is not part of the type's contract.
        return (Maybe<T>) EMPTY;
    }

    /**
     * Returns {@code true} if a value is not present, {@code false} otherwise.
     */
    public boolean isEmpty() {
        return value == null;
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Returns a non-empty {@code Maybe} with the specified present non-null value.
     *
     * @param value the value to be present, which must be non-null
     * @return a {@code Maybe} with the value present
     */
    public static <T> Maybe<T> of(T value) {
        return new Maybe<>(value);
    }

    /**
     * Returns a {@code Maybe} describing the specified value, if non-null,
     * otherwise returns an empty {@code Maybe}.
     *
     * @param value the possibly-null value to describe
     * @return a {@code Maybe} with a present value if the specified value
     *         is non-null, otherwise an empty {@code Maybe}
     */
    public static <T> Maybe<T> ofNullable(T value) {
        // of(null) does not go through this check, so use ofNullable for values that may be
        // absent.
        return value == null ? empty() : of(value);
    }

    /**
     * If a value is present in this {@code Maybe}, returns the value,
     * otherwise throws {@code NoSuchElementException}.
     *
     * @return the non-null value held by this {@code Maybe}
     * @see Maybe#isPresent()
     */
    public T get() {
        // Reads the field once into a local so the null check and the return use the same value.
        T val = value;
        if (val == null) {
            throw new NoSuchElementException("No value present");
        }
        return val;
    }

    /**
     * If a value is present, returns the value, otherwise throws
     * {@code NoSuchElementException}.
     *
     * @return the non-null value described by this {@code Maybe}
     * @throws NoSuchElementException if no value is present
     */
    public T orElseThrow() {
        return get();
    }

    /**
     * If a value is present, performs the given action with the value,
     * otherwise performs the given empty-based action.
     *
     * @param action the action to be performed, if a value is present
     * @param emptyAction the empty-based action to be performed, if no value is present
     * @throws NullPointerException if a value is present and the given action
     *         is {@code null}, or no value is present and the given empty-based
     *         action is {@code null}.
     */
    public void ifPresentOrElse(Consumer<? super T> action, Runnable emptyAction) {
        if (value != null) {
            action.accept(value);
        } else {
            emptyAction.run();
        }
    }

    /**
     * If a value is not present, performs the given empty-based action.
     *
     * @param emptyAction the empty-based action to be performed, if no value is present
     * @throws NullPointerException                  if no value is present and the given empty-based action is
     *                                               {@code null}.
     *
     */
    public Maybe<T> ifEmpty(Runnable emptyAction) {
        if (value == null) {
            emptyAction.run();
        }
        return this;
    }

    /**
     * If a value is present, returns the value, otherwise returns
     * {@code other}.
     *
     * @param other the value to be returned, if no value is present.
     *              May be {@code null}.
     * @return the value, if present, otherwise {@code other}
     */
    public T orElse(T other) {
        return value != null ? value : other;
    }

    /**
     * If a value is present, returns the value, otherwise returns the
     * result produced by the supplying function.
     *
     * @param supplier the supplying function that produces a value to be returned
     * @return the value, if present, otherwise the result produced by the
     *         supplying function
     * @throws NullPointerException if no value is present and the supplying
     *         function is {@code null}
     */
    public T orElseGet(Supplier<? extends T> supplier) {
        // The supplier runs only when empty, and its result may itself be null.
        return value != null ? value : supplier.get();
    }

    /**
     * Returns the contained value, if present, otherwise throws an exception
     * to be created by the provided supplier.
     *
     * @param exceptionSupplier The supplying function that produces an
     *        exception to be thrown
     * @param <X> Type of the exception to be thrown
     * @return the present value
     * @throws X if there is no value present
     * @throws NullPointerException if no value is present and
     *         {@code exceptionSupplier} is {@code null}
     */
    public <X extends Throwable> T orElseThrowWith(Supplier<? extends X> exceptionSupplier) throws X {
        if (value != null) {
            return value;
        } else {
            // If the supplier returns null, the throw statement raises NullPointerException
            // instead of X.
            throw exceptionSupplier.get();
        }
    }



    /**
     * Returns a hash code value of the present value, if any, or 0 (zero) if
     * no value is present.
     *
     * @return hash code value of the present value or 0 if no value is present
     */
    @Override
    public int hashCode() {
        return ObjectUtils.hashCodeOrZero(value);
    }

    /**
     * Returns "Optional[value]" if a value is present, otherwise "Optional.empty".
     *
     * @return the string representation of this instance
     */
    @Override
    public String toString() {
        // The text says "Optional" although the class is Maybe. Output is built through
        // String.format, so the value's toString decides the bracketed part.
        return value != null
            ? String.format("Optional[%s]", value)
            : "Optional.empty";
    }

    /**
     * Apply {@code mapFn} to the current value.
     * Returns {@link IntOptional#empty()} if this value is absent.
     */
    public IntOptional mapToInt(ToIntFunction<? super T> mapFn) {
        if (!isPresent()) {
            return IntOptional.empty();
        }

        // applyAsInt returns a primitive, so a present value always yields a present IntOptional.
        return IntOptional.of(mapFn.applyAsInt(value));
    }

    /**
     * Apply {@code mapFn} to the current value.
     * Returns {@link OptionalLong#empty()} if this value is absent.
     */
    public OptionalLong mapToLong(LongValueExtractor<? super T> mapFn) {
        if (!isPresent()) {
            return OptionalLong.empty();
        }

        return OptionalLong.of(mapFn.applyAsLong(value));
    }

    /**
     * Apply {@code mapFn} to the current value.
     * Returns {@link OptionalDouble#empty()} if this value is absent.
     */
    public OptionalDouble mapToDouble(ToDoubleFunction<? super T> mapFn) {
        if (!isPresent()) {
            return OptionalDouble.empty();
        }

        return OptionalDouble.of(mapFn.applyAsDouble(value));
    }

    /**
     * Convert the current value to {@code Maybe<R>} if it's an instance of {@code type}.
     * Returns an empty Maybe otherwise.
     */
    public <R> Maybe<R> ofType(Class<R> type) {
        // type is checked before the emptiness test, so null is handled the same way for empty and
        // present instances.
        ObjectUtils.requireNonNull(type);
        if (!isPresent()) {
            return Maybe.empty();
        }

        // The unchecked cast is guarded by isInstance. A non-matching value becomes null and then
        // empty; for example, "a" with Integer.class gives an empty Maybe.
        R filtered = type.isInstance(value) ? (R) value : null;
        return Maybe.ofNullable(filtered);
    }

    /**
     * Convert the current value to boolean optional by {@code mapFn}.
     * Returns an empty boolean optional if this value is absent.
     */
    public OptionalBoolean mapToOptional(ToBooleanFunction<? super T> mapFn) {
        if (!isPresent()) {
            return OptionalBoolean.empty();
        }

        boolean predicate = mapFn.applyAsBoolean(value);
        return OptionalBoolean.of(predicate);
    }

}
