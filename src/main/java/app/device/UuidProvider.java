/*
 * Handler that ignores its arguments and returns a new random version-4 UUID as a 36-character
 * hyphenated string.
 */
package app.device;

import java.util.UUID;

/** Generates a UUID string. */
public final class UuidProvider extends CommandDispatcher.Handler {
    @Override
    public Object invoke(long timestamp, String unused, Object context) throws Throwable {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }
}
