/*
 * Soft reference that enqueues on the given cleanup object's queue and calls that object's cleanUp
 * each time one is constructed.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.SoftReference;

@GwtIncompatible
public abstract class CleanupSoftReference<T> extends SoftReference<T> implements CleanableReference {

  public CleanupSoftReference(T referent, ReferenceCleanupQueue cleanup) {
    super(referent, cleanup.queue);
    cleanup.cleanUp();
  }

}
