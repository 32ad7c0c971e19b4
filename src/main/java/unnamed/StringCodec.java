package unnamed;

import com.talratra.guang.convert.Convert;

/** The text codec of ids, keys and server fields: the same Base64 text form as the request bodies. */
public class StringCodec {
    public static String encode(String text) {
        return Convert.encode(text);
    }

    public static String decode(String text) {
        return Convert.decode(text);
    }
}
