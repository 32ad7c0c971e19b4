package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Static utility methods pertaining to {@code Throwable} instances.
 */
@GwtCompatible(emulated = true)
public final class ThrowableUtil {

  /** Disable instantiation. */
  private ThrowableUtil() {}

  /** Returns whether {@code throwable} is an instance of {@code expectedType}. */
  public static boolean isInstanceOf(Throwable throwable, Class<? extends Throwable> expectedType) {
    return expectedType.isInstance(throwable);
  }
}
