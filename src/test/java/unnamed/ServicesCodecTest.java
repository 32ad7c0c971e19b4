/*
 * Checks that each codec in the request and response path gives back its input: Convert's
 * encrypt/decrypt and encode pairs, StringCodec, ResponseDecoder, ByteCompressor, and the
 * alternate JSON string. It also pins Convert.md5's output for a short input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.convert.Convert;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the request body codec and the gzip body give back what went in. */
@RunWith(RobolectricTestRunner.class)
public class ServicesCodecTest {

    @Test
    public void codecsRoundTrip() throws Exception {
        // Includes non-ASCII keys and values, so every round trip must keep UTF-8 characters.
        String text = "{\"phone\":\"13800000000\",\"名\":\"张三\"}";
        assertEquals(text, Convert.decrypt(Convert.encrypt(text)));
        assertEquals(text, StringCodec.decode(StringCodec.encode(text)));
        // ResponseDecoder takes the UTF-8 bytes of Convert.encode's string output.
        assertEquals(text, ResponseDecoder.decode(Convert.encode(text).getBytes(StandardCharsets.UTF_8)));
        assertEquals(text, ByteCompressor.decompress(ByteCompressor.compress(text.getBytes(StandardCharsets.UTF_8))));
        JSONObject body = new JSONObject(text);
        // Compared with body.toString() rather than text, because this round trip starts from the
        // JSONObject's own serialization.
        assertEquals(body.toString(), Convert.decode(Convert.toAlternateString(body)));
        // md5 returns lowercase hexadecimal, 32 digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Convert.md5("abc"));
    }
}
