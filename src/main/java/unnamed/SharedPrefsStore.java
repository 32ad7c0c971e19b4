/*
 * Reads and writes SharedPreferences. The static helpers read one string from, or write a map of
 * strings into, a named private preferences file. An instance bound to a Context checks
 * SHA256withRSA signatures and looks keys up by name in the default preferences. Its getPublicKey
 * gives null, so a caller of verifySignature must supply the key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.security.PublicKey;
import java.security.Signature;
import java.util.Map;

/** SharedPreferences reads and writes, and the app's store of keys (values of its default preferences). */
public class SharedPrefsStore implements SignatureVerifier {
    private final Context context;

    public SharedPrefsStore(Context context) {
        this.context = context;
    }

    public static String getString(Context context, String prefsName, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putAll(Context context, String prefsName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // All entries go in one batch. apply updates the in-memory values at once and writes to
        // disk in the background.
        editor.apply();
    }

    /** No public key is stored by the app. */
    @Override
    public PublicKey getPublicKey() {
        return null;
    }

    @Override
    public boolean verifySignature(byte[] data, PublicKey key, byte[] signature) {
        // Any null argument gives false instead of an exception, as does any failure of the
        // signature check below once it is logged.
        if (data == null || key == null || signature == null) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(data);
            return verifier.verify(signature);
        } catch (Exception e) {
            Logger4.logException(e);
            return false;
        }
    }

    @Override
    public String resolveKey(String s) {
        // Gives null when the default preferences hold no such key.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(s, null);
    }
}
