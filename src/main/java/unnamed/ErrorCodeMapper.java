/*
 * Converts a throwable of type T into an Integer and String pair.
 */
package unnamed;

import android.util.Pair;

public interface ErrorCodeMapper<T extends Throwable> {
    Pair<Integer, String> mapError(T t);
}
