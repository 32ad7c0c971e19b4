/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using key and IV bytes
 * read from CryptoKeyStore after seeding the store from AppInfo.getKeySeed. getInstance lazily
 * builds one shared instance, and its constructor runs the store's init before reading the bytes.
 * encrypt returns Base64 text without line breaks, and decrypt hands the Base64-decoded bytes to
 * ByteCodec.decrypt.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private byte[] iv;
    private byte[] key;
    private volatile static AesCipher INSTANCE;


    /**
     * Double-checked locking, where the volatile field makes the fully built instance visible to
     * other threads, so the constructor runs at most once.
     */
    public static AesCipher getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AesCipher.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AesCipher(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    private AesCipher(Context context) {
        // init has to run first, because the IV and key are read from that same store right after.
        CryptoKeyStore.getInstance().init(AppInfo.getKeySeed(context));

        CryptoKeyStore keyStore = CryptoKeyStore.getInstance();
        iv = keyStore.getIvBytes();
        key = keyStore.getKeyBytes();
    }

    /**
     * Falls back to the store's current IV when the cached array is null or empty. getKey below
     * does the same for the key.
     */
    private byte[] getIv() {
        if (iv == null || iv.length <= 0) {
            return CryptoKeyStore.getInstance().getIvBytes();
        }
        return iv;
    }

    private byte[] getKey() {
        if (key == null || key.length <= 0) {
            return CryptoKeyStore.getInstance().getKeyBytes();
        }
        return key;
    }


    public final String encrypt(String s) throws Exception {
        String ivMix = ByteCodec.bytesToString(getIv());
        String keyMix = ByteCodec.bytesToString(getKey());
        byte[] raw = s.getBytes("utf-8");
        // The cipher gets the UTF-8 bytes of the ByteCodec string form, not the raw store bytes.
        // AES accepts only 16, 24 or 32 key bytes and CBC a 16-byte IV, and init throws otherwise.
        SecretKeySpec sks = new SecretKeySpec(keyMix.getBytes("utf-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(ivMix.getBytes("utf-8"));
        cipher.init(Cipher.ENCRYPT_MODE, sks, iv);
        byte[] encrypted = cipher.doFinal(raw);
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public final String decrypt(String s) throws Exception {
        String ivMix = ByteCodec.bytesToString(getIv());
        String keyMix = ByteCodec.bytesToString(getKey());
        byte[] raw = ByteCodec.decrypt(ivMix, keyMix, Base64.decode(s, Base64.NO_WRAP));
        return new String(raw, "utf-8");
    }
}
