/*
 * Keeps line-based records in app files, and only while SdkCore reports test mode; otherwise each
 * method does nothing or returns null. Each record line starts with a key followed by marker.
 * appendLine and appendPair write under SdkCore.getConfigSecret as the key, through appendToFile.
 * readValues finds a key's line with a regex and splits its payload on itemSeparator. appendLine
 * writes to fileName, while appendPair and readValues use dataFile.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogFileUtil {
    /**
     * marker separates a record's key from its payload; fileName receives appendLine's lines and
     * dataFile receives the pairs that readValues reads.
     */
    private static final String marker = StringCipher.encrypt("");
    public static final String itemSeparator = StringCipher.encrypt("");
    public static final String fileName = StringCipher.encrypt("");
    public static final String dataFile = StringCipher.encrypt("");

    public static void appendLine(String line) {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkCore.isTestMode()) {
            appendToFile(line, fileName);
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1766719886248L) {
                System.out.println(currentTimeMillis + "");
            }
            return;
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719886248L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /**
     * Returns null outside test mode, when no line matches, or when nothing follows the marker on
     * the matched line.
     */
    public static String[] readValues(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkCore.isTestMode()) {
            key = key + marker;
            String fileContent = AppFileUtils.readFile(SdkCore.getApplication(), dataFile);
            // key is inserted into the pattern unescaped, so any regex metacharacters in it act as
            // pattern syntax.
            Matcher matcher = Pattern.compile(StringCipher.encrypt("") + key + StringCipher.encrypt("")).matcher(fileContent);
            if (matcher.find()) {
                String match = matcher.group();
                if (!TextUtils.isEmpty(match)) {
                    // String.split treats marker as a regex, as does the later split on
                    // itemSeparator; parts[1] is the text after the first marker.
                    String[] parts = match.replace("\n", "").split(marker);
                    // Trailing empty strings are dropped by split, so a line ending right at the
                    // marker gives one part and null is returned.
                    if (parts.length >= 2) {
                        String[] values = parts[1].split(itemSeparator);
                        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis > 1766719886248L) {
                            System.out.println(currentTimeMillis + "");
                        }
                        return values;
                    }
                }
            }
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1766719886248L) {
                System.out.println(currentTimeMillis + "");
            }
            return null;
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719886248L) {
            System.out.println(currentTimeMillis + "");
        }
        return null;
    }

    public static void appendPair(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkCore.isTestMode()) {
            // Stores the payload as key, itemSeparator, value; when readValues' pattern matches
            // this line, splitting the payload gives back {key, value}.
            appendToFile(key + itemSeparator + value, dataFile);
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis > 1766719886248L) {
                System.out.println(currentTimeMillis + "");
            }
            return;
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719886248L) {
            System.out.println(currentTimeMillis + "");
        }
    }

    /** Replaces the existing line for the current key in the file, or appends a new one. */
    private static void appendToFile(String line, String targetFile) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null or empty lines are ignored, so no record is created for them.
        if (!TextUtils.isEmpty(line)) {
            String prefix = SdkCore.getConfigSecret() + marker;
            String fileContent = AppFileUtils.readFile(SdkCore.getApplication(), targetFile);
            // A missing file, or one without this prefix, gets the line appended with a newline.
            // Otherwise replaceAll rewrites the whole content, where '$' or '\' in line are read
            // as replacement syntax.
            if (TextUtils.isEmpty(fileContent) || !fileContent.contains(prefix)) {
                AppFileUtils.appendFile(SdkCore.getApplication(), targetFile, prefix + line, "\n");
            } else {
                AppFileUtils.writeFile(SdkCore.getApplication(), targetFile, fileContent.replaceAll(StringCipher.encrypt("") + prefix + StringCipher.encrypt(""), prefix + line + "\n"));
            }
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719886248L) {
            System.out.println(currentTimeMillis + "");
        }
    }
}
