package unnamed;

import androidx.annotation.NonNull;

/** Keeps lifecycle listeners and tells them of start, stop and destroy. */
public interface LifecycleRegistry {
    void addObserver(@NonNull LifecycleListener listener);

    void removeObserver(@NonNull LifecycleListener listener);
}
