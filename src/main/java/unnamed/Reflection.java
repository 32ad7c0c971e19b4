/*
 * Static reflection helpers: package names are cut from class names by string slicing, classes can
 * be forced through static initialization, and a typed dynamic proxy can be built for one
 * interface.
 */
package unnamed;
import com.google.common.base.Preconditions;

import com.google.common.annotations.Beta;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Static utilities relating to Java reflection.
 */
@Beta
public final class Reflection {

  /**
   * The private constructor prevents instances; every member is static.
   */
  private Reflection() {
  }

  public static String getPackageName(Class<?> clazz) {
    return packageOf(clazz.getName());
  }

  public static void ensureInitialized(Class<?>... classes) {
    for (Class<?> clazz : classes) {
      try {
        // Passing true runs the static initializers, and the class's own loader finds the class
        // again. A ClassNotFoundException is treated as impossible and rethrown as an
        // AssertionError.
        Class.forName(clazz.getName(), true, clazz.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new AssertionError(e);
      }
    }
  }

  public static String packageOf(String name) {
    // For "java.util.Map" the last dot is at index 9, so the result is "java.util"; a name with no
    // dot gives an empty string.
    int lastDot = name.lastIndexOf('.');
    return (lastDot < 0) ? "" : name.substring(0, lastDot);
  }

  public static <T> T newProxy(final Class<T> interfaceType, InvocationHandler handler) {
    Preconditions.checkNotNull(handler);
    // Throws IllegalArgumentException when interfaceType is a class, because Proxy can only
    // implement interfaces.
    Preconditions.checkArgument(interfaceType.isInterface(), "%s is not an interface", interfaceType);
    // The proxy is defined in the interface's own class loader and implements that one interface,
    // so the cast below always succeeds.
    Object object = Proxy.newProxyInstance(
        interfaceType.getClassLoader(), new Class<?>[]{interfaceType}, handler);
    return interfaceType.cast(object);
  }
}
