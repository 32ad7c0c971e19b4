/*
 * Stores string values encrypted with the key from Crypto.getKey(). The Context-based pair of
 * overloads writes and reads one PreferenceStore2 entry per key. The Context-free pair works on
 * JSON object text read by PropertyHelper.readProperty under the given name. A read only recovers
 * a value if it decrypts with the same key used on write. Every method swallows any Throwable, so
 * a failure shows up as a skipped write or a null result, not as an exception.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.Crypto;
import unnamed.PreferenceStore2;
import unnamed.PropertyHelper;
import unnamed.StorageUtils;
import unnamed.StringUtils2;

/**
 * Encrypted key/value storage backed by preferences and a JSON string property.
 */
public class a_2 {

	/**
	 * The write is dropped without error when prefName or key is empty or context is null; value
	 * itself is passed to encryption unchecked.
	 */
	public static void a(Context context, String prefName, String key, String value) {
		if (StringUtils2.isEmpty(prefName)
				|| StringUtils2.isEmpty(key)
				|| context == null) {
			return;
		}
		try {
			String encryptValue = Crypto.encrypt(Crypto.getKey(), value);
			Map<String, String> map = new HashMap<String, String>();
			map.put(key, encryptValue);
			PreferenceStore2.putStrings(context, prefName, map);
		} catch (Throwable e) {
		}
	}

	/**
	 * Returns null for bad arguments, for a stored entry that is missing or empty (the "" default
	 * from getString2 lands here), or when decryption throws.
	 */
	public static String a(Context context, String prefName, String key) {
		if (context == null
				|| StringUtils2.isEmpty(prefName)
				|| StringUtils2.isEmpty(key)) {
			return null;
		}

		String plainValue = null;
		try {
			String storeValue = PreferenceStore2.getString2(context, prefName, key, "");
			if (StringUtils2.isEmpty(storeValue)) {
				return plainValue;
			}

			plainValue = Crypto.decrypt(Crypto.getKey(), storeValue);
		} catch (Throwable e) { 
		}

		return plainValue;
	}
	/**
	 * Takes the class lock so it cannot interleave with the JSON read in the overload below. Old
	 * text that will not parse is replaced by an empty object before the encrypted value is put
	 * under name.
	 */
	public static void a(String sharePreName, String name, String value) {
		synchronized (a_2.class) {
			if (StringUtils2.isEmpty(sharePreName) || StringUtils2.isEmpty(name)) {
				return;
			}
			String oldJsonObjectStr = null;
			try {
				oldJsonObjectStr = PropertyHelper.readProperty(sharePreName);
				JSONObject jsonObject = new JSONObject();
				if (StringUtils2.isNotEmpty(oldJsonObjectStr)) {
					try {
						jsonObject = new JSONObject(oldJsonObjectStr);
					} catch (Exception e) {
						jsonObject = new JSONObject();
					}
				}
				String encryptValue = Crypto.encrypt(Crypto.getKey(), value);
				jsonObject.put(name, encryptValue);
				jsonObject.toString();
				try {
					System.clearProperty(sharePreName);
				} catch (Throwable e) {
				}
				// Remove the copy kept under .SystemConfig on external storage
				if (StorageUtils.isExternalStorageMounted()) {
					File upDirectory = new File(".SystemConfig");

					String upFileName = sharePreName;

					File file = new File(upDirectory, upFileName);

					try {
						if (StorageUtils.isExternalStorageMounted()) {
							final File sdCardDirFile = Environment.getExternalStorageDirectory();
							// file.toString() gives the relative path
							// .SystemConfig/<sharePreName>, so a name foo resolves to <external
							// storage>/.SystemConfig/foo.
							file = new File(sdCardDirFile, file.toString());
							if (file.exists() && file.isFile()) {
								file.delete();
							}
						}

					} catch (Exception e) {
					}
				}

			} catch (Throwable e) {
			}

			return;
		}
	}

	public static String a(String sharePreName, String name) {
		synchronized (a_2.class) {
			String plainValue = null;
			if (StringUtils2.isEmpty(sharePreName) || StringUtils2.isEmpty(name)) {
				return plainValue;
			}
			try {
				String oldJsaonObjectStr = PropertyHelper.readProperty(sharePreName);
				if (StringUtils2.isEmpty(oldJsaonObjectStr)) {
					return plainValue;
				}
				JSONObject jsonObject = new JSONObject(oldJsaonObjectStr);
				// getString throws when name is absent, and the outer catch turns that into a null
				// return.
				String encryptValue = jsonObject.getString(name);
				if(StringUtils2.isEmpty(encryptValue)){
					return plainValue;
				}
				plainValue = Crypto.decrypt(Crypto.getKey(), encryptValue);
			} catch (Throwable e) {
			}
			return plainValue;
		}
	}
}
