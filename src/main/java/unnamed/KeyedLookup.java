package unnamed;

import com.google.common.annotations.GwtIncompatible;

/** A KeyedLookup provides lookups of {@code RegexPattern}s by key. */
@GwtIncompatible
public interface KeyedLookup {
  /**
   * Returns the {@code RegexPattern} for the key.
   *
   * @param key key against which to reference
   * @return the {@code RegexPattern} corresponding to the key
   */
  RegexPattern lookup(String key);

  /**
   * Returns {@code true} if resolution has been done or {@code false} if it is still to be done.
   *
   * @return {@code true} if resolution has been done or {@code false} if it is still to be done
   */
  boolean isResolved();
}
