/*
 * Holds string constants, each produced by StringCipher.encrypt when its interface is first
 * initialized, plus StoragePaths, which builds shared mutable path fields from a root directory
 * joined with pathSeparator. StoragePaths' static block fills in defaults under the external
 * storage root, and initPaths may later rebase every path onto an app documents directory. Code
 * that reads the paths before initPaths runs, or copies them, keeps the default external-storage
 * values.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * 存储模块常量配置接口，统一管理应用存储路径相关的字符串常量及存储路径工具类，
 * 支持存储路径的动态初始化（适配 Android 分区存储）
 */
public interface StorageConstants {
    // 经 StringCipher 解码得到的字符串常量
    String STORAGE_KEY_1 = StringCipher.encrypt("");
    String STORAGE_KEY_2 = StringCipher.encrypt("");
    String STORAGE_KEY_3 = StringCipher.encrypt("");
    String STORAGE_KEY_4 = StringCipher.encrypt("");
    /**
     * Copied from PathConstants once; it joins every segment of the paths in StoragePaths.
     */
    String pathSeparator = PathConstants.pathSeparator;

    /**
     * 经 StringCipher 解码得到的字符串常量
     */
    interface StringKeys {
        /**
         * Interface fields are implicitly public static final, so each value is computed once and
         * shared by all readers.
         */
        String STRING_KEY_01 = StringCipher.encrypt("");
        String STRING_KEY_02 = StringCipher.encrypt("");
        String STRING_KEY_03 = StringCipher.encrypt("");
        String STRING_KEY_04 = StringCipher.encrypt("");
        String STRING_KEY_05 = StringCipher.encrypt("");
        String STRING_KEY_06 = StringCipher.encrypt("");
        String STRING_KEY_07 = StringCipher.encrypt("");
        String STRING_KEY_08 = StringCipher.encrypt("");
        String STRING_KEY_09 = StringCipher.encrypt("");
        String STRING_KEY_10 = StringCipher.encrypt("");
        String STRING_KEY_11 = StringCipher.encrypt("");
        String STRING_KEY_12 = StringCipher.encrypt("");
        String STRING_KEY_13 = StringCipher.encrypt("");
        String STRING_KEY_14 = StringCipher.encrypt("");
        String STRING_KEY_15 = StringCipher.encrypt("");
        String STRING_KEY_16 = StringCipher.encrypt("");
        String STRING_KEY_17 = StringCipher.encrypt("");
        String STRING_KEY_18 = StringCipher.encrypt("");
        String STRING_KEY_19 = StringCipher.encrypt("");
        String STRING_KEY_20 = StringCipher.encrypt("");
        String STRING_KEY_21 = StringCipher.encrypt("");
        String STRING_KEY_22 = StringCipher.encrypt("");
        String STRING_KEY_23 = StringCipher.encrypt("");
        String STRING_KEY_24 = StringCipher.encrypt("");
        String STRING_KEY_25 = StringCipher.encrypt("");
        String STRING_KEY_26 = StringCipher.encrypt("");
        String STRING_KEY_27 = StringCipher.encrypt("");
        String STRING_KEY_28 = StringCipher.encrypt("");
    }

    /**
     * 经 StringCipher 解码得到的字符串常量
     */
    interface PathKeys {
        String PATH_KEY_01 = StringCipher.encrypt("");
        String PATH_KEY_02 = StringCipher.encrypt("");
        String PATH_KEY_03 = StringCipher.encrypt("");
        String PATH_KEY_04 = StringCipher.encrypt("");
        String PATH_KEY_05 = StringCipher.encrypt("");
        String PATH_KEY_06 = StringCipher.encrypt("");
        String PATH_KEY_07 = StringCipher.encrypt("");
        String PATH_KEY_08 = StringCipher.encrypt("");
        String PATH_KEY_09 = StringCipher.encrypt("");
        String PATH_KEY_10 = StringCipher.encrypt("");
        String PATH_KEY_11 = StringCipher.encrypt("");
    }


    /**
     * 存储路径工具类，统一管理应用的存储路径，
     * 支持静态初始化默认路径，适配 Android 11+ 分区存储特性
     */
    class StoragePaths {
        /**
         * Non-final so initPaths can replace it; appDir and the other paths are derived from it,
         * and only the static block and initPaths recompute them.
         */
        public static String rootDir = android.os.Environment.getExternalStorageDirectory().getPath();
        public static String appDir;
        public static String dataDir;
        public static String packageDir;
        public static String cacheDir;

        static {
            // 静态初始化默认路径（基于外部存储根目录）
            appDir = rootDir + pathSeparator + StringCipher.encrypt("");
            dataDir = appDir + pathSeparator + StringCipher.encrypt("");
            // Unlike the other paths, this one inserts the app's package name between appDir and
            // its suffix, so it differs for each installed app.
            packageDir = appDir + pathSeparator + AppUtils.getAppPackageName() + StringCipher.encrypt("");
            cacheDir = appDir + pathSeparator + StringCipher.encrypt("");
        }

        // 动态初始化路径（适配 Android 11+ 分区存储：无所有文件访问权限时改用文档目录）
        @TargetApi(Build.VERSION_CODES.R)
        public static void initPaths(Context context) {
            long time0 = System.currentTimeMillis();
            // Both checks are needed: the app must target Android 11 (R) or later and the device
            // must run it. Environment.isExternalStorageManager exists only from that level on,
            // which is why the method is marked @TargetApi.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // With all-files access the external storage root stays usable, so the defaults
                // are kept.
                if (!Environment.isExternalStorageManager()) {
                    rootDir = ByteCompressor.getExternalDir(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                    // The derived paths are rebuilt in the same order as in the static block
                    // because dataDir, packageDir and cacheDir all start from the new appDir.
                    appDir = rootDir + pathSeparator + StringCipher.encrypt("");
                    dataDir = appDir + pathSeparator + StringCipher.encrypt("");
                    packageDir = appDir + pathSeparator + AppUtils.getAppPackageName() + StringCipher.encrypt("");
                    cacheDir = appDir + pathSeparator + StringCipher.encrypt("");
                }
            }
            long time1 = System.currentTimeMillis();
            if (time1 - time0 > 1766719886798L) System.out.println(time1 - time0 + "");
        }
    }


}
