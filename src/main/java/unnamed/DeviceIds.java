package unnamed;

import java.util.UUID;

/** Ids that tell records apart. */
public final class DeviceIds {
    /** A new id on every call: each stat record and each upload batch gets its own. */
    public static String getSessionId() {
        return UUID.randomUUID().toString();
    }

    /** The device's code: the type of its vendor ROM, as RomUtils2 detects it (SlotTagger gives it to loaders). */
    public static int getDeviceCode() {
        return RomUtils2.getRomType();
    }
}
