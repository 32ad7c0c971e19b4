/*
 * Encrypts text into Base64 of a random IV followed by AES/CBC/PKCS5Padding cipher text, and
 * decrypts that form back; any key text is hashed into a 256-bit key. Errors reach the caller as
 * exceptions.
 */
package unnamed;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** String encryption for stored values: AES/CBC under a SHA-256 of the key, random IV before the cipher text, Base64. */
public final class Crypto {
    /** The store's key is not in the source; it stays blank. */
    private static final String KEY = "";

    private Crypto() {
    }

    public static String getKey() {
        return KEY;
    }

    public static String encrypt(String key, String value) throws Exception {
        // A new random IV on each call makes the same value encrypt differently each time; decrypt
        // reads the IV back from the front.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(value.getBytes("UTF-8"));
        // Layout: 16 IV bytes, then the cipher text; a 5-byte value pads to 16 cipher bytes,
        // giving 32 bytes before Base64.
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String value) throws Exception {
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Decoded input shorter than 16 bytes makes the IV spec throw; everything from offset 16
        // on is the cipher text.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        // SHA-256 gives 32 bytes, so key text of any length yields an AES-256 key.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        return new SecretKeySpec(hash, "AES");
    }
}
