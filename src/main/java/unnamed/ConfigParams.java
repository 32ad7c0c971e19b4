/*
 * Parses an Alipay sign-in result map: resultStatus and memo are copied as given, and the result
 * text is split into key=value fields that the getters read by name. A null map or empty result
 * leaves every getter returning null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/** An Alipay sign-in result: its status, memo, and the fields of its result text. */
public class ConfigParams {
    private final String resultStatus;
    private final String memo;
    private final Map<String, String> fields = new HashMap<>();

    public ConfigParams(Map<String, String> rawResult, boolean removeBrackets) {
        this.resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        this.memo = rawResult == null ? null : rawResult.get("memo");
        String result = rawResult == null ? null : rawResult.get("result");
        if (!TextUtils.isEmpty(result)) {
            // Example: "user_id=5&auth_code={ab}" gives user_id 5 and auth_code {ab}, or ab when
            // removeBrackets is set.
            for (String pair : result.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs with no '=' or with an empty name (eq is 0) are skipped; only the first
                // '=' splits, so a value may itself contain '='.
                if (eq > 0) {
                    String value = pair.substring(eq + 1);
                    // Only one pair of braces around the whole value is removed; "{}" becomes
                    // empty text.
                    if (removeBrackets && value.startsWith("{") && value.endsWith("}")) {
                        value = value.substring(1, value.length() - 1);
                    }
                    // A repeated name keeps its last value.
                    fields.put(pair.substring(0, eq), value);
                }
            }
        }
    }

    public String getHeader() {
        return resultStatus;
    }

    public String getMode() {
        return memo;
    }

    /** The Alipay open id the bind ticket is. */
    public String getFirst() {
        return fields.get("alipay_open_id");
    }

    /** The Alipay user id. */
    public String getSecond() {
        return fields.get("user_id");
    }

    /** The auth code. */
    public String getThird() {
        return fields.get("auth_code");
    }
}
