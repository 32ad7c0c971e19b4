package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;

@Deprecated
public abstract class ResourceRequestListener<ResourceT> implements RequestListener<ResourceT> {
    /**
     * Called with the result of a resource load.
     *
     * @param model      The model object that was being loaded.
     */
    public abstract boolean onResult(ResourceT resource, Object model, ResourceTarget<ResourceT> target, DataSource dataSource, boolean isFirstResource, boolean extraFlag);

    /**
     * An empty default, so subclasses only need to implement onResult. The resource argument is
     * ignored here.
     */
    public void onResourceReady(Object resource) {
    }
}
