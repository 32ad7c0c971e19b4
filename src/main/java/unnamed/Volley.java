package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.RequestQueue;

import java.io.File;

/**
 * Utility classes for setting up the Volley request pipeline.
 */
public class Volley {
    /**
     * Default on-disk cache directory.
     */
    private static final String DEFAULT_CACHE_DIR = "volley";

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#o0o8〇bxxtc()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context) {
        // The cast picks the HttpStack overload; a bare null would match both this one and the
        // BaseHttpStack overload and not compile.
        return newRequestQueue(context, (HttpStack) null);
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#o0o8〇bxxtc()} on it.
     *
     * @param context      A {@link Context} to use for creating the cache dir.
     * @param stack An {@link HttpStack} to use for the network, or null for default.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        BasicNetwork network;
        if (stack == null) {
            // API level 9 and above use HurlStack; only older platforms take the Apache client
            // branch below.
            if (Build.VERSION.SDK_INT >= 9) {
                network = new BasicNetwork(new HurlStack());
            } else {
                // Older platforms fall back to the Apache HTTP client.
                String userAgent = "volley/0";
                // If the package lookup fails, the user agent stays "volley/0".
                try {
                    String packageName = context.getPackageName();
                    PackageInfo info =
                            context.getPackageManager().getPackageInfo(packageName, /* flags= */ 0);
                    // For package x.y at versionCode 12 this gives "x.y/12".
                    userAgent = packageName + "/" + info.versionCode;
                } catch (PackageManager.NameNotFoundException ignored) {
                }

                network =
                        new BasicNetwork(
                                new HttpClientStack(AndroidHttpClient.newInstance(userAgent)));
            }
        } else {
            network = new BasicNetwork(stack);
        }

        return createQueue(context, network);
    }

    private static RequestQueue createQueue(Context context, RequestPerformer network) {
        // The supplier keeps this reference for as long as the cache lives, so it holds the
        // application context rather than the caller's.
        final Context appContext = context.getApplicationContext();
        DiskCache.FileSupplier cacheSupplier =
                new DiskCache.FileSupplier() {
                    private File cacheDir = null;

                    @Override
                    public File get() {
                        // The directory is resolved on the first get() and the same File is
                        // returned after that.
                        if (cacheDir == null) {
                            cacheDir = new File(appContext.getCacheDir(), DEFAULT_CACHE_DIR);
                        }
                        return cacheDir;
                    }
                };

        RequestQueue queue = new RequestQueue(new DiskCache(cacheSupplier), network);
        queue.o0o8〇bxxtc();

        return queue;
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#o0o8〇bxxtc()} on it.
     *
     * @param context   A {@link Context} to use for creating the cache dir.
     * @param httpStack An {@link BaseHttpStack} to use for the network, or null for default.
     * @return A started {@link RequestQueue} instance.
     */
    @Deprecated
    public static RequestQueue newRequestQueue(Context context, BaseHttpStack httpStack) {
        // A null stack falls back to the same default network choice as the HttpStack overload.
        return (httpStack == null)
                ? newRequestQueue(context, (HttpStack) null)
                : createQueue(context, new BasicNetwork(httpStack));
    }
}
