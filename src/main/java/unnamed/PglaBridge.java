/*
 * Static bridge over a native token store and service commands. Session lookup, release and
 * initialization are synchronized on the class, while the three fixed-command methods are not.
 */
package unnamed;

import android.content.Context;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.pbly;

public final class PglaBridge {

    private PglaBridge() {
    }

    /**
     * Returns null when no store exists for key, and otherwise wraps the store in a new
     * TokenSession on each call.
     */
    public static synchronized TokenSession getSession(String key) {
        ms.bz.bd.c.Pgl.m0 nativeTokenStore = ms.bz.bd.c.Pgl.n0.〇Ooobxxtc(key);
        if (nativeTokenStore == null) {
            return null;
        }
        return new TokenSession(nativeTokenStore);
    }

    public static synchronized void releaseSession(String key) {
        ms.bz.bd.c.Pgl.n0.〇o0〇o0bxxtc(key);
    }

    public static synchronized boolean initialize(Context context, PglaConfig config) {
        // Only the device configuration from config is passed through, and its boolean result is
        // returned as is.
        return ms.bz.bd.c.Pgl.n0.〇oObxxtc(context, config.getDeviceConfig());
    }

    public static String fetchConfig() {
        int code = ms.bz.bd.c.Pgl.n0.〇o0〇o0bxxtc;
        int type = pbly.〇Ooobxxtc;

        // The result is cast to String, so a value of another type would throw ClassCastException.
        return (String) pgla.a(67108867, 0, 0L, null, null);
    }

    public static void startService() {
        int code = ms.bz.bd.c.Pgl.n0.〇o0〇o0bxxtc;
        int type = pbly.〇Ooobxxtc;

        // Any value returned by the call is discarded.
        pgla.a(67108868, 0, 0L, null, null);
    }

    public static void stopService() {
        int code = ms.bz.bd.c.Pgl.n0.〇o0〇o0bxxtc;
        int type = pbly.〇Ooobxxtc;

        pgla.a(67108869, 0, 0L, null, null);
    }
}
