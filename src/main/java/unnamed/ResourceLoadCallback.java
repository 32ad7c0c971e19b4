/*
 * Receives a Glide load's outcome: the ready resource with its data source and cache flag, or the
 * failure exception.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceLoadCallback {
  void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isCached);

  void onLoadFailed(GlideException exception);

  Object getKey();
}
