package unnamed;

import com.talratra.guang.convert.Convert;

import java.nio.charset.StandardCharsets;

/** Turns a server answer's bytes into its JSON text (the body codec undone). */
public class ResponseDecoder {
    public static String decode(byte[] data) {
        return Convert.decode(new String(data, StandardCharsets.UTF_8));
    }
}
