package unnamed;

import java.lang.reflect.Method;

/**
 * Reads an ad network object's own description of its ad (a JSON object) by calling the named no-argument
 * method the network's class declares, in the class or a superclass; null when there is none.
 */
public class JsonParser2 {

    public static Object invoke(String methodName, Object target) {
        if (target == null) {
            return null;
        }
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Method method = cls.getDeclaredMethod(methodName);
                method.setAccessible(true);
                return method.invoke(target);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static Object parse(String methodName, Object target) {
        return invoke(methodName, target);
    }

    /** Logs a message of the reflective searches (ReflectiveObjectSearcher, TargetObjectExtractor) at debug level. */
    public static void log(String message) {
        LogUtils.debug(JsonParser2.class.getSimpleName(), message);
    }

    public static void write(String message) {
        log(message);
    }
}
