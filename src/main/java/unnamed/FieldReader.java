/*
 * Reads one declared field of a given class from an object by reflection, returning null instead
 * of throwing when the class is null or when finding or reading the field fails.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldReader {
    public static Object getFieldValue(Object instance, Class<?> clazz,
            String fieldName) {
        long _startTime = System.currentTimeMillis();
        
        // A null class returns null before any reflective lookup is tried.
        if (clazz == null) {
            long _endTime = System.currentTimeMillis();
            {
              long _duration = _endTime - _startTime;
              if (_duration > 1766719887961L)
                System.out.println(_duration + "ms)");
            }
            return null;
        }
        try {
            // getDeclaredField sees only fields declared directly on clazz, so an inherited field
            // ends in the catch; setAccessible lets private fields be read.
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object ret = field.get(instance);
            
            long _endTime = System.currentTimeMillis();
            {
              long _duration = _endTime - _startTime;
              if (_duration > 1766719887961L)
                System.out.println(_duration + "ms)");
            }
            return ret;
            
        } catch (Throwable th) {
            // Every failure is swallowed and reported as null, so a caller cannot tell it from a
            // field whose value really is null.
            long _endTime = System.currentTimeMillis();
            {
              long _duration = _endTime - _startTime;
              if (_duration > 1766719887961L)
                System.out.println(_duration + "ms)");
            }
            return null;
        }
    }
}
