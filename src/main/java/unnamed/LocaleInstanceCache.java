/*
 * Lazily creates and reuses one BaseSettings2 object per locale and class pair, held in a static
 * two-level map keyed first by Locale and then by class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleInstanceCache {
    private static final Map<Locale, Map<Class, BaseSettings2>> cache = new HashMap();

    public static void clearCache() {
        cache.clear();
    }

    /**
     * Synchronized, so concurrent callers asking for the same pair get one shared object; a miss
     * builds it through the no-arg constructor and sets the locale before caching it.
     */
    public static synchronized <T extends BaseSettings2> T getInstance(Locale locale, Class<T> instanceClazz) {
        try {
            Map<Class, BaseSettings2> map = (Map)cache.get(locale);
            if (map == null) {
                map = new HashMap();
                cache.put(locale, map);
            }

            BaseSettings2 instance = map.get(instanceClazz);
            if (instance == null) {
                instance = (BaseSettings2)instanceClazz.getDeclaredConstructor().newInstance();
                instance.setLocale(locale);
                map.put(instanceClazz, instance);
            }

            return (T) instance;
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException |
                 NoSuchMethodException e) {
            // Reflection failures surface as Error, so a class without an accessible no-arg
            // constructor fails hard.
            throw new Error(e);
        }
    }
}
