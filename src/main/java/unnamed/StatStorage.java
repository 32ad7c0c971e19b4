/*
 * Lazily opens one Room StatDatabase for the process and hands out its StatDao. The constructor
 * takes its context from the registered AppConfig3 when one exists and otherwise from
 * StatCacheManager. It then derives the database name from the current process name, falling back
 * to the package name, and builds the database. getStatDao goes through getDatabase, so the first
 * caller on any thread triggers construction.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.StatCacheManager;
import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatStorage {
    private static volatile StatStorage instance;
    private final StatDatabase database;

    private StatStorage() {
        AppConfig3 config = ModuleRegistry.getInstance(AppConfig3.class);
        Context context;
        if (config != null) {
            context = config.getContext();
        } else {
            context = StatCacheManager.getContext();
        }
        String processName = ProcessHelper.getProcessName(context);
        // A null process name falls back to the package name, so the replaceAll calls below always
        // get a non-null string.
        if (processName == null) {
            processName = context.getPackageName();
        }
        // Two regex rewrites with StringCipher patterns and then a StringCipher prefix turn the
        // process name into the database name, so the name depends on which process opens it.
        processName = processName.replaceAll(
                StringCipher.encrypt(""),
                StringCipher.encrypt(""));
        processName = processName.replaceAll(
                StringCipher.encrypt(""),
                StringCipher.encrypt(""));
        processName = StringCipher.encrypt("") + processName;
        // Built once per StatStorage, and the singleton keeps that single database for the life of
        // the process.
        database = Room.databaseBuilder(context, StatDatabase.class, processName).build();
    }

    public static StatDao getStatDao() {
        long startTime = System.currentTimeMillis();
        StatDao statDao = StatStorage.getDatabase().statDao();
        long endTime = System.currentTimeMillis();
        long difTime = endTime - startTime;
        if (difTime > 1766719891455L) {
            System.out.println(difTime + "");
        }
        return statDao;
    }

    public static StatDatabase getDatabase() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking on a volatile field with a second null test under the class lock;
        // a constructor failure is rethrown and leaves instance null for a later retry.
        if (instance == null) {
            synchronized (StatStorage.class) {
                try {
                    if (instance == null) {
                        instance = new StatStorage();
                    }
                } catch (Throwable e) {
                    long difTime = System.currentTimeMillis() - startTime;
                    if (difTime > 1766719891455L) {
                        System.out.println(difTime + "");
                    }
                    throw e;
                }
            }
        }
        StatDatabase database = instance.database;
        long endTime = System.currentTimeMillis();
        long difTime = endTime - startTime;
        if (difTime > 1766719891455L) {
            System.out.println(difTime + "");
        }
        return database;
    }
}
