package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA/ECB/PKCS1 encryption of a text under a Base64 X.509 public key. Failures are logged and give null. */
public final class RsaEncryptor {
    private RsaEncryptor() {
    }

    public static byte[] encrypt(String text, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(text.getBytes("UTF-8"));
        } catch (Exception e) {
            Logger4.logException(e);
            return null;
        }
    }
}
