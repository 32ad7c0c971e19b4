/*
 * Decrypts Base64-encoded DES ciphertext with a DES key also given as Base64 text, returning the
 * cleartext decoded with the platform default charset and trimmed; decrypt builds the key through
 * deriveDesKey on every call.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesDecryptor {
    public static String decrypt(String data, String key) throws Exception {
        Cipher des = Cipher.getInstance("DES");
        des.init(Cipher.DECRYPT_MODE, deriveDesKey(key));
        byte[] cleartextBytes = des.doFinal(Base64.decode(data, Base64.DEFAULT));
        // trim() removes leading and trailing characters up to space, so padding spaces or NUL
        // bytes left in the plaintext are dropped.
        return new String(cleartextBytes, Charset.defaultCharset()).trim();
    }

    private static Key deriveDesKey(String key) throws Exception {
        // DESKeySpec uses the first eight decoded bytes and throws InvalidKeyException when fewer
        // are supplied.
        DESKeySpec spec = new DESKeySpec(Base64.decode(key, Base64.DEFAULT));
        return SecretKeyFactory.getInstance("DES").generateSecret(spec);
    }
}
