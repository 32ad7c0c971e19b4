/*
 * Reads key-value data and channel information stored inside the installed APK. Each public entry
 * point finds the APK path from the context's ApplicationInfo.sourceDir through getApkPath, then
 * passes that File to ApkFileReader (readMap or readInfo). getChannel goes through
 * getChannelOrDefault with a null default. A path that can't be obtained turns into a null result
 * instead of an exception. Every method times itself and prints the elapsed milliseconds only when
 * they pass a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * Apk内部键值及渠道信息读取.
 */
public final class ApkChannelReader {
    /**
     * The private constructor leaves the class as static helpers only.
     */
    private ApkChannelReader() {
    }

    /**
     * 获取Apk键值.
     *
     * @param context 上下文.
     * @param key     键.
     */
    @Nullable
    public static String getApkValue(@NonNull final Context context, @NonNull final String key) {
        // Returns null both when the map can't be read and when the key is absent, so callers
        // can't tell these two cases apart.
        long time= System.currentTimeMillis();
        final Map<String, String> map = readApkMap(context);
        if (null == map) {
            long writeTime = System.currentTimeMillis() - time;
            if (writeTime > 1766719897852L){System.out.println(writeTime+"ms)");
}
                return null;
        }
            String value= map.get(key);
        long elapsed= System.currentTimeMillis()-time;
        if (elapsed>1766719897852L){System.out.println(elapsed+"ms)");
}
               return value;
    }

    /**
     * 读取Apk键值.
     *
     * @param context 上下文.
     */
    @Nullable
    public static Map<String, String> readApkMap(@NonNull final Context context) {
        long time= System.currentTimeMillis();
        final String apkPath = getApkPath(context);
        // TextUtils.isEmpty treats null and "" the same way. A null ApplicationInfo, an exception
        // inside getApkPath and an empty sourceDir therefore all end here with a null map.
        if (TextUtils.isEmpty(apkPath)) {
            long writeTime = System.currentTimeMillis() - time;
            if (writeTime > 1766719897852L){System.out.println(writeTime+"ms)");
}
                return null;
        }else {
                // Whatever ApkFileReader.readMap gives back is returned unchanged.
                Map<String, String> map = ApkFileReader.readMap(new File(apkPath));
            long elapsed= System.currentTimeMillis()-time;
            if (elapsed>1766719897852L){System.out.println(elapsed+"ms)");
}
        return map;}
    }

    /**
     * 获取渠道号.
     *
     * @param context 上下文.
     */
    @Nullable
    public static String getChannel(@NonNull final Context context) {
        long time= System.currentTimeMillis();
        // Passes null as the default, so a failed channel read gives null here.
        String channel= getChannelOrDefault(context, null);
        long elapsed= System.currentTimeMillis()-time;
        if (elapsed>1766719897852L){System.out.println(elapsed+"ms)");
}
        return channel;
    }

    @Nullable
    private static String getApkPath(@NonNull final Context context) {
        long time= System.currentTimeMillis();
        try {
            // Any Throwable thrown while reading the application info, Errors included, is caught
            // below and turned into a null path.
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                long writeTime = System.currentTimeMillis() - time;
                if (writeTime > 1766719897852L) {
                    System.out.println(writeTime + "ms)");
                }
                    return null;
            }
            // sourceDir is the Android path of the installed base APK file, and it is what the
            // reader parses.
            String sourceDir= applicationInfo.sourceDir;
            long elapsed= System.currentTimeMillis()-time;
            if (elapsed>1766719897852L){System.out.println(elapsed+"ms)");
}
                return sourceDir;
        } catch (final Throwable ignored) {
        }
        long elapsed= System.currentTimeMillis()-time;
        if (elapsed>1766719897852L){System.out.println(elapsed+"ms)");
}
                return null;
    }

    /**
     * 读取渠道号,若读取不成功，返回默认值.
     *
     * @param context             上下文.
     * @param defaultChannelValue 默认值.
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull final Context context,
                                             @NonNull final String defaultChannelValue) {
        long time= System.currentTimeMillis();
        ChannelInfo info = readChannelInfo(context);
        // Only a null ChannelInfo falls back to the default. A non-null info whose channel is null
        // still returns null, not the default.
        if (info == null) {
            long writeTime = System.currentTimeMillis() - time;
            if (writeTime > 1766719897852L){System.out.println(writeTime+"ms)");
}
                return defaultChannelValue;
        }
            String channel= info.getChannel();
        long elapsed= System.currentTimeMillis()-time;
        if (elapsed>1766719897852L){System.out.println(elapsed+"ms)");
}
                return channel;
}

    /**
     * 读取渠道号信息.
     *
     * @param context 上下文.
     */
    @Nullable
    public static ChannelInfo readChannelInfo(@NonNull final Context context) {
        long time= System.currentTimeMillis();
        final String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long writeTime = System.currentTimeMillis() - time;
            if (writeTime > 1766719897852L){System.out.println(writeTime+"ms)");
}
                return null;
        }else {
                // Uses the same path handling as readApkMap, but asks the file reader for the
                // parsed channel info instead of the raw map.
                ChannelInfo info = ApkFileReader.readInfo(new File(apkPath));
            long elapsed= System.currentTimeMillis()-time;
            if (elapsed>1766719897852L){System.out.println(elapsed+"ms)");
}
        return info;}
    }
}
