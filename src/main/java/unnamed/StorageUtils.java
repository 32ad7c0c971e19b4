/*
 * Reports whether external storage is mounted by comparing the platform's current storage state
 * string.
 */
package unnamed;

import android.os.Environment;

/** External-storage state. */
public final class StorageUtils {
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
