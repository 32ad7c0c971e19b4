/*
 * Wraps Android Log with a global on/off switch, a per-tag filter and tag prefixing. Every call
 * first passes isLoggable, which needs setEnabled(true) and LogFilter's approval, and the tag then
 * gets the prefix unless it already starts with it. The level-aware methods also ask
 * DebugSettings.shouldLog. The info, debug and verbose paths split long text into chunks, and
 * errorInternal can also append the line to a file through ByteCompressor.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Logging helper that prefixes tags and splits long messages into chunks.
 */
public class LogUtils {
    /**
     * Passed as configLevel by the methods that take no level; DebugSettings.shouldLog decides
     * what it means.
     */
    private static final int NO_LEVEL = -1;
    /**
     * withTagPrefix leaves tags that already start with this unchanged, so a tag is never prefixed
     * twice.
     */
    private static final String LOG_PREFIX = StringCipher.encrypt("");
    /**
     * Off by default, so nothing is logged until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    /**
     * Max length of one logged chunk.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;

    /**
     * Max index of the chunks split off a long message; whatever is left after
     * that is logged in a single call.
     */
    public static final int MAX_SPLITS = 4;

    /**
     * TextUtils.isEmpty covers both null and empty, so either kind of tag is replaced by the
     * prefix alone.
     */
    private static String withTagPrefix(String tag) {


        if (TextUtils.isEmpty(tag)) {
            return StringCipher.encrypt("");
        }
        if (tag.startsWith(LOG_PREFIX)) {
            return tag;
        }
        return StringCipher.encrypt("") + tag;
    }

    public static void infoAtLevel(String tag, String log, int configLevel) {

         infoInternal(tag, log, configLevel, false);
    }

    /**
     * Skips DebugSettings and chunking, and hands the message and throwable to Log.d in one call.
     */
    public static void debugWithThrowable(String tag, String msg, Throwable tr) {

        if (isLoggable(tag)) {
            String finalTag = withTagPrefix(tag);
            if (null == msg) {
                return;
            }

            Log.d(finalTag, msg, tr);

        } else {
            return;
        }
    }


    /**
     * Logs five lines through info, and only the middle one carries msg, after a prefix; each line
     * passes the same enabled and filter checks.
     */
    public static void infoBlock(String tag, String msg) {

         info(tag, StringCipher.encrypt(""));
        info(tag, StringCipher.encrypt(""));
        info(tag, StringCipher.encrypt("") + msg);
        info(tag, StringCipher.encrypt(""));
        info(tag, StringCipher.encrypt(""));
    }

    public static void infoFlagged(String tag, String msg, boolean upload) {

        infoInternal(tag, msg, NO_LEVEL, upload);
    }

    public static void verboseAtLevel(String tag, String log, int configLevel) {

        if (isLoggable(tag)) {
            String finalTag = withTagPrefix(tag);
            if (null == log) {
                return;
            }
            if (DebugSettings.shouldLog(finalTag, configLevel)) {
                String msg = log;
                int splits = 0;
                // Example: a 25000-character message logs chunks while splits runs from 0 to 4,
                // giving five chunks of 4000 (20000 characters), then logs the remaining 5000 in
                // one call. A message of exactly 4000 characters is not split.
                while (msg.length() > MAX_CHUNK_LENGTH && splits <= MAX_SPLITS) {
                    String substring = msg.substring(0, MAX_CHUNK_LENGTH);
                    Log.v(finalTag, substring);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    splits++;
                }

                Log.v(finalTag, msg);
            } else {
                return;
            }
        } else {
            return;
        }
    }

    public static void warn(String tag, String log) {

        warnAtLevel(tag, log, NO_LEVEL);
    }

    public static void verbose(String tag, String log) {

        verboseAtLevel(tag, log, NO_LEVEL);
    }

    public static void setEnabled(boolean enabled) {

        LogUtils.enabled = enabled;
    }



    /**
     * Logs at info level, splitting long messages into chunks.
     */
    public static void infoInternal(String tag, String log, int configLevel,
                                    boolean upload) {

        if (isLoggable(tag)) {
            String finalTag = withTagPrefix(tag);
            if (null == log) {
                return;
            }
            if (DebugSettings.shouldLog(finalTag, configLevel)) {
                String msg = log;
                int splits = 0;
                // Same chunking as verboseAtLevel, sent to Log.i.
                while (msg.length() > MAX_CHUNK_LENGTH && splits <= MAX_SPLITS) {
                    String substring = msg.substring(0, MAX_CHUNK_LENGTH);
                    Log.i(finalTag, substring);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    splits++;
                }

                Log.i(finalTag, msg);
            } else {
                return;
            }
        } else {
            return;
        }

    }

    public static void info(String tag, String msg) {

        infoFlagged(tag, msg, false);
    }

    public static void warnAtLevel(String tag, String msg, int configLevel) {

        if (isLoggable(tag)) {
            String finalTag = withTagPrefix(tag);
            if (null == msg) {
                return;
            }
            if (DebugSettings.shouldLog(finalTag, configLevel)) {
                // No chunking here: the whole message goes to Log.w in a single call.
                Log.w(finalTag, msg);
            } else {
                return;
            }
        } else {
            return;
        }
    }

    public static void warnBlock(String tag, String msg) {

         warn(tag, StringCipher.encrypt(""));
        warn(tag, StringCipher.encrypt(""));
        warn(tag, StringCipher.encrypt("") + msg);
        warn(tag, StringCipher.encrypt(""));
        warn(tag, StringCipher.encrypt(""));
    }

    public static boolean isEnabled() {

        return enabled;
    }

    /**
     * Never uploads; only a direct errorInternal call with upload set to true writes the file.
     */
    public static void error(String tag, String msg) {

        errorInternal(tag, msg, false);
    }

    public static boolean isDebugEnabled() {
        return isEnabled();
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * LogFilter is consulted only while the global switch is on; both must allow the tag.
     */
    private static boolean isLoggable(String tag) {

        if (enabled) {
            return LogFilter.getInstance().isLoggable(tag);
        }
        return false;
    }

    public static void debug(String tag, String msg) {

        debugAtLevel(tag, msg, NO_LEVEL);
    }

    public static TaggedLogger createLogger(@Nullable String tag) {

        return new TaggedLogger(tag);
    }

    public static void debugAtLevel(String tag, String log, int configLevel) {

        if (isLoggable(tag)) {
            String finalTag = withTagPrefix(tag);
            if (null == log) {
                return;
            }
            if (DebugSettings.shouldLog(finalTag, configLevel)) {
                String msg = log;
                int splits = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && splits <= MAX_SPLITS) {
                    String substring = msg.substring(0, MAX_CHUNK_LENGTH);
                    Log.d(finalTag, substring);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    splits++;
                }

                Log.d(finalTag, msg);
            } else {
                return;
            }
        } else {
            return;
        }

    }

    /**
     * @param upload if true, the message is also passed on to {@link ByteCompressor}.
     */
    public static void errorInternal(String tag, String msg, boolean upload) {

        // The error is logged in one call without consulting DebugSettings. With upload set, a
        // line is built from two StringCipher strings around the tag, followed by the message and
        // CRLF, and written under StorageConstants.StoragePaths.packageDir.
        if (isLoggable(tag)) {
            String finalTag = withTagPrefix(tag);
            if (null == msg) {
                return;
            }
            Log.e(finalTag, msg);
            if (upload) {
                String error
                        = StringCipher.encrypt("")
                        + finalTag
                        + StringCipher.encrypt("")
                        + msg + "\r\n";
                ByteCompressor.writeText(StorageConstants.StoragePaths.packageDir, error);
            }
        } else {
            return;
        }

    }

    public static void logException(String tag, Throwable e) {

        if (isLoggable(tag)) {
            // e must not be null. A throwable with no message prints its stack trace to standard
            // error instead of going through Log. Otherwise its message goes to error, which does
            // not upload.
            String msg = e.getMessage();
            if (null == msg) {
                e.printStackTrace();
            } else {
                error(tag, msg);
            }
        }
    }
}
