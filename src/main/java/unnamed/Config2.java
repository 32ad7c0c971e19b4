/*
 * Holds an enabled flag and a timeout as public mutable fields, with equality and hashing based on
 * both field values rather than identity.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Config2 {
    public boolean enabled;
    public long timeout;

    public Config2(boolean enabled, long timeout) {
        this.enabled = enabled;
        this.timeout = timeout;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    @Override
    @NotNull
    public String toString() {
        return "Config(enable=" + this.enabled + ", timeout=" + this.timeout + ")";
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Config2)) {
            return false;
        }
        Config2 config = (Config2) other;
        return this.enabled == config.enabled && this.timeout == config.timeout;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timeout into 32 bits and adds 31 when enabled; for example enabled with
        // timeout 5 gives 31 + 5 = 36.
        return (this.enabled ? 1 : 0) * 31 + (int) (this.timeout ^ this.timeout >>> 32);
    }
}
