/*
 * Runs three unrelated helper checks under Robolectric: a DES round trip where the JCE encrypts
 * and DesDecryptor decrypts, dp/px conversion at a fixed screen density, and
 * DebugHelper/DebugUtils methods that print, loop, build a date and throw. Only the third test
 * touches shared state: it swaps System.out and restores it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs: DES decryption, the density helper and the filler printers, on Android (Robolectric). */
@RunWith(RobolectricTestRunner.class)
public class UtilAAndroidHelpersTest {

    @Test
    public void desDecryptorReadsWhatDesWrote() throws Exception {
        // DESKeySpec needs at least 8 key bytes, and this ASCII key is exactly 8.
        byte[] keyBytes = "8bytekey".getBytes(StandardCharsets.US_ASCII);
        // Plain "DES" uses the provider's default mode and padding, so the decryptor has to use
        // the same defaults to read the text back.
        Cipher des = Cipher.getInstance("DES");
        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)));
        // Both the ciphertext and the key reach the decryptor as Base64 strings.
        String data = Base64.encodeToString(des.doFinal("payload".getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        assertEquals("payload", DesDecryptor.decrypt(data, Base64.encodeToString(keyBytes, Base64.DEFAULT)));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void densityConverterRoundsToTheNearestPixel() {
        // This is checked first because the expected numbers below assume the hdpi density of 1.5.
        assertEquals(1.5f, Resources.getSystem().getDisplayMetrics().density, 0f);
        // 3 dp × 1.5 = 4.5, which rounds to 5; truncating would give 4.
        assertEquals(5, DensityConverter.dpToPx(3));
        // 3 px / 1.5 = 2.0 dp.
        assertEquals(2f, DensityConverter.pxToDp(3), 0f);
        assertEquals(5, new DensityConverter().dpToPxScaled(3));
    }

    @Test
    public void fillerPrintsSpinsGivesDatesAndThrows() {
        // System.out is restored in finally, so a throwing printer cannot leave later tests
        // writing into this buffer.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            DebugHelper.sayHelloOne(new String[0]);
            new DebugUtils().checkTimeDirection1();
        } finally {
            System.setOut(old);
        }
        assertTrue(out.toString().startsWith("Hello"));
        new DebugUtils().spinLoop1();
        long before = System.currentTimeMillis();
        Date date = new DebugUtils().createDate1();
        // before is taken ahead of the call, so a date built from the current time cannot be
        // earlier.
        assertTrue(date.getTime() >= before);
        try {
            new DebugUtils().throwWrappedFailure1();
            // AssertionError is not a RuntimeException, so the catch below cannot swallow it.
            throw new AssertionError("expected a failure");
        } catch (RuntimeException e) {
            assertEquals("Failed", e.getCause().getMessage());
        }
    }
}
