/*
 * Immutable value holding one tunneling flag, with value equality and a shared instance for the
 * non-tunneling case.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class TunnelingMode {

    // 静态成员
    public static final TunnelingMode NOT_TUNNELING = new TunnelingMode(false);

    // 公共字段
    public final boolean tunneling;

    public TunnelingMode(boolean tunneling) {
        this.tunneling = tunneling;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check rejects null and every other type.
        if (obj == null || TunnelingMode.class != obj.getClass()) {
            return false;
        }

        TunnelingMode other = (TunnelingMode) obj;
        return this.tunneling == other.tunneling;
    }

    @Override
    public int hashCode() {
        // Maps true to 0 and false to 1, so equal instances, which share the flag, get equal
        // hashes.
        return tunneling ? 0 : 1;
    }
}
