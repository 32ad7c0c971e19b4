package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: AES/CBC text cipher, encrypted prefs and the name/value bundle codec, on Android (Robolectric). */
@RunWith(RobolectricTestRunner.class)
public class UtilCryptoTest {

    @Test
    public void aesCipherAndEncryptedPrefsRoundTrip() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AesCipher aes = AesCipher.getInstance(context);
        String sealed = aes.encrypt("payload");
        assertNotEquals("payload", sealed);
        assertEquals("payload", aes.decrypt(sealed));

        EncryptedPrefs.writeEncrypted(context, "sec", "token", "abc123");
        assertNotEquals("abc123", SharedPrefsStore.getString(context, "sec", "token", ""));
        assertEquals("abc123", EncryptedPrefs.readEncrypted(context, "sec", "token"));
        // a value that does not decrypt reads as absent
        SharedPrefsStore.putAll(context, "sec", java.util.Collections.singletonMap("token", "not-sealed"));
        assertNull(EncryptedPrefs.readEncrypted(context, "sec", "token"));
    }

    @Test
    public void bundleCodecRoundTripsCompressedValue() {
        EncryptedBundleCodec codec = new EncryptedBundleCodec(false);
        EncodedPayload payload = codec.encode(new TextPair("name", "value value value"), true, "k");
        TextPair back = codec.decode(payload, "k");
        assertEquals("name", back.getFirst());
        assertEquals("value value value", back.getSecond());
        // the encrypted form needs the server's RSA key, which is blank in the source
        assertNull(new EncryptedBundleCodec(true).encode(new TextPair("n", "v"), false, "k").getBytes());
    }

    @Test
    public void encryptedBundleDecodesTheValueAfterTheSealedSecret() throws Exception {
        EncryptedBundleCodec codec = new EncryptedBundleCodec(true);
        java.lang.reflect.Field secret = EncryptedBundleCodec.class.getDeclaredField("secret");
        secret.setAccessible(true);
        byte[] value = CipherUtil.encrypt((String) secret.get(codec), "value".getBytes(), "k");
        // encode's layout: the name, the RSA-sealed secret, the sealed value, each after a 5-digit length
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(("00004name00006sealed" + String.format("%05d", value.length)).getBytes());
        out.write(value);
        TextPair back = codec.decode(new EncodedPayload(false, out.toByteArray()), "k");
        assertEquals("name", back.getFirst());
        assertEquals("value", back.getSecond());
    }
}
