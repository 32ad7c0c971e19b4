package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogFileUtil {
    private static final String marker = StringCipher.encrypt("");
    public static final String itemSeparator = StringCipher.encrypt("");
    public static final String fileName = StringCipher.encrypt("");
    public static final String dataFile = StringCipher.encrypt("");

    public static void appendLine(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkCore.isTestMode()) {
            appendToFile(str, fileName);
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

    public static String[] readValues(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkCore.isTestMode()) {
            str = str + marker;
            String readFile = AppFileUtils.readFile(SdkCore.getApplication(), dataFile);
            Matcher matcher = Pattern.compile(StringCipher.encrypt("") + str + StringCipher.encrypt("")).matcher(readFile);
            if (matcher.find()) {
                String group = matcher.group();
                if (!TextUtils.isEmpty(group)) {
                    String[] split = group.replace("\n", "").split(marker);
                    if (split.length >= 2) {
                        String[] split2 = split[1].split(itemSeparator);
                        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis > 1766719886248L) {
                            System.out.println(currentTimeMillis + "");
                        }
                        return split2;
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

    public static void appendPair(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (SdkCore.isTestMode()) {
            appendToFile(str + itemSeparator + str2, dataFile);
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
    private static void appendToFile(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            String prefix = SdkCore.getConfigSecret() + marker;
            String readFile = AppFileUtils.readFile(SdkCore.getApplication(), str2);
            if (TextUtils.isEmpty(readFile) || !readFile.contains(prefix)) {
                AppFileUtils.appendFile(SdkCore.getApplication(), str2, prefix + str, "\n");
            } else {
                AppFileUtils.writeFile(SdkCore.getApplication(), str2, readFile.replaceAll(StringCipher.encrypt("") + prefix + StringCipher.encrypt(""), prefix + str + "\n"));
            }
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1766719886248L) {
            System.out.println(currentTimeMillis + "");
        }
    }
}
