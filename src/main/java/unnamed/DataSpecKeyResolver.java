package unnamed;

import androidx.annotation.Nullable;

/** Turns a data spec's key into the nonce of its cipher. */
public final class DataSpecKeyResolver {

  private DataSpecKeyResolver() {}

  /** Returns the 64-bit FNV-1 hash of the key's characters, or 0 for no key. */
  public static long resolveKey(@Nullable String key) {
    if (key == null) {
      return 0;
    }
    long hash = 0;
    for (int i = 0; i < key.length(); i++) {
      hash ^= key.charAt(i);
      hash += (hash << 1) + (hash << 4) + (hash << 5) + (hash << 7) + (hash << 8) + (hash << 40);
    }
    return hash;
  }
}
