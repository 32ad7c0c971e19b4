/*
 * Delegates straight to Cipher.getInstance, so an unknown algorithm or padding surfaces as the
 * checked exceptions declared here.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherFactory {
	public static Cipher getCipher(String algorithm)
			throws NoSuchAlgorithmException, NoSuchPaddingException {
		return Cipher.getInstance(algorithm);
	}
}
