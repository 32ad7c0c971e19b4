/*
 * Declares storing two strings, resolving a value from two strings and checking availability for a
 * Context.
 */
package unnamed;

import android.content.Context;

/**
 * Store of string values.
 */
public interface KeyValueStore {

    void storeValue(String signature, String token);

    String resolveValue(String signature, String token);

    boolean isAvailable(Context context);
}
