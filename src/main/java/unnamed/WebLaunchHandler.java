/*
 * Parses a JSON command and, when its module field matches the expected value and a data object is
 * present, copies the data fields into an Intent and starts the web activity in a new task. The
 * method returns true only after startActivity is called. Malformed JSON or any exception while
 * building or launching is printed and gives false. Every key and the expected module value come
 * from StringCipher.encrypt, and each exit compares elapsed time with a fixed threshold before
 * returning.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebLaunchHandler extends BaseJsonHandler {
	
	@Override
	public boolean openWebPage(Context context, String json){
		// Start time shared by the elapsed-time check on all three exit paths.
		long sysSt = System.currentTimeMillis();
		try {
			//判断格式
			JSONObject jsonObject = new JSONObject(json);
			// optString returns an empty string for a missing key, so an absent module field fails
			// the isEmpty test below instead of throwing.
			String targetModuel = jsonObject.optString(StringCipher.encrypt(""));
			// optJSONObject gives null when the key is missing or is not an object, which the next
			// check rejects.
			JSONObject dataObj = jsonObject.optJSONObject(StringCipher.encrypt(""));
			if(TextUtils.isEmpty(targetModuel) || !targetModuel.equals(StringCipher.encrypt("")) || dataObj == null){
				long useSysTime = System.currentTimeMillis() - sysSt;
				// Only prints the elapsed milliseconds when past the threshold; the return value
				// does not depend on it.
				if(useSysTime > 1766719888991L){
					System.out.println(useSysTime + "");
				}
				return false;
			}

			// optInt falls back to 0 when the field is missing or not numeric.
			int moduleFunction = dataObj.optInt(StringCipher.encrypt(""));
			Intent intent = new Intent();
			intent.putExtra(StringCipher.encrypt(""), moduleFunction);
			intent.putExtra(StringCipher.encrypt(""), dataObj.optString(StringCipher.encrypt("")));
			String targetURL = dataObj.optString(StringCipher.encrypt(""));
			intent.putExtra(StringCipher.encrypt(""), targetURL);
			// Each optBoolean here has an explicit default: a missing or non-boolean field gives
			// true on this line and false on the two after it.
			intent.putExtra(StringCipher.encrypt(""), dataObj.optBoolean(StringCipher.encrypt(""), true));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optBoolean(StringCipher.encrypt(""), false));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optBoolean(StringCipher.encrypt(""), false));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optString(StringCipher.encrypt("")));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optBoolean(StringCipher.encrypt(""), false));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optBoolean(StringCipher.encrypt(""), false));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optBoolean(StringCipher.encrypt(""), false));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optBoolean(StringCipher.encrypt(""), true));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optString(StringCipher.encrypt("")));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optBoolean(StringCipher.encrypt(""), false));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optString(StringCipher.encrypt("")));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optString(StringCipher.encrypt("")));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optString(StringCipher.encrypt("")));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optString(StringCipher.encrypt("")));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optString(StringCipher.encrypt("")));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optString(StringCipher.encrypt("")));
			intent.putExtra(StringCipher.encrypt(""), dataObj.optBoolean(StringCipher.encrypt(""), true));
			
			intent.putExtra(StringCipher.encrypt(""), dataObj.optBoolean(StringCipher.encrypt(""), true));
			String extras = dataObj.optString(StringCipher.encrypt(""));

			String innerId = dataObj.optString(StringCipher.encrypt(""));
			intent.putExtra(StringCipher.encrypt(""), extras);
			intent.putExtra(StringCipher.encrypt(""), innerId);
			// targetURL goes in under a further key here, and once more through
			// IntentExtras.putStringExtra below.
			intent.putExtra(StringCipher.encrypt(""), targetURL);

			// Without NEW_TASK, starting an activity from a Context that is not an Activity throws
			// on Android.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// optBoolean with no default gives false when the field is missing.
			intent.putExtra(StringCipher.encrypt(""), dataObj.optBoolean(StringCipher.encrypt("")));

			// Runs after the explicit puts, so if the helper writes any of the same keys, its
			// values replace the earlier ones.
			IntentExtras.fillFromJson(intent, dataObj);
			IntentExtras.putStringExtra(intent, StringCipher.encrypt(""), targetURL);
			
			// The explicit target class makes this an explicit Intent, and context supplies the
			// package.
			intent.setClass(context, YGSdkWebActivity.class);
			context.startActivity(intent);
			long useSysTime = System.currentTimeMillis() - sysSt;
			if(useSysTime > 1766719888991L){
				System.out.println(useSysTime + "");
			}
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}
		// Reached only after the catch block, because both paths inside try return.
		long useSysTime = System.currentTimeMillis() - sysSt;
		if(useSysTime > 1766719888991L){
			System.out.println(useSysTime + "");
		}
		return false;
	}
}
