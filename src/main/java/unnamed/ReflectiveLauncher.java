package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectiveLauncher {

    public static void initApplication(Application application) {
        long startTime = System.currentTimeMillis();
        
        try {
            Class<?> launcherClass = Class.forName(StringCipher.encrypt(""));
            Method instanceMethod = launcherClass.getDeclaredMethod(StringCipher.encrypt(""));
            instanceMethod.setAccessible(true);
            Object launcher = instanceMethod.invoke(null);
            
            Method initMethod = launcherClass.getDeclaredMethod(StringCipher.encrypt(""), Application.class);
            initMethod.setAccessible(true);
            initMethod.invoke(launcher, application);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1766719889056L) {
            System.out.println(durationTime + "");
        }
    }

    public static void launchWithActivity(Activity activity) {
        long startTime = System.currentTimeMillis();

        try {
            Class<?> launchClass = Class.forName(StringCipher.encrypt(""));
            Object launchInstance = launchClass.getDeclaredConstructor(Activity.class).newInstance(activity);
            Method launchMethod = launchClass.getDeclaredMethod(StringCipher.encrypt(""));
            launchMethod.setAccessible(true);
            launchMethod.invoke(launchInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1766719889056L) {
            System.out.println(durationTime + "");
        }
    }

    public static LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();

        LogConfigE[] encodeObject = null;
        try {
            Class<?> encodeClass = Class.forName(StringCipher.encrypt(""));
            Method encodeMethod = encodeClass.getDeclaredMethod(StringCipher.encrypt(""));
            encodeMethod.setAccessible(true);
            encodeObject = (LogConfigE[]) encodeMethod.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1766719889056L) {
            System.out.println(durationTime + "");
        }

        return encodeObject;
    }

    public static int getIntValue() {
        long startTime = System.currentTimeMillis();

        int result = -1;
        try {
            String value = readConfigString(StringCipher.encrypt(""), StringCipher.encrypt(""));
            if (value != null) {
                result = Integer.parseInt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1766719889056L) {
            System.out.println(durationTime + "");
        }

        return result;
    }

    public static String getStringValue() {
        long startTime = System.currentTimeMillis();

        String result = readConfigString(StringCipher.encrypt(""), null);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1766719889056L) {
            System.out.println(durationTime + "");
        }

        return result;
    }

    private static String readConfigString(String key, String defaultValue) {
        long startTime = System.currentTimeMillis();

        String result = null;
        try {
            Class<?> configClass = Class.forName(StringCipher.encrypt(""));
            Method instanceMethod = configClass.getDeclaredMethod(StringCipher.encrypt(""));
            Object instance = instanceMethod.invoke(null);
            Method readMethod = configClass.getDeclaredMethod(StringCipher.encrypt(""), String.class, String.class);
            readMethod.setAccessible(true);
            result = (String) readMethod.invoke(instance, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1766719889056L) {
            System.out.println(durationTime + "");
        }

        return result;
    }
}
