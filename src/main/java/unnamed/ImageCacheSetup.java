/*
 * Sets up the global ImageLoader with an unlimited disk cache in the app data directory, a
 * cache-key generator and a downloader that returns null when opening a stream fails, and exposes
 * shared display options that cache in memory and on disk. initImageLoader installs this
 * configuration and then prepares the same directory through ByteCompressor. A private helper
 * checks permission grants according to the device API level and the app's target level. Each
 * method times itself with System.currentTimeMillis and prints the duration only past a fixed
 * threshold, so the timing does not change any result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Configures image loading and caching functionality for the application.
 */
public class ImageCacheSetup {

    /**
     * Built once when the class loads and shared by every caller of getConfig; options other than
     * the two caching flags keep the builder defaults.
     */
    private static final DisplayImageOptions config = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build(); // build configuration

    /**
     * Retrieves the current image loading configuration.
     *
     * @return The current image loading configuration
     */
    public static DisplayImageOptions getConfig() {
        // Returns the same shared instance on each call; the surrounding timing prints only when
        // the elapsed milliseconds exceed the threshold.
        long startTime = System.currentTimeMillis();
        DisplayImageOptions result = config;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719886840L)
            System.out.println(duration + ""); // time log
        return result;
    }

    /**
     * Initializes the image loader with custom configuration.
     *
     * @param context The application context for image loader initialization
     */
    public static void initImageLoader(Context context) {
        long startTime = System.currentTimeMillis();
        // Installs the process-wide loader configuration: files are kept without a size limit
        // under dataDir, with no reserve directory, and are named by the generator below.
        ImageLoader.getInstance().init(
                new ImageLoaderConfiguration.Builder(context)
                        .diskCache(new UnlimitedDiskCache(new File(StorageConstants.StoragePaths.dataDir), null, new HashCodeFileNameGenerator() {
                            @Override
                            public String generate(String url) {
                                long startTime = System.currentTimeMillis();
                                // Return early if url is null or empty
                                if (url == null || TextUtils.isEmpty(url)) {
                                    // Null or empty URLs skip URI parsing and the parent's
                                    // hashing, so their key is only the encrypted suffix.
                                    String result = StringCipher.encrypt("");
                                    long endTime = System.currentTimeMillis();
                                    long duration = endTime - startTime;
                                    if (duration > 1766719886839L)
                                        System.out.println(duration + ""); // time log
                                    return result;
                                }

                                // Extract the filename from the URL path
                                Uri uri = Uri.parse(url);
                                // getLastPathSegment yields null when the URL has no path
                                // segments, which falls through to the plain key below; for
                                // example, a URL ending in /img/photo.jpg gives photo.jpg.
                                String fileName = uri.getLastPathSegment();
                                if (fileName != null) {
                                    String compressedFileName = ByteCompressor.compress(fileName);
                                    // The original name is kept only when compress returns a
                                    // non-null value that differs from it; a null or unchanged
                                    // result takes the key without the filename.
                                    if (compressedFileName != null && !compressedFileName.equals(fileName)) {
                                        // The original filename is appended to the key
                                        String result = super.generate(url) + StringCipher.encrypt("") + fileName;
                                        long endTime = System.currentTimeMillis();
                                        long duration = endTime - startTime;
                                        if (duration > 1766719886839L)
                                            System.out.println(duration + ""); // time log
                                        return result;
                                    }
                                }

                                // Default key: the parent generator's hash-based name for the full
                                // URL, followed by the encrypted suffix.
                                String result = super.generate(url) + StringCipher.encrypt("");
                                long endTime = System.currentTimeMillis();
                                long duration = endTime - startTime;
                                if (duration > 1766719886839L)
                                    System.out.println(duration + ""); // time log
                                return result;
                            }
                        }))
                        .imageDownloader(new BaseImageDownloader(context) {
                            @Override
                            public InputStream getStream(String url, Object model) throws IOException {
                                // Wraps the stock downloader so that any failure to open a stream
                                // is reported by the return value rather than by an exception.
                                long startTime = System.currentTimeMillis();
                                InputStream result;
                                try {
                                    // The parent chooses how to open the stream from the URL's
                                    // scheme; model is passed through unchanged.
                                    result = super.getStream(url, model);
                                } catch (IOException e) {
                                    long endTime = System.currentTimeMillis();
                                    long duration = endTime - startTime;
                                    if (duration > 1766719886839L)
                                        System.out.println(duration + ""); // time log
                                    // The IOException is not rethrown, so callers of this
                                    // downloader receive a null stream instead.
                                    return null;
                                }
                                long endTime = System.currentTimeMillis();
                                long duration = endTime - startTime;
                                if (duration > 1766719886839L)
                                    System.out.println(duration + ""); // time log
                                return result;
                            }
                        })
                        .build());
        // Runs after the loader is initialized and targets the same dataDir that the disk cache
        // was given.
        ByteCompressor.prepareDirectory(StorageConstants.StoragePaths.dataDir);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719886840L)
            System.out.println(duration + ""); // time log

    }

    /**
     * Checks whether the app holds the permissions it needs. When running on
     * and targeting API 33 or above one permission is checked, otherwise two.
     * 
     * @param context The context whose target SDK version is checked
     * @return true if all checked permissions are granted, false otherwise
     */
    private static boolean hasRequiredPermissions(Context context) {
        long startTime = System.currentTimeMillis();

        // Both the device API level and the app's targetSdkVersion must be 33 or higher to take
        // the single-check branch; for example, an app targeting 32 on an API 34 device takes the
        // two-check branch.
        if (Build.VERSION.SDK_INT >= 33 && context.getApplicationInfo().targetSdkVersion >= 33) {
            // The grant is checked against the holder's context; the passed context is used only
            // to read targetSdkVersion.
            boolean result = ContextCompat.checkSelfPermission(
                    AppContextHolder.getContext(),
                    StringCipher.encrypt("")) == PackageManager.PERMISSION_GRANTED;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719886840L)
                System.out.println(duration + "");
            return result;
        } else {
            // The && short-circuits, so the second check runs only when the first permission is
            // granted, and the result is true only when both are granted.
            boolean result = ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                    StringCipher.encrypt("")) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                            StringCipher.encrypt("")) == PackageManager.PERMISSION_GRANTED;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719886840L)
                System.out.println(duration + "");
            return result;
        }
    }
}
