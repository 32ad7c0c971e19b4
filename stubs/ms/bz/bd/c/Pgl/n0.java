// Stand-in for the Volcengine mobile-security SDK's native token store registry: the native library
// can't be had, so no store exists for any key and initialisation is refused.
package ms.bz.bd.c.Pgl;

import android.content.Context;

public class n0 {
    public static int 〇o0〇o0bxxtc;

    public static m0 〇Ooobxxtc(String key) {
        return null;
    }

    public static void 〇o0〇o0bxxtc(String key) {
    }

    public static boolean 〇oObxxtc(Context context, Object deviceConfig) {
        return false;
    }
}
