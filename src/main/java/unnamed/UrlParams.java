/*
 * Merges a map of query parameters into a URL. Keys already present with a value are rewritten in
 * place by string replacement, and the rest are appended through Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParams {
    public static String mergeParams(String url, Map<String, String> params) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        HashMap missingParams = new HashMap();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // Presence is judged on the URL as first parsed, so a key present with an empty value
            // counts as missing and is appended, leaving the empty one in place.
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                missingParams.put(key, entry.getValue());
            } else {
                url = replaceParam(url, key, entry.getValue());
            }
        }
        if (missingParams.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // Appended parameters follow HashMap iteration order, not the order of the caller's
            // map.
            for (Map.Entry entry : (Set<Map.Entry>) missingParams.entrySet()) {
                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
            url = builder.toString();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719889035L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return url;
    }

    private static String replaceParam(String url, String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty url or key returns the url unchanged, a null value is written as the text null,
        // and every match is replaced.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            // Key and value are matched and inserted literally, not as regex syntax
            url = url.replaceAll(StringCipher.encrypt("") + Pattern.quote(key) + StringCipher.encrypt(""), Matcher.quoteReplacement(key) + StringCipher.encrypt("") + Matcher.quoteReplacement(String.valueOf(value)));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1766719889035L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return url;
    }
}
