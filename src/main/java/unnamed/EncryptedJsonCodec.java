/*
 * Decrypts a JSON object whose values are encrypted strings, using ConvertR.decryptByPrivate with
 * a key that StringCipher builds once. decryptMap turns each value into a list of four fields
 * through parseEntryFields. saveConfig, which runs only in test mode, replaces each value with its
 * decrypted JSON object and logs the result. Every method measures its own elapsed milliseconds
 * and prints them only when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedJsonCodec {

    /**
     * Passes the input straight to ConvertR.decryptByPrivate with privateKey and returns the
     * result unchanged. decryptMap and saveConfig call it once for each non-empty JSON value.
     */
    public static String decrypt(String encryptedString) {
        long timestamp = System.currentTimeMillis();
        // 使用私钥解密
        String decryptString = ConvertR.decryptByPrivate(encryptedString, privateKey);
        long timestamp2 = System.currentTimeMillis() - timestamp;
        if (timestamp2 > 1766719888789L) {
            System.out.println(timestamp2 + "");
        }
        return decryptString;
    }

    /**
     * Built once when the class is initialized, so it is ready before any call to decrypt.
     */
    private static final String privateKey = StringCipher.encrypt("");


    /**
     * Returns one entry for each top-level key. A key whose value is empty, or decrypts to an
     * empty string, maps to an empty list; any other key maps to the list from parseEntryFields.
     * Null or empty input gives an empty map.
     */
    public static Map<String, List<String>> decryptMap(String encryptJson) {
        long timestamp3 = System.currentTimeMillis();
        // 创建一个空的 HashMap 来存储结果
        Map<String, List<String>> jsonMap = new HashMap<>();

        if (TextUtils.isEmpty(encryptJson)) {
            long timestamp2 = System.currentTimeMillis() - timestamp3;
            if (timestamp2 > 1766719888789L) {
                System.out.println(timestamp2 + "");
            }
            return jsonMap;
        }

        // Only the JSONObject constructor can throw here, so a malformed outer string is just
        // printed and the empty map is returned.
        try {
            // 解析 JSON 字符串
            JSONObject jsonObject = new JSONObject(encryptJson);

            // 遍历所有 key
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                // 获取当前 key
                String key = keys.next();

                // 获取该 key 对应的加密值
                String encryptString = jsonObject.optString(key);

                // 创建一个新的结果 List<String>
                List<String> resultList = new ArrayList<>();

                if (!TextUtils.isEmpty(encryptString)) {
                    // 解密值
                    String unEncryptString = decrypt(encryptString);

                    // 解密结果非空时解析 JSON
                     if (!TextUtils.isEmpty(unEncryptString)) {
                         List<String> list = parseEntryFields(unEncryptString);
                         resultList.addAll(list);
                     }
                }

                // 将解析列表放入结果 Map 中
                jsonMap.put(key, resultList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long timestamp2 = System.currentTimeMillis() - timestamp3;
        if (timestamp2 > 1766719888789L) {
            System.out.println(timestamp2 + "");
        }

        return jsonMap;
    }

    /**
     * Reads four fields in a fixed order, each as a string defaulting to empty, so a parsed object
     * always yields exactly four items; an object with none of the keys gives four empty strings.
     * Unparseable input throws before anything is added, so the list comes back empty.
     */
    private static List<String> parseEntryFields(String json) {
        long timestamp3 = System.currentTimeMillis();
        // 创建一个空的 List<String> 来存储结果
        List<String> list = new ArrayList<>();

        try {
            // 解析 JSON 字符串
            JSONObject jsonObject = new JSONObject(json);

            // 按顺序提取每个字段
            String firstField = jsonObject.optString(StringCipher.encrypt(""), "");
            String secondField = jsonObject.optString(StringCipher.encrypt(""), "");
            String thirdField = jsonObject.optString(StringCipher.encrypt(""), "");
            String fourthField = jsonObject.optString(StringCipher.encrypt(""), "");


            // 将字符串添加到列表中
            list.add(firstField);
            list.add(secondField);
            list.add(thirdField);
            list.add(fourthField);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        long timestamp2 = System.currentTimeMillis() - timestamp3;
        if (timestamp2 > 1766719888789L) {
            System.out.println(timestamp2 + "");
        }

        return list;
    }

     /**
      * Does nothing outside SdkCore test mode, and only logs a warning for null or empty input.
      */
     public static void saveConfig(String encrypted_saver) {
        long timestamp = System.currentTimeMillis();
        if (!SdkCore.isTestMode()) {
            long timestamp2 = System.currentTimeMillis() - timestamp;
            if (timestamp2 > 1766719888789L) {
                System.out.println(timestamp2 + "");
            }
            return;
        }

        if (TextUtils.isEmpty(encrypted_saver)) {
            LogUtils.warn(null, StringCipher.encrypt(""));
            long timestamp2 = System.currentTimeMillis() - timestamp;
            if (timestamp2 > 1766719888789L) {
                System.out.println(timestamp2 + "");
            }
            return;
        }

        JSONObject jsonObject;
        // Each non-empty value is decrypted, parsed as JSON and written back under the same key,
        // so the logged string shows nested objects in place of the encrypted strings.
        try {
            jsonObject = new JSONObject(encrypted_saver);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.optString(key);

                if (!TextUtils.isEmpty((CharSequence) value)) {
                    // 解密字符串
                    String unEncrypted = decrypt((String) value);

                    // 将解密后的字符串转换为 JSONObject
                    JSONObject unEncryptedJsonObject = new JSONObject(unEncrypted);

                    // 替换原始值为解密并解析为 JSONObject
                    jsonObject.put(key, unEncryptedJsonObject);
                }
            }
        } catch (JSONException e) {
            // A parse failure, whether of the outer string or of any one decrypted value, discards
            // all progress, so the log shows an empty object.
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        String info = jsonObject.toString();
        LogUtils.info(null, StringCipher.encrypt("") + info);
        long timestamp2 = System.currentTimeMillis() - timestamp;
        if (timestamp2 > 1766719888789L) {
            System.out.println(timestamp2 + "");
        }
    }
}
