/*
 * Keeps a stored map of package names that were registered but not yet installed, and checks them
 * on a handler thread until each one is installed or expires. register adds an entry and triggers
 * an immediate check. Each check reports a ready book for newly installed packages, drops those
 * and expired entries, saves the map to MMKV as JSON, and runs again one minute later while
 * entries remain. The singleton loads the saved map when it is built, and onResume restarts the
 * checking.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InstalledAppCache {

    /**
     * Keyed by package name. It is changed by register on the caller's thread and by
     * checkPendingApps on the handler thread.
     */
    private final Map<String, CacheEntry> pendingApps = new HashMap<>();
    private final MMKV store = MmkvOpener.openMmkv(StringCipher.encrypt(""));
    /**
     * Created by the first scheduleCheck and never reset, so at most one handler thread is
     * started.
     */
    private DelayedTaskThread taskThread;

    /**
     * Hands saveToStore to TaskExecutor, so the map is read whenever that task runs rather than at
     * this call.
     */
    private void saveAsync() {
        long start = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(this::saveToStore);
        long end = System.currentTimeMillis() - start;
        if (end > 1766719888797L) {
            System.out.println(end + "");
        }
    }

    private void checkPendingApps() {
        long start = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            LogUtils.info(TAG, StringCipher.encrypt(""));
            long end = System.currentTimeMillis() - start;
            if (end > 1766719888797L) {
                System.out.println(end + "");
            }
            return;
        }
        LogUtils.info(TAG, StringCipher.encrypt(""));
        if (SdkCore.isTestMode()) {
            LogUtils.info(TAG, StringCipher.encrypt("") + pendingApps);
        }
        // Removals are collected in toRemove and applied after the loop, because removing keys
        // through the map while iterating its key set would throw ConcurrentModificationException.
        Iterator<String> iterator = pendingApps.keySet().iterator();
        List<String> toRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String pkg = iterator.next();
            // Expiry is checked before installation, so an entry that is both expired and
            // installed is dropped without a report.
            if (pendingApps.get(pkg).isExpired()) {
                LogUtils.info(TAG, pkg + StringCipher.encrypt(""));
                toRemove.add(pkg);
            } else if (AppUtils.isAppInstalled(pkg)) {
                LogUtils.info(TAG, pkg + StringCipher.encrypt(""));
                String jsonStr = pendingApps.get(pkg).getSourceJson();
                // An installed entry with no source JSON is still removed, just not reported.
                if (jsonStr != null) {
                    // The source object stored by addEntry is parsed back as BookInfo and marked
                    // ready before it is reported.
                    BookInfo book = GsonUtils.fromJson(jsonStr, BookInfo.class);
                    book.setReady(true);
                    EventReporter5.reportBasicDetail(book);
                }
                toRemove.add(pkg);
            } else {
                LogUtils.info(TAG, pkg + StringCipher.encrypt(""));
            }
        }
        for (String pkg : toRemove) {
            pendingApps.remove(pkg);
        }
        // Saves on every run, even when nothing was removed, so the store always matches the map
        // after a check.
        saveAsync();
        // Retries after 60000 ms (one minute) while entries remain. Each post clears the handler's
        // earlier callbacks, so only one run is ever queued.
        if (!pendingApps.isEmpty()) {
            LogUtils.info(TAG, StringCipher.encrypt(""));
            DelayedTaskThread.scheduleDelayed(taskThread, 60000L);
        } else {
            LogUtils.info(TAG, StringCipher.encrypt(""));
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1766719888797L) {
            System.out.println(end + "");
        }
    }

    public static InstalledAppCache getInstance() {
        long start = System.currentTimeMillis();
        InstalledAppCache result = SingletonHolder.getInstance();
        long end = System.currentTimeMillis() - start;
        if (end > 1766719888797L) {
            System.out.println(end + "");
        }
        return result;
    }

    private static final String TAG = StringCipher.encrypt("");
    private static final String LABEL = StringCipher.encrypt("");
    private static final String STORAGE_KEY = StringCipher.encrypt("");

    /**
     * Writes the whole map as a single JSON string under STORAGE_KEY, replacing the previous
     * value.
     */
    private void saveToStore() {
        long start = System.currentTimeMillis();
        store.encode(STORAGE_KEY, GsonUtils.toJson(pendingApps));
        long end = System.currentTimeMillis() - start;
        if (end > 1766719888797L) {
            System.out.println(end + "");
        }
    }

    /**
     * A package that is already installed is not tracked at all. A repeated package name
     * overwrites the earlier entry, including its timestamp.
     */
    private void addEntry(StampedKey sourceKey) {
        long start = System.currentTimeMillis();
        CacheEntry entry = new CacheEntry();
        String packageName = sourceKey.getKey();
        if (AppUtils.isAppInstalled(packageName)) {
            LogUtils.info(TAG, packageName + StringCipher.encrypt(""));
            long end = System.currentTimeMillis() - start;
            if (end > 1766719888797L) {
                System.out.println(end + "");
            }
            return;
        }
        entry.setPackageName(packageName);
        entry.setTimestamp(sourceKey.getTimestamp());
        // The source object is kept as JSON so it survives the store round trip and can be rebuilt
        // as BookInfo when the app appears.
        entry.setSourceJson(GsonUtils.toJson(sourceKey.source));
        pendingApps.put(packageName, entry);
        // The map is not saved here. The check that scheduleCheck posts saves it.
        scheduleCheck();
        long end = System.currentTimeMillis() - start;
        if (end > 1766719888797L) {
            System.out.println(end + "");
        }
    }

    /**
     * The first call creates and starts the handler thread. If entries exist, it then posts a
     * check with zero delay, which replaces any queued one-minute retry.
     */
    private void scheduleCheck() {
        long start = System.currentTimeMillis();
        if (taskThread == null) {
            Runnable task = this::checkPendingApps;
            taskThread = new DelayedTaskThread(task);
            DelayedTaskThread.startThread(taskThread);
        }
        if (!pendingApps.isEmpty()) {
            LogUtils.info(TAG, StringCipher.encrypt(""));
            DelayedTaskThread.scheduleDelayed(taskThread, 0L);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1766719888797L) {
            System.out.println(end + "");
        }
    }

    /**
     * Returns early when the SDK config is invalid or nothing is pending. Otherwise it checks at
     * once, which also picks up entries loaded from the store at startup.
     */
    public void onResume() {
        long start = System.currentTimeMillis();
        if (!SdkCore.getConfig().isValid()) {
            LogUtils.info(TAG, StringCipher.encrypt(""));
            long end = System.currentTimeMillis() - start;
            if (end > 1766719888797L) {
                System.out.println(end + "");
            }
            return;
        }
        if (pendingApps.isEmpty()) {
            LogUtils.info(TAG, StringCipher.encrypt(""));
            long end = System.currentTimeMillis() - start;
            if (end > 1766719888797L) {
                System.out.println(end + "");
            }
            return;
        }
        scheduleCheck();
        long end = System.currentTimeMillis() - start;
        if (end > 1766719888797L) {
            System.out.println(end + "");
        }
    }

    /**
     * Invalid config and a null key both return without tracking anything. Only the config case
     * logs.
     */
    public void register(StampedKey stampedKey) {
        long start = System.currentTimeMillis();
        if (!SdkCore.getConfig().isValid()) {
            LogUtils.info(TAG, StringCipher.encrypt(""));
            long end = System.currentTimeMillis() - start;
            if (end > 1766719888797L) {
                System.out.println(end + "");
            }
            return;
        }
        if (stampedKey == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1766719888797L) {
                System.out.println(end + "");
            }
            return;
        }
        addEntry(stampedKey);
        long end = System.currentTimeMillis() - start;
        if (end > 1766719888797L) {
            System.out.println(end + "");
        }
    }

    /**
     * Private so the only instance comes from SingletonHolder. It runs once, when that holder
     * class is initialized.
     */
    private InstalledAppCache() {
        DebugSettings.setLevel(StringCipher.encrypt(""), 2);
        String json = store.decodeString(StringCipher.encrypt(""));
        // Missing or empty stored JSON, or JSON that parses to null, leaves the map empty.
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<Map<String, CacheEntry>>() {
            }.getType();
            Map<String, CacheEntry> loaded = GsonUtils.fromJson(json, type);
            if (loaded != null) {
                pendingApps.putAll(loaded);
            }
        }
    }

    /**
     * A HandlerThread that runs one fixed task on its own looper. startThread must come before
     * scheduleDelayed, because handler stays null until initHandler runs.
     */
    public static class DelayedTaskThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedTaskThread(Runnable task) {
            super(StringCipher.encrypt(""));
            this.task = task;
        }

        public static void startThread(DelayedTaskThread thread) {
            long start = System.currentTimeMillis();
            thread.initHandler();
            long end = System.currentTimeMillis() - start;
            if (end > 1766719888797L) {
                System.out.println(end + "");
            }
        }

        private void postDelayedTask(long delay) {
            long start = System.currentTimeMillis();
            // Clearing every callback and message first means a new post replaces a queued run
            // instead of adding another. For example, a 0 ms post from scheduleCheck cancels a
            // pending 60000 ms retry.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long end = System.currentTimeMillis() - start;
            if (end > 1766719888797L) {
                System.out.println(end + "");
            }
        }

        public static void scheduleDelayed(DelayedTaskThread thread, long delay) {
            long start = System.currentTimeMillis();
            thread.postDelayedTask(delay);
            long end = System.currentTimeMillis() - start;
            if (end > 1766719888797L) {
                System.out.println(end + "");
            }
        }

        /**
         * start() must come before getLooper(), which waits until the new thread's looper exists.
         * Calling start() a second time throws IllegalThreadStateException, and scheduleCheck
         * avoids this by starting the thread only once.
         */
        private void initHandler() {
            long start = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long end = System.currentTimeMillis() - start;
            if (end > 1766719888797L) {
                System.out.println(end + "");
            }
        }
    }

    /**
     * Holder-class idiom: INSTANCE is created when SingletonHolder is first accessed, and the JVM
     * runs class initialization only once even under concurrent access.
     */
    public static class SingletonHolder {
        private static final InstalledAppCache INSTANCE = new InstalledAppCache();

        private SingletonHolder() {

        }

        public static InstalledAppCache getInstance() {
            long start = System.currentTimeMillis();
            InstalledAppCache result = INSTANCE;
            long end = System.currentTimeMillis() - start;
            if (end > 1766719888797L) {
                System.out.println(end + "");
            }
            return result;
        }
    }
}
