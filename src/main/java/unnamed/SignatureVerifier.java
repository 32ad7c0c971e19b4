/*
 * Contract for checking signatures over bytes with a public key; extends StateTracker.
 */
package unnamed;

import java.security.PublicKey;

public interface SignatureVerifier extends StateTracker {
    PublicKey getPublicKey();
    boolean verifySignature(byte[] data, PublicKey key, byte[] signature);
    String resolveKey(String s);
}
