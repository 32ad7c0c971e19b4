/*
 * Lets Glide load an InputStream from a java.net.URL by wrapping it in a GlideUrl and delegating
 * to a loader for GlideUrl models, which the nested factory obtains from the
 * MultiModelLoaderFactory.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;

/**
 * A simple model loader for loading stream data from {@link URL}s.
 */
public class UrlModelLoader implements ModelLoader<URL, InputStream> {

    /**
     * Receives every request after the URL is wrapped; set once in the constructor.
     */
    private final ModelLoader<GlideUrl, InputStream> glideUrlLoader;

    /**
     * The factory for {@link java.io.InputStream} loaders of {@link URL}s.
     */
    public static class UrlLoaderFactory implements ValueCache<URL, InputStream> {
        @Override

        @NonNull
        public ModelLoader<URL, InputStream> get(MultiModelLoaderFactory factory) {
            // Each get call builds a new UrlModelLoader around the GlideUrl-to-InputStream loader
            // the factory registry supplies.
            return new UrlModelLoader(factory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void clear() {
            // Do nothing.
        }
    }

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.glideUrlLoader = urlLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull Options options) {
        // 只是包装处理
        return this.glideUrlLoader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL url) {
        // Claims every URL without inspecting it.
        return true;
    }
}
