package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

/**
 * Base class whose component registration does nothing; subclasses override it as needed.
 */
public abstract class GlideModuleAdapter implements ComponentRegistrar {


    @Override
    public void registerComponents(
            @NonNull Context context, @NonNull ImageLoader2 imageLoader,
            @NonNull Registry registry) {
    }

}
