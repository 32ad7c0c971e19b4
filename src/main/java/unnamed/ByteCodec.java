/*
 * Turns bytes into UTF-8 text and decrypts AES/CBC data with PKCS5 padding, using the UTF-8 bytes
 * of the text key and IV.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Byte/string conversion and AES/CBC decryption under a text key and IV. */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static String bytesToString(byte[] bytes) throws Exception {
        return new String(bytes, "utf-8");
    }

    public static byte[] decrypt(String iv, String key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key must encode to 16, 24 or 32 bytes and the IV to 16, or init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), "AES"), new IvParameterSpec(iv.getBytes("utf-8")));
        return cipher.doFinal(data);
    }
}
