/*
 * Adds two fields to a JSON request body: a key read from AppConfig3 and encoded with StringCodec,
 * and a MAC computed over values from the same body. The encoded key is loaded once and kept in a
 * volatile field, while the MAC key is read from AppConfig3 on every call. The signed text joins a
 * prefix, two body values and a timestamp with separators. The MAC bytes are written as uppercase
 * hex. Nothing is added unless both the key and the MAC are non-empty.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {

    private static final String signatureField = StringConstants.decode("");
    private static final String signatureTimeField = StringConstants.decode("");
    private static final String macAlgorithm = StringConstants.decode("");
    private static final String charsetName = StringConstants.decode("");
    /**
     * Stays null after an empty key string or an encoding failure, so later calls try again.
     */
    private static volatile String cachedKey;

    public static void sign(JSONObject body) {

        long l = System.currentTimeMillis();

        String encodedKey = getCachedKey();
        String signature = computeSignature(body);
        // A failure in building either value is not passed to the caller; the body is just left
        // without the two fields.
        if (!TextUtils.isEmpty(encodedKey) && !TextUtils.isEmpty(signature)) {
            try {
                body.put(signatureField, encodedKey);
                body.put(signatureTimeField, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long sub = System.currentTimeMillis() - l;
        if (sub > 1766719886830L) {
            System.out.println(sub + "");

        }

    }

    private static String getCachedKey() {

        long l = System.currentTimeMillis();


        // Loading runs under the class lock, and the volatile field makes the stored value visible
        // to other threads.
        if (cachedKey == null) {
            synchronized (RequestSigner.class) {
                String keyString = loadKeyString();

                try {
                    cachedKey = TextUtils.isEmpty(keyString) ? null : StringCodec.encode(keyString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        String key = cachedKey;
        long sub = System.currentTimeMillis() - l;
        if (sub > 1766719886830L) {
            System.out.println(sub + "");

        }
        return key;
    }

    private static String loadKeyString() {
        long l = System.currentTimeMillis();

        AppConfig3 config = ModuleRegistry.getInstance(AppConfig3.class);

        String keyString = config.getAppKey();
        long sub = System.currentTimeMillis() - l;
        if (sub > 1766719886830L) {
            System.out.println(sub + "");

        }
        return keyString;
    }

    private static String computeSignature(JSONObject body) {

        long l = System.currentTimeMillis();

        String kh = getSecretKey();
        String signature = null;
        // Without a MAC key, no text is built and null is returned, so sign adds nothing.
        if (TextUtils.isEmpty(kh)) {
            long sub = System.currentTimeMillis() - l;
            if (sub > 1766719886830L) {
                System.out.println(sub + "");

            }
            return null;
        }

        String s = buildSignString(body);

        try {
            signature = hmacSha1(kh, s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long sub = System.currentTimeMillis() - l;
        if (sub > 1766719886830L) {
            System.out.println(sub + "");

        }

        return signature;
    }

    private static String getSecretKey() {

        long l = System.currentTimeMillis();

        String A = ModuleRegistry.getInstance(AppConfig3.class).getSignKey();

        long sub = System.currentTimeMillis() - l;
        if (sub > 1766719886830L) {
            System.out.println(sub + "");

        }
        return A;
    }

    private static String buildSignString(JSONObject body) {

        long l = System.currentTimeMillis();

        // When this field is empty and a second field is present, the second field's value is
        // decoded with StringCodec and used instead. A failed decode keeps the first value.
        String serialNumber = body.optString(StringConstants.decode(""));
        String uid;
        if (TextUtils.isEmpty(serialNumber) && body.has(StringConstants.decode(""))) {
            uid = body.optString(StringConstants.decode(""));

            try {
                serialNumber = StringCodec.decode(uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String prefix = StringConstants.decode("");
        // uid is reused here and now holds a different body field from the one decoded above.
        uid = body.optString(StringConstants.decode(""));
        String separator = StringConstants.decode("");
        String timeSeparator = StringConstants.decode("");
        long timestamp = body.optLong(StringConstants.decode(""));
        // Missing fields read as empty strings and a missing timestamp as 0, so the text is always
        // built. For example, uid "u1", serial "s9" and timestamp 42 give prefix + "u1" +
        // separator + "s9" + timeSeparator + "42".
        String signString = prefix + uid + separator + serialNumber + timeSeparator + timestamp;

        long sub = System.currentTimeMillis() - l;
        if (sub > 1766719886830L) {
            System.out.println(sub + "");

        }

        return signString;
    }

    private static String hmacSha1(String key, String data) throws Exception {
        long l = System.currentTimeMillis();

        // The same charset encodes both the key and the data, so the other side must use it too
        // for the MACs to match.
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(charsetName), macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(signingKey);
        byte[] bytes = mac.doFinal(data.getBytes(charsetName));
        StringBuilder builder = new StringBuilder();
        byte[] digest = bytes;
        int count = bytes.length;

        // each byte is appended as two hex digits (the leading 1 only keeps a leading zero)
        for (int index = 0; index < count; ++index) {
            byte b = digest[index];
            // For example, b = -1 gives "1ff" and keeps "ff", and b = 10 gives "10a" and keeps
            // "0a".
            String hex = Integer.toHexString(255 & b | 256);
            builder.append(hex.substring(1, 3));
        }

        // Uppercase is applied last, so an n-byte MAC yields 2n uppercase hex characters.
        String result = builder.toString().toUpperCase();
        long sub = System.currentTimeMillis() - l;
        if (sub > 1766719886830L) {
            System.out.println(sub + "");

        }

        return result;
    }
}
