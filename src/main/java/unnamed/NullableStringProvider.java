/*
 * Supplies a string on demand, and get may return null, so callers must check.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface NullableStringProvider {

    @Nullable
    String get();
}
