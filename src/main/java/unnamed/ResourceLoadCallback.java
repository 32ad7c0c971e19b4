package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ResourceLoadCallback {
  void onResourceReady(Resource<?> resource, DataSource dataSource, boolean isCached);

  void onLoadFailed(GlideException exception);

  Object getKey();
}
