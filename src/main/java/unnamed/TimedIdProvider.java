package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

/** Reads the device's Android id and reports how long the read took. */
public final class TimedIdProvider implements IdProvider {

    /** An id with the milliseconds its lookup took. */
    public static final class TimedTelemetry extends IdResult {
        public final long elapsedTime;

        public TimedTelemetry(String type, String rawId, long elapsedTime) {
            super(type, rawId);
            this.elapsedTime = elapsedTime;
        }
    }

    @Override
    public boolean isEnabled(Context context) {
        return context != null;
    }

    @Override
    public IdResult getIdResult(Context context) {
        long start = SystemClock.elapsedRealtime();
        String id = DeviceInfo2.getAndroidId(context);
        return TextUtils.isEmpty(id) ? null : new TimedTelemetry("android_id", id, SystemClock.elapsedRealtime() - start);
    }
}
