package unnamed;

import java.util.UUID;

/** Ids that tell records apart. */
public final class DeviceIds {
    /** A new id on every call: each stat record and each upload batch gets its own. */
    public static String getSessionId() {
        return UUID.randomUUID().toString();
    }
}
