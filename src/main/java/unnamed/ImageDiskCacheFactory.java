/*
 * Gives Glide's DiskLruCacheFactory a directory chooser and a size. The two shorter constructors
 * fill in the default folder name and size, then delegate to the third. The third passes an
 * anonymous CacheDirectoryGetter whose choice is made again each time getCacheDirectory is called,
 * so it reflects whether the internal folder exists and whether external storage is writable at
 * that moment.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;

public final class ImageDiskCacheFactory extends DiskLruCacheFactory {

    public ImageDiskCacheFactory(final Context context) {
        // The default byte budget and folder name are handed to the base factory unchanged.
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageDiskCacheFactory(final Context context, long diskCacheSize) {
        this(context, "image_manager_disk_cache", diskCacheSize);
    }

    public ImageDiskCacheFactory(final Context context, final String cacheName, long diskCacheSize) {
        super(new CacheDirectoryGetter() {
            @Nullable
            private File getInternalCacheDir() {
                File cacheDirectory = context.getCacheDir();
                // No internal cache root means no internal candidate at all.
                if (cacheDirectory == null) {
                    return null;
                }
                // A null cacheName uses the cache root itself rather than a subfolder.
                return cacheName != null ? new File(cacheDirectory, cacheName) : cacheDirectory;
            }

            // Prefers an existing internal cache dir, then a writable external one
            @Override
            public File getCacheDirectory() {
                File internalCacheDir = getInternalCacheDir();

                // The internal folder wins only if it already exists on disk.
                if (internalCacheDir != null && internalCacheDir.exists()) {
                    return internalCacheDir;
                }

                File externalCacheDir = context.getExternalCacheDir();
                boolean canWriteToExternal = externalCacheDir != null && externalCacheDir.canWrite();

                if (canWriteToExternal) {
                    return cacheName != null ? new File(externalCacheDir, cacheName) : externalCacheDir;
                } else {
                    // If external storage is missing or not writable, the internal path is
                    // returned even when it does not exist yet, or null when there is no internal
                    // cache root.
                    return internalCacheDir;
                }
            }
        }, diskCacheSize);
    }
}
