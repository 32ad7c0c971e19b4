package unnamed;

import androidx.annotation.NonNull;

public interface ResourceHolder<Z> {

    int getSize();

     void recycle();

    @NonNull
    Z get();

    @NonNull
     Class<Z> getResourceClass();

}
