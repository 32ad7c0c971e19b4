/*
 * Encrypts or decrypts with AES in CBC mode with PKCS5 padding, a fixed IV and a key taken from
 * the password's bytes. Encryption returns lowercase hex, decryption returns the plaintext as a
 * String, and any exception gives an empty result.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil {

    public static final byte[] ZERO_IV = "0000000000000000".getBytes();

    public static String aesCrypt(boolean isEncrypt, byte[] content, String password) {
        byte[] keyBytes = password.getBytes();
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec param = new IvParameterSpec(ZERO_IV);
            if (isEncrypt) {
                cipher.init(Cipher.ENCRYPT_MODE, key, param);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key, param);
            }
            byte[] result = cipher.doFinal(content);
            //加密
            if (isEncrypt) {
                // Decryption takes raw ciphertext bytes, so hex from this branch must be converted
                // back to bytes before it can be decrypted.
                return toHex(result);
            } else {
                return new String(result);
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static String toHex(byte[] buf) {
        StringBuilder sb = new StringBuilder();
        for (byte aBuf : buf) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff". A byte of 0x0A gives
            // "a", which the next check pads to "0a".
            String hex = Integer.toHexString(aBuf & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
