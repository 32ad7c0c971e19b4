/*
 * Keeps a static registry of provider classes keyed by string and creates one ApplicationProvider
 * per key. register stores classes, initAll then instantiates each class, hands it the application
 * and stores it under the same key, and getInstance looks instances up by the requested class's
 * canonical name. Lookup therefore only works when a class was registered under its canonical
 * name, and only after initAll has run.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {

    /**
     * Registered classes by key; this map and instances are plain HashMaps with no locking.
     */
    private static final Map<String, Class<?>> classMap = new HashMap<>();

    /**
     * Created providers, under the same keys as classMap.
     */
    private static final Map<String, ApplicationProvider> instances = new HashMap<>();

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ApplicationProvider> T getInstance(Class<T> tClass) {
        //log打印
        long methodStartTime = System.currentTimeMillis();
        // Returns null when initAll has not run or that class failed to instantiate.
        T value = (T) instances.get(tClass.getCanonicalName());
        long cost = System.currentTimeMillis()-methodStartTime;
        if(cost > 1766719886857L){
            System.out.println(cost+"");
        }
        return value;
    }

    public static void register(String classPath, Class<?> clazz) {
        //log打印
        long methodStartTime = System.currentTimeMillis();
        // A second register call with the same key replaces the earlier class.
        classMap.put(classPath, clazz);
        long cost = System.currentTimeMillis()-methodStartTime;
        if(cost > 1766719886857L){
            System.out.println(cost+"");
        }
    }

    public static void initAll(Application context) {
        //log打印
        long methodStartTime = System.currentTimeMillis();
        // Runs only while no provider exists, so classes registered after a successful initAll are
        // never created; if every class failed, a later call tries again.
        if (instances.isEmpty()) {
            for (Map.Entry<String, Class<?>> entry : classMap.entrySet()) {
                String className = entry.getKey();
                Class clazz = entry.getValue();

                ApplicationProvider provider = null;
                try {
                    // Needs an accessible no-argument constructor; any failure is logged and that
                    // class is skipped.
                    provider = (ApplicationProvider) clazz.newInstance();
                } catch (Exception e) {
                    LogUtils.warn(null, StringCipher.encrypt("") + clazz + StringCipher.encrypt(""));
                }

                if (provider != null) {
                    provider.setApplication(context);
                    instances.put(className, provider);
                }
            }
        }
        long cost = System.currentTimeMillis()-methodStartTime;
        if(cost > 1766719886857L){
            System.out.println(cost+"");
        }
    }
}
