/*
 * Holds either a value or a throwable from a computation; success means the throwable field is
 * null. attempt runs a throwing supplier and captures anything it throws, and map and recover run
 * further throwing steps the same way. Failures pass through map unchanged, while successes pass
 * through recover, recoverWith and orTry. onSuccess, onFailure and onFailureOf run their consumer
 * only in the matching state and return this for chaining.
 */
package unnamed;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Supplier;
import com.annimon.stream.function.ThrowableSupplier;

public class Try<T> {
    private final T value;
    private final Throwable exception;

    private Try(final T value, final Throwable exception) {
        this.value = value;
        this.exception = exception;
    }

    public static <T> Try<T> failure(final Throwable exception) {
        return new Try<>(null, exception);
    }

    public static <T> Try<T> attempt(final ThrowableSupplier<T, Throwable> supplier) {
        try {
            // A supplier that returns null still gives a success, since success depends only on
            // exception being null.
            return new Try<>(supplier.get(), null);
        } catch (final Throwable t) {
            return Try.failure(t);
        }
    }

    public <R> R transform(final Function<Try<T>, R> mapper) {
        ObjectUtils.requireNonNull(mapper);
        return mapper.apply(this);
    }

    public <E extends Throwable> Try<T> onFailureOf(final Class<E> expectedExceptionType,
                                                    final Consumer<? super E> consumer) {
        // isAssignableFrom also matches subclasses, so onFailureOf(IOException.class, ...) fires
        // for a stored FileNotFoundException.
        if (exception != null && expectedExceptionType.isAssignableFrom(exception.getClass())) {
            consumer.accept((E) exception);
        }
        return this;
    }

    public T orElse(final T other) {
        return exception == null ? value : other;
    }

    public <U> Try<U> map(final ThrowingFunction<? super T, ? extends U, Throwable> function) {
        if (exception != null) {
            // A new failure is built because the value type changes from T to U; the same
            // throwable is carried over.
            return Try.failure(exception);
        }
        ObjectUtils.requireNonNull(function);
        try {
            return new Try<>(function.apply(value), null);
        } catch (Throwable t) {
            return Try.failure(t);
        }
    }

    public boolean isSuccess() {
        return exception == null;
    }

    public Try<T> orTry(final Supplier<Try<T>> fallbackSupplier) {
        if (exception == null) {
            return this;
        } else {
            ObjectUtils.requireNonNull(fallbackSupplier);
            // The fallback supplier runs only on failure, and the Try it returns must be non-null.
            return ObjectUtils.requireNonNull(fallbackSupplier.get());
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Try)) {
            return false;
        }
        final Try<?> aTry = (Try<?>) o;
        // Throwable does not override equals, so two failures are equal only when they hold the
        // very same throwable object, not merely ones with the same message.
        return ObjectUtils.safeEquals(value, aTry.value) && ObjectUtils.safeEquals(exception, aTry.exception);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashAll(value, exception);
    }

    public Try<T> onSuccess(final Consumer<? super T> consumer) {
        if (exception == null) {
            consumer.accept(value);
        }
        return this;
    }

    @Override
    public String toString() {
        return exception == null
                ? String.format("Exceptional value %s", value)
                : String.format("Exceptional throwable %s", exception);
    }

    public Try<T> onFailure(final Consumer<Throwable> consumer) {
        if (exception != null) {
            consumer.accept(exception);
        }
        return this;
    }

    public Try<T> recover(final ThrowingFunction<Throwable, ? extends T, Throwable> fallback) {
        if (exception == null) {
            return this;
        }
        ObjectUtils.requireNonNull(fallback);
        try {
            // The fallback's result becomes a success; if the fallback itself throws, that new
            // throwable becomes the failure.
            return new Try<>(fallback.apply(exception), null);
        } catch (final Throwable t) {
            return Try.failure(t);
        }
    }

    public Try<T> recoverWith(final Function<Throwable, ? extends Try<T>> fallbackSupplier) {
        if (exception == null) {
            return this;
        } else {
            ObjectUtils.requireNonNull(fallbackSupplier);
            return ObjectUtils.requireNonNull(fallbackSupplier.apply(exception));
        }
    }

    public Throwable getException() {
        return exception;
    }

    public T getOrThrow() throws Throwable {
        if (exception != null) {
            // Rethrows the stored throwable itself, keeping its type and stack trace.
            throw exception;
        }

        return value;
    }

    public T getValue() {
        return value;
    }

    public Maybe<T> toOptional() {
        // Only value is passed on; every failure is built with a null value, so a failure gives
        // whatever Maybe.ofNullable returns for null.
        return Maybe.ofNullable(value);
    }

    public T getOrElse(final Supplier<? extends T> defaultSupplier) {
        return exception == null ? value : defaultSupplier.get();
    }

    public <E extends Throwable> T orElseThrow(final E error) throws E {
        if (exception != null) {
            // initCause links the stored throwable as the cause of error and throws
            // IllegalStateException if error already has a cause.
            error.initCause(exception);
            throw error;
        } else {
            return value;
        }
    }

    public T getUnchecked() throws RuntimeException {
        if (exception != null) {
            // Even a stored unchecked exception is wrapped, so it comes out as the cause of a new
            // RuntimeException.
            throw new RuntimeException(exception);
        } else {
            return value;
        }
    }
}
