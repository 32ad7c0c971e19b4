package unnamed;
import com.bumptech.glide.load.Encoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Maintains an ordered list that maps {@code Classes} to providers. A lookup returns the provider
 * of the first entry whose class is assignable from the requested one.
 *
 */
public class ServiceRegistry2 {

  /**
   * Order decides priority. All access goes through synchronized methods on this instance.
   */
  private final List<Entry<?>> entries = new ArrayList<>();


  /**
   * Appended entries are consulted after all earlier ones.
   */
  public synchronized <T> void register(@NonNull Class<T> type, @NonNull Encoder<T> provider) {
    entries.add(new Entry<>(type, provider));
  }


  /**
   * Inserting at index 0 makes this entry win over every earlier entry that also matches.
   */
  public synchronized <T> void registerFirst(
      @NonNull Class<T> type, @NonNull Encoder<T> provider) {
    entries.add(0, new Entry<>(type, provider));
  }


  @Nullable
  public synchronized <T> Encoder<T> lookup(@NonNull Class<T> serviceInterface) {
    // The first assignable entry wins. Null is returned if none matches or the list is empty.
    for (Entry<?> entry : entries) {
      if (entry.matches(serviceInterface)) {
        @SuppressWarnings("unchecked")
        Entry<T> assignable = (Entry<T>) entry;
        return assignable.provider;
      }
    }

    return null;
  }


  public static final class Entry<T> {

    private final Class<T> type;

    public final Encoder<T> provider;

    public Entry(@NonNull Class<T> type, @NonNull Encoder<T> provider) {
      this.type = type;
      this.provider = provider;
    }

    /**
     * Matches when the requested class is the stored type or a subtype of it. An entry for Object
     * therefore matches every request.
     */
    public boolean matches(@NonNull Class<?> type) {
      return this.type.isAssignableFrom(type);
    }
  }
}
