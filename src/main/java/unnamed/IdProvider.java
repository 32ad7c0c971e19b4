package unnamed;

import android.content.Context;

/** A source of a device id for the ad info collector. */
public interface IdProvider {
    boolean isEnabled(Context context);

    /** The id and its kind, or null when none can be had. */
    IdResult getIdResult(Context context);

    /** An id and the kind of id it is. */
    class IdResult {
        public final String type;
        public final String rawId;

        public IdResult(String type, String rawId) {
            this.type = type;
            this.rawId = rawId;
        }
    }
}
