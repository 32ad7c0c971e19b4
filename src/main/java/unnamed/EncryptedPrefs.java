/*
 * Reads and writes string preferences encrypted with the key from Crypto and stored through
 * SharedPrefsStore, under a class-wide lock that serializes every read and write.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EncryptedPrefs {
	public static String readEncrypted(Context context, String prefsName, String property) {
		synchronized (EncryptedPrefs.class) {
			// A missing context or empty names yield null without touching storage.
			if (context == null || StringChecks.isEmpty(prefsName) || StringChecks.isEmpty(property)) {
				return null;
			}
			try {
				final String encrypted = SharedPrefsStore.getString(context, prefsName, property, "");
				// An empty stored value, including the default for an absent property, counts as
				// unset.
				if (StringChecks.isEmpty(encrypted)) {
					return null;
				} else {
					return Crypto.decrypt(Crypto.getKey(), encrypted);
				}
			} catch (Throwable e) {
				// Ignore
			}
			// Any decryption or storage failure also ends here with null.
			return null;
		}
	}

	public static void writeEncrypted(Context context, String prefsName, String property, String value) {
		synchronized (EncryptedPrefs.class) {
			if (StringChecks.isEmpty(prefsName) || StringChecks.isEmpty(property) || context == null) {
				return;
			}
			try {
				// Failures in encryption or storage are swallowed, so the write then does nothing.
				final String encryptedValue = Crypto.encrypt(Crypto.getKey(), value);

				final Map<String, String> features = new HashMap<>();
				features.put(property, encryptedValue);
				SharedPrefsStore.putAll(context, prefsName, features);
			} catch (Throwable e) {
				// Ignore
			}
		}
	}
}
