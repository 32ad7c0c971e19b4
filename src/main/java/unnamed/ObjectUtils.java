/*
 * Static null-checking, hashing, equality and comparison helpers that hold no state. Several build
 * on each other, such as requireNoNullElements on requireNonNull and firstNonNullOrGet on
 * requireNonNullWithMessage, and most delegate to java.util.Objects, Arrays or the boxed compare
 * methods.
 */
package unnamed;
import com.annimon.stream.function.Supplier;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;

public final class ObjectUtils {

    private ObjectUtils() {}

    /**
     * The supplier is called only when obj is null, so the message is built just for the failing
     * case.
     */
    public static <T> T requireNonNullOrThrow(T obj, Supplier<String> supplier) {
        if (obj == null)
            throw new NullPointerException(supplier.get());
        return obj;
    }

    /**
     * Stops at the first null element with a NullPointerException; an empty collection passes, and
     * the same collection object is returned.
     */
    public static <T> Collection<T> requireNoNullElements(Collection<T> collection) {
        requireNonNull(collection);
        for (T item : collection) {
            requireNonNull(item);
        }
        return collection;
    }

    public static <T> T requireNonNullWithMessage(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }

    /**
     * Identical references, including two nulls, give 0 without calling the comparator.
     */
    public static <T> int compareWith(T a, T b, Comparator<? super T> comparator) {
        return a == b ? 0 : comparator.compare(a, b);
    }

    public static String toStringOrDefault(Object obj, String defaultValue) {
        return obj != null ? obj.toString() : defaultValue;
    }

    public static int hashCodeOrZero(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    /**
     * A null array gives 0 and an empty one gives 1; null elements add 0. For one element with
     * hash 5 the result is 31 * 1 + 5 = 36.
     */
    public static int hashAll(Object... objects) {
        if (objects == null) {
            return 0;
        }
        int result = 1;
        for (Object obj : objects) {
            result = 31 * result + hashCodeOrZero(obj);
        }
        return result;
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }

    public static int compareLongs(long a, long b) {
        return Long.compare(a, b);
    }

    public static boolean safeEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        return a != null && a.equals(b);
    }

    /**
     * Wrapping each value in a one-element array lets Arrays.deepEquals compare arrays by content,
     * so two distinct int arrays holding 1 and 2 are equal.
     */
    public static boolean deepEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        return Arrays.deepEquals(new Object[]{a}, new Object[]{b});
    }

    public static <T> T requireNonNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    /**
     * The supplier is called only when obj is null; a null supplier or a null supplied value
     * throws NullPointerException with the message supplier or supplier.get().
     */
    public static <T> T firstNonNullOrGet(T obj, Supplier<? extends T> supplier) {
        if (obj != null) {
            return obj;
        }
        return requireNonNullWithMessage(requireNonNullWithMessage(supplier, "supplier").get(), "supplier.get()");
    }

    public static <T> T defaultIfNull(T obj, T defaultObj) {
        return (obj == null) ? requireNonNullWithMessage(defaultObj, "defaultObj") : obj;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

}
