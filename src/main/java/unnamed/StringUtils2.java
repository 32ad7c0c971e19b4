package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Null-safe string checks and the Base64 form of a text. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
