/*
 * Encrypts or decrypts byte arrays with AES/CBC/PKCS5Padding; both public methods share run, which
 * returns null on any failure.
 */
package unnamed;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC under a text secret; the IV is the MD5 of the given key. Failures are logged and give null. */
public final class CipherUtil {
    private CipherUtil() {
    }

    public static byte[] encrypt(String secret, byte[] data, String key) {
        return run(Cipher.ENCRYPT_MODE, secret, data, key);
    }

    public static byte[] decrypt(String secret, byte[] data, String key) {
        return run(Cipher.DECRYPT_MODE, secret, data, key);
    }

    private static byte[] run(int mode, String secret, byte[] data, String key) {
        try {
            // MD5 always yields 16 bytes, the IV length AES/CBC needs; a null key is hashed as
            // empty text.
            byte[] iv = MessageDigest.getInstance("MD5").digest((key == null ? "" : key).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The secret's UTF-8 bytes are the AES key as they are, so they must be 16, 24 or 32
            // bytes long, or init throws and null comes back.
            cipher.init(mode, new SecretKeySpec(secret.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (Exception e) {
            Logger4.logException(e);
            return null;
        }
    }
}
