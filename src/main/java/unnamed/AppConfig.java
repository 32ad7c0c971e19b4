/*
 * Builds one immutable set of settings from a properties file in the app's assets, read once on
 * first request. The private constructor needs the application context from DownloadHelper and
 * loads eight optional entries into final fields. Boolean entries must match one of two accepted
 * words, numeric entries are parsed and bounded, and missing entries fall back to defaults.
 * Callers share the single instance that getInstance obtains from ConfigHolder.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * AppConfig 应用配置，从 assets 目录下的配置文件读取
 */

public class AppConfig {
	public static AppConfig getInstance() {
		return ConfigHolder.getInstance();
	}
	
	/**
	 * The holder class is initialized only when its getInstance first runs, so the file is read
	 * lazily and the JVM's class initialization creates the instance once, even across threads. If
	 * the constructor throws, that call and later ones fail with a class initialization error.
	 */
	public static class ConfigHolder {
		private static final AppConfig instance = new AppConfig();
		
		public static AppConfig getInstance() {
			return instance;
		}
	}
	
	private static final String KEY_1 = StringDecoder.encrypt("");
	private static final String KEY_2 = StringDecoder.encrypt("");
	private static final String KEY_3 = StringDecoder.encrypt("");
	private static final String KEY_4 = StringDecoder.encrypt("");
	private static final String KEY_5 = StringDecoder.encrypt("");
	private static final String KEY_6 = StringDecoder.encrypt("");
	private static final String KEY_7 = StringDecoder.encrypt("");
	private static final String KEY_8 = StringDecoder.encrypt("");
	private static final String KEY_9 = StringDecoder.encrypt("");
	private static final String KEY_10 = StringDecoder.encrypt("");
	
	// 将重试次数限制在 1 到 12 之间
	public static int clampRetries(int retries) {
		// Logs a warning naming the value and the bound used, then replaces it: 20 returns 12, 0
		// or -3 returns 1, and 5 comes back unchanged.
		if(retries > 12) {
			FileDownloadLog.w(AppConfig.class, StringDecoder.encrypt(""), retries, 12, 12);
			return 12;
		} else if(retries < 1) {
			FileDownloadLog.w(AppConfig.class, StringDecoder.encrypt(""), retries, 1, 1);
			return 1;
		} else
			return retries;
	}

	/**
	 * Each field is final and is assigned exactly once on every path through the constructor, so
	 * values cannot change after loading.
	 */
	public final boolean isVerbose;
	public final boolean isSecure;
	public final int cacheSizeBytes;
	public final long timeoutMillis;
	public final int maxRetries;
	public final boolean isCompressed;
	public final boolean isPersistent;
	public final boolean isEncrypted;

	private AppConfig() {
		// The assets are reached through the application context, so construction stops with
		// IllegalStateException before any reading when none is set.
		if(DownloadHelper.getAppContext() == null)
			throw new IllegalStateException(StringDecoder.encrypt(""));
		
		// Kept only to report the loading time in the closing log line.
		long startTime = System.currentTimeMillis();
		Properties properties = new Properties();
		InputStream inputStream = null;
		String VerboseString = null;
		String SecureString = null;
		String CacheSizeString = null;
		String TimeoutMillisString = null;
		String MaxRetriesString = null;
		String CompressedString = null;
		String PersistentString = null;
		String EncryptedString = null;
		
		// 读取失败时所有配置项保持为 null，使用默认值
		try{
			// Entries are read only after load succeeds, so a failure inside load leaves every
			// string null rather than a partial set.
			inputStream = DownloadHelper.getAppContext().getAssets().open(StringDecoder.encrypt(""));
			if(inputStream != null) {
				properties.load(inputStream);
				VerboseString = properties.getProperty(StringDecoder.encrypt(""));
				SecureString = properties.getProperty(StringDecoder.encrypt(""));
				CacheSizeString = properties.getProperty(StringDecoder.encrypt(""));
				TimeoutMillisString = properties.getProperty(StringDecoder.encrypt(""));
				MaxRetriesString = properties.getProperty(StringDecoder.encrypt(""));
				CompressedString = properties.getProperty(StringDecoder.encrypt(""));
				PersistentString = properties.getProperty(StringDecoder.encrypt(""));
				EncryptedString = properties.getProperty(StringDecoder.encrypt(""));
			}
		} catch(IOException e) {
			// A missing file gives a debug message, and only when logging is on. Other I/O errors
			// print a stack trace. Neither stops construction.
			if(e instanceof FileNotFoundException) {
				if(FileDownloadLog.NEED_LOG)
					FileDownloadLog.d(AppConfig.class, StringDecoder.encrypt(""));
			} else
				e.printStackTrace();
		} finally {
			// Closing in finally releases the stream whether loading worked or not; a close
			// failure is printed and ignored.
			if(inputStream != null) {
				try {
					inputStream.close();
				} catch(IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		if(VerboseString != null) {
			// The text must equal one of two accepted words, and the field is true only when it
			// matches the word compared in the assignment. Any other text aborts construction with
			// IllegalStateException instead of quietly defaulting. The other boolean entries below
			// follow the same rule.
			if(VerboseString.equals(StringDecoder.encrypt("")) || VerboseString.equals(StringDecoder.encrypt("")))
				isVerbose = VerboseString.equals(StringDecoder.encrypt(""));
			else
				throw new IllegalStateException(FileDownloadUtils.formatString(StringDecoder.encrypt(""), StringDecoder.encrypt(""), StringDecoder.encrypt(""), StringDecoder.encrypt("")));
		} else {
			isVerbose = false;
		}
		
		if(SecureString != null) {
			if(SecureString.equals(StringDecoder.encrypt("")) || SecureString.equals(StringDecoder.encrypt("")))
				isSecure = SecureString.equals(StringDecoder.encrypt(""));
			else
				throw new IllegalStateException(FileDownloadUtils.formatString(StringDecoder.encrypt(""), StringDecoder.encrypt(""), StringDecoder.encrypt(""), StringDecoder.encrypt("")));
		} else {
			isSecure = false;
		}

		// Negative sizes become 0, for example "-5" gives 0. Non-numeric text makes
		// Integer.valueOf throw NumberFormatException, which escapes the constructor. Without an
		// entry the size is 1024 * 64 = 65536.
		if(CacheSizeString != null)
			cacheSizeBytes = Math.max(0, Integer.valueOf(CacheSizeString));
		else
			cacheSizeBytes = 1024 * 64;
		
		// Parsed the same way but as a long: negatives become 0, and the default is 2000.
		if(TimeoutMillisString != null)
			timeoutMillis = Math.max(0L, Long.valueOf(TimeoutMillisString));
		else
			timeoutMillis = 2000L;
		
		// Parsed counts pass through clampRetries, so "0" yields 1 and "40" yields 12. The default
		// of 3 already lies in range.
		if(MaxRetriesString != null)
			maxRetries = clampRetries(Integer.valueOf(MaxRetriesString));
		else
			maxRetries = 3;
		
		if(CompressedString != null) {
			if(CompressedString.equals(StringDecoder.encrypt("")) || CompressedString.equals(StringDecoder.encrypt("")))
				isCompressed = CompressedString.equals(StringDecoder.encrypt(""));
			else
				throw new IllegalStateException(FileDownloadUtils.formatString(StringDecoder.encrypt(""), StringDecoder.encrypt(""), StringDecoder.encrypt(""), StringDecoder.encrypt("")));
		} else {
			isCompressed = false;
		}

		if(PersistentString != null) {
			if(PersistentString.equals(StringDecoder.encrypt("")) || PersistentString.equals(StringDecoder.encrypt("")))
				isPersistent = PersistentString.equals(StringDecoder.encrypt(""));
			else
				throw new IllegalStateException(FileDownloadUtils.formatString(StringDecoder.encrypt(""), StringDecoder.encrypt(""), StringDecoder.encrypt(""), StringDecoder.encrypt("")));
		} else {
			isPersistent = false;
		}
		
		if(EncryptedString != null) {
			if(EncryptedString.equals(StringDecoder.encrypt("")) || EncryptedString.equals(StringDecoder.encrypt("")))
				isEncrypted = EncryptedString.equals(StringDecoder.encrypt(""));
			else
				throw new IllegalStateException(FileDownloadUtils.formatString(StringDecoder.encrypt(""), StringDecoder.encrypt(""), StringDecoder.encrypt(""), StringDecoder.encrypt("")));
		} else {
			isEncrypted = false;
		}
		
		// Logged only when logging is enabled, once every field is set, together with the
		// milliseconds spent loading.
		if(FileDownloadLog.NEED_LOG) {
			FileDownloadLog.i(
				AppConfig.class,
				StringDecoder.encrypt(""),
				System.currentTimeMillis() - startTime,
				StringDecoder.encrypt(""),
				isVerbose,
				StringDecoder.encrypt(""),
				isSecure,
				StringDecoder.encrypt(""),
				cacheSizeBytes,
				StringDecoder.encrypt(""),
				timeoutMillis,
				StringDecoder.encrypt(""),
				maxRetries,
				StringDecoder.encrypt(""),
				isCompressed,
				StringDecoder.encrypt(""),
				isPersistent,
				StringDecoder.encrypt(""),
				isEncrypted
			);
		}
	}
}
