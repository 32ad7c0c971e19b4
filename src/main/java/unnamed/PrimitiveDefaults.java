package unnamed;
import com.google.common.base.Preconditions;

import com.google.common.annotations.GwtIncompatible;

/**
 * Defaults for primitive types.
 */
@GwtIncompatible
public final class PrimitiveDefaults {
  private static final Double DEFAULT_DOUBLE = Double.valueOf((double) 0);

  private static final Float DEFAULT_FLOAT = Float.valueOf(0.0f);

  private PrimitiveDefaults() {
  }

  /**
   * Returns the default value of {@code type} as defined by JLS --- {@code 0} for numbers, {@code
   * false} for {@code boolean} and {@code '\0'} for {@code char}. For non-primitive types and
   * {@code void}, {@code null} is returned.
   */
  @SuppressWarnings("unchecked")
  public static <T> T defaultValue(Class<T> type) {
    Preconditions.checkNotNull(type);
    if (type == boolean.class) {
      return (T) Boolean.FALSE;
    } else if (type == char.class) {
      return (T) Character.valueOf('\0');
    } else if (type == byte.class) {
      return (T) Byte.valueOf((byte) 0);
    } else if (type == short.class) {
      return (T) Short.valueOf((short) 0);
    } else if (type == int.class) {
      return (T) Integer.valueOf(0);
    } else if (type == long.class) {
      return (T) Long.valueOf(0L);
    } else if (type == float.class) {
      return (T) DEFAULT_FLOAT;
    } else if (type == double.class) {
      return (T) DEFAULT_DOUBLE;
    } else {
      return null;
    }
  }
}
