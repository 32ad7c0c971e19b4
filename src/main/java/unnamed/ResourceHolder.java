/*
 * Glide Resource contract redeclared with its size, recycle, non-null get and resource class
 * members.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceHolder<Z> extends Resource<Z> {

    int getSize();

     void recycle();

    @NonNull
    Z get();

    @NonNull
     Class<Z> getResourceClass();

}
