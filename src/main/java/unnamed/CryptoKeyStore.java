/*
 * Singleton that derives a 16-byte AES key and a 16-byte IV from a seed, and keeps named strings;
 * every member is synchronized on the instance. Both byte getters return null until an init
 * succeeds.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/** Holds the AES key and IV derived from a seed (the MD5 hex of the seed: first half key, second half IV), and named values. */
public final class CryptoKeyStore {
    private static final CryptoKeyStore INSTANCE = new CryptoKeyStore();
    private final Map<String, String> values = new HashMap<>();
    private byte[] keyBytes;
    private byte[] ivBytes;

    private CryptoKeyStore() {
    }

    public static CryptoKeyStore getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String seed) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest((seed == null ? "" : seed).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff keeps negative bytes from sign-extending, so each byte gives
                // exactly two hex digits and the string has 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            // Key and IV are the hex characters' ASCII bytes, not the raw digest: 16 each, which
            // suits AES-128.
            keyBytes = hex.substring(0, 16).getBytes("UTF-8");
            ivBytes = hex.substring(16, 32).getBytes("UTF-8");
        } catch (Exception e) {
            // On failure the key and IV from any earlier init stay as they were.
            Logger4.logException(e);
        }
    }

    public synchronized byte[] getKeyBytes() {
        return keyBytes;
    }

    public synchronized byte[] getIvBytes() {
        return ivBytes;
    }

    public synchronized void putString(String name, String value) {
        values.put(name, value);
    }
}
