package unnamed;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test setup: Robolectric's sandbox has no external storage volume, which every device has, so the app's start
 * (AppContextHolder.init → StorageConstants.StoragePaths.initPaths → Environment.isExternalStorageManager) would
 * index an empty list. This gives the sandbox one volume under the temp folder.
 */
@Implements(className = "android.os.Environment$UserEnvironment", isInAndroidSdk = false)
public class ServicesExternalStorageShadow extends ShadowEnvironment.ShadowUserEnvironment {
    @Implementation
    @Override
    protected File[] getExternalDirs() {
        File[] dirs = super.getExternalDirs();
        return dirs.length > 0 ? dirs : new File[] {new File(System.getProperty("java.io.tmpdir"), "robolectric-external")};
    }
}
