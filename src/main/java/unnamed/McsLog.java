/*
 * Writes Android log lines at five levels, each gated by its own static flag and, for most
 * methods, by a master enabled flag. Messages become prefix plus separator plus text, for example
 * MCS-->hello under tag mcssdk---. All settings are static, so any change affects every caller in
 * the process.
 */
package unnamed;

import android.util.Log;

/**
 * Log helper class.
 */
public class McsLog {
	
	private static boolean enabled = true;
	private static String prefix = "MCS"; 
	private static String separator = "-->";
	
	/**
	 * At start only debug, warn and error are on; verbose and info stay off until set.
	 */
	private static boolean verboseEnabled = false;
	private static boolean debugEnabled = true;
	private static boolean infoEnabled = false;
	private static boolean warnEnabled = true;
	private static boolean errorEnabled = true;
	public final static String TAG="mcssdk---";
	public static void verbose(String text){
		if(verboseEnabled && enabled){
			Log.v(TAG,prefix+separator+text);
		}
	}
	
	public static void verboseWithTag(String tag,String text){
		if(verboseEnabled && enabled){
			Log.v(tag,prefix+separator+text);
		}
	}
	public static void debug(String text){
		if(debugEnabled && enabled){
			Log.d(TAG,prefix+separator+text);
		}
	}
	
	public static void debugWithTag(String tag,String text){
		if(debugEnabled  && enabled){
			Log.d(tag,prefix+separator+text);
		}
	}
	public static void info(String text){
		if(infoEnabled && enabled ){
			Log.i(TAG,prefix+separator+text);
		}
	}
	
	/**
	 * Same checks as info(String) but logs under the given tag.
	 */
	public static void info(String tag,String text){
		if(infoEnabled && enabled){
			Log.i(tag,prefix+separator+text);
		}
	}
	
	public static void warn(String text){
		if(warnEnabled && enabled){
			Log.w(TAG,prefix+separator+text);
		}
	}
	
	public static void warnWithTag(String tag,String text){
		if(warnEnabled && enabled ){
			Log.w(tag,prefix+separator+text);
		}
	}
	/**
	 * Checks only errorEnabled, not enabled, and logs the throwable's toString without the prefix;
	 * a null throwable throws NullPointerException.
	 */
	public static void error(String tag, Throwable text){
		if(errorEnabled){
			Log.e(tag,text.toString());
		}
	}
	public static void logException(Exception e){
		if(!errorEnabled){
			return ;
		}
		if(e==null){
			return ;
		}
		// String.valueOf turns a null message into the text null instead of failing.
		Log.e(TAG,String.valueOf(e.getMessage()));
	}

	public static void error(String text){
		if(errorEnabled && enabled ){
			Log.e(TAG,prefix+separator+text);
		}
	}
	
	public static void errorWithTag(String tag,String text){
		if(errorEnabled && enabled ){
			Log.e(tag,prefix+separator+text);
		}
	}
	/**
	 * Set logging enabled; also switches every level on or off.
	 */
	public static void setEnabled(boolean enabled){
		// Overwrites all five level flags with the same value, so per-level choices made earlier
		// are lost; call the level setters afterwards to refine them.
		McsLog.enabled = enabled;
		if(enabled==true){
			McsLog.verboseEnabled=true;
			McsLog.debugEnabled=true;
			McsLog.infoEnabled=true;
			McsLog.warnEnabled=true;
			McsLog.errorEnabled=true;
		}
		else{
			McsLog.verboseEnabled=false;
			McsLog.debugEnabled=false;
			McsLog.infoEnabled=false;
			McsLog.warnEnabled=false;
			McsLog.errorEnabled=false;
		}
	}


	public static void setVerboseEnabled(boolean verboseEnabled) {
		McsLog.verboseEnabled = verboseEnabled;
	}

	/**
	 * Reports only the verbose flag; a true result still logs nothing while enabled is false.
	 */
	public static boolean isVerboseEnabled(){
		return McsLog.verboseEnabled;
	}

	public static void setDebugEnabled(boolean debugEnabled) {
		McsLog.debugEnabled = debugEnabled;
	}

	public static boolean isDebugEnabled(){
		return McsLog.debugEnabled;
	}

	public static void setInfoEnabled(boolean infoEnabled) {
		McsLog.infoEnabled = infoEnabled;
	}

	public static boolean isInfoEnabled(){
		return McsLog.infoEnabled;
	}

	public static void setWarnEnabled(boolean warnEnabled) {
		McsLog.warnEnabled = warnEnabled;
	}

	public static boolean isWarnEnabled(){
		return McsLog.warnEnabled;
	}

	public static void setErrorEnabled(boolean errorEnabled) {
		McsLog.errorEnabled = errorEnabled;
	}

	public static boolean isErrorEnabled(){
		return McsLog.errorEnabled;
	}

	public static boolean isEnabled(){
		return McsLog.enabled;
	}

	public static String getPrefix() {
		return prefix;
	}
	

	/**
	 * Changes the text placed before the separator in every later message, such as MCS in
	 * MCS-->hello.
	 */
	public static void setPrefix(String prefix) {
		McsLog.prefix = prefix;
	}
	
	public static String getSeparator() {
		return separator;
	}

	/**
	 * Changes the text between prefix and message for every later call.
	 */
	public static void setSeparator(String separator) {
		McsLog.separator = separator;
	}

}
