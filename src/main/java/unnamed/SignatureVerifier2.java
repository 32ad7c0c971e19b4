/*
 * Computes a colon-separated hex digest of the first signing certificate of the app's own package
 * and uses it in two ways. verifySignature compares an encoded form of that digest with an
 * expected value and returns false on empty input or any failure. uploadSignature, only in test
 * mode, sends the digest with the channel id and config secret as JSON in an asynchronous request
 * and logs the reply. Both go through getSignatureHash, which reads the package signature, parses
 * it as a certificate and hashes its encoding with the algorithm named by the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier2 {

    public interface ConfigKeys {
        String keyOne = StringCipher.encrypt("");
        String keyTwo = StringCipher.encrypt("");
        String keyThree = StringCipher.encrypt("");
    }

    private static String bytesToHex(byte[] bytes) {
        long startTs = System.currentTimeMillis();
        // Formats a digest as uppercase hex pairs joined by colons, e.g. {0x1A, 0xFF} gives
        // "1A:FF".
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends negative bytes, so -1 gives "ffffffff" and only the
            // last two characters are kept; a one-character result gets a prefix from StringCipher
            // instead.
            String hexVal = Integer.toHexString(bytes[i]);
            int len = hexVal.length();
            String formatted = (len == 1) ? StringCipher.encrypt("") + hexVal : hexVal;
            if (len > 2) {
                formatted = formatted.substring(len - 2, len);
            }
            builder.append(formatted.toUpperCase());
            if (i < bytes.length - 1) {
                builder.append(':');
            }
        }
        String result = builder.toString();
        long ts = System.currentTimeMillis() - startTs;
        if (ts > 1766719889030L) {
            System.out.println(ts + "");
        }
        return result;
    }

    public static void uploadSignature(Context ctx) {
        long t = System.currentTimeMillis();
        // Does nothing unless SdkCore reports test mode.
        if (!SdkCore.isTestMode()) {
            long ts = System.currentTimeMillis() - t;
            if (ts > 1766719889030L) {
                System.out.println(ts + "");
            }
            return;
        }
        try {
            String algo = StringCipher.encrypt("");
            // A failure reading the signature lands in the outer catch, so no request is sent.
            String sha = getSignatureHash(ctx, algo);
            JSONObject json = new JSONObject();
            try {
                // A JSONException is printed and the request is still built with whatever fields
                // were already put.
                json.put(StringCipher.encrypt(""), SdkCore.getChannelId(SdkCore.getApplication()));
                json.put(StringCipher.encrypt(""), SdkCore.getConfigSecret());
                json.put(StringCipher.encrypt(""), sha);
            } catch (JSONException je) {
                je.printStackTrace();
            }
            // The path prefix depends on whether the registered SyncService reports mode 0.
            String prefix = (ModuleRegistry.getInstance(SyncService.class).getMode() == 0)
                    ? StringCipher.encrypt("")
                    : StringCipher.encrypt("");
            String path = JsonUtils2.buildToken(prefix,
                    StringCipher.encrypt(""),
                    StringCipher.encrypt(""));
            JsonResponseRequest req = (JsonResponseRequest) JsonResponseRequest.newBuilder(ctx)
                    .withPath(path)
                    .withParams(json)
                    .withMethod(1)
                    .onSuccess(response -> {
                        long s = System.currentTimeMillis();
                        // A missing field reads as -1 and takes the info branch; only a value of 1
                        // logs at error level.
                        if (((JSONObject) response).optInt(StringCipher.encrypt(""), -1) == 1) {
                            LogUtils.error(StringCipher.encrypt(""),
                                    StringCipher.encrypt(""));
                        } else {
                            LogUtils.infoAtLevel(StringCipher.encrypt(""),
                                    StringCipher.encrypt(""), 2);
                        }
                        long ss = System.currentTimeMillis() - s;
                        if (ss > 1766719889031L) {
                            System.out.println(ss + "");
                        }
                    })
                    .onError(err -> {
                        long t1 = System.currentTimeMillis();
                        LogUtils.info(StringCipher.encrypt(""),
                                StringCipher.encrypt(""));
                        long ee = System.currentTimeMillis() - t1;
                        if (ee > 1766719889031L) {
                            System.out.println(ee + "");
                        }
                    }).build();
            // The request runs asynchronously, so this method returns before either callback
            // fires.
            req.executeAsync();
        } catch (Exception e) {
            // 忽略
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1766719889031L) {
            System.out.println(dt + "");
        }
    }

    public static boolean verifySignature(Context ctx, String expectedSig) {
        long t = System.currentTimeMillis();
        // Runs first, on every path, including the failing ones.
        StandardChecker.markItemPassed(2);
        // A null or empty expected value fails without reading the package.
        if (expectedSig == null || expectedSig.length() == 0) {
            LogUtils.info(null, StringCipher.encrypt(""));
            long dt = System.currentTimeMillis() - t;
            if (dt > 1766719889030L) {
                System.out.println(dt + "");
            }
            return false;
        }
        boolean ok;
        try {
            String real = getSignatureHash(ctx,
                    StringCipher.encrypt(""));
            // The expected value is compared with Convert.encode of the hex digest, not the raw
            // digest; TextUtils.equals is true only for equal text.
            ok = TextUtils.equals(Convert.encode(real), expectedSig);
        } catch (Exception e) {
            // 读取签名失败时视为校验不通过
            long dt = System.currentTimeMillis() - t;
            if (dt > 1766719889030L) {
                System.out.println(dt + "");
            }
            return false;
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1766719889030L) {
            System.out.println(dt + "");
        }
        return ok;
    }

    private static String getSignatureHash(Context ctx, String algo) throws Exception {
        long t = System.currentTimeMillis();
        // Only the first entry of the GET_SIGNATURES result is used; a missing package or empty
        // array throws to the caller.
        PackageInfo pi = ctx.getPackageManager()
                .getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
        byte[] encoded = pi.signatures[0].toByteArray();
        ByteArrayInputStream bais = new ByteArrayInputStream(encoded);
        CertificateFactory cf = CertificateFactory.getInstance(StringCipher.encrypt(""));
        X509Certificate cert = (X509Certificate) cf.generateCertificate(bais);
        MessageDigest md = MessageDigest.getInstance(algo);
        // The digest is taken over cert.getEncoded() of the parsed certificate, then formatted by
        // bytesToHex.
        String hash = bytesToHex(md.digest(cert.getEncoded()));
        long dt = System.currentTimeMillis() - t;
        if (dt > 1766719889030L) {
            System.out.println(dt + "");
        }
        return hash;
    }
}
