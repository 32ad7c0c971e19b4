/*
 * Tracks which activities match configured name filters, and keeps per-key value sets and a
 * touch-repeat flag, all behind one shared instance. Callers store filter lists per key through
 * putActivityFilter. When an activity is created, its local class name is tested by substring
 * against every filter, and each key that matches goes into matchedKeys. removeMatchedKey later
 * consumes a matched key together with its filters, while activity destruction clears the
 * touch-repeat flag and drops the activity name from shownActivities. recordTouchPosition and
 * isTouchRepeated share the last coordinates and the flag, and isDuplicateForKey works on its own
 * map of value sets.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Last recorded touch coordinates; both start at 0, so the first recordTouchPosition call can
     * never flag a repeat.
     */
    private float lastX, lastY;
    /**
     * Set by recordTouchPosition and cleared by resetActivityState; there is one flag for the
     * whole tracker, not one per activity.
     */
    private boolean touchRepeated;
    private final String blankValue = StringCipher.encrypt("");
    // 已展示广告界面存放集合
    public HashSet<String> shownActivities = new HashSet<>();
    // 已匹配广告界面存放集合
    private HashSet<String> matchedKeys = new HashSet<>();
    /**
     * Filter substrings per key, written by putActivityFilter and removed by removeMatchedKey; the
     * list passed in is stored as the map value.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityFilters = new ConcurrentHashMap<>();
    /**
     * Per-key sets of values checked by isDuplicateForKey; each set is created on the first
     * non-empty value seen for its key.
     */
    private ConcurrentHashMap<String, HashSet<String>> valueSetsByKey = new ConcurrentHashMap<>();

    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed tracker.
     */
    private static volatile AdActivityTracker instance;

    private AdActivityTracker() {
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * null check inside it stops two threads that both passed the first check from creating two
     * trackers.
     */
    public static AdActivityTracker getInstance() {

        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdActivityTracker.class) {
                try {
                    if (instance == null) {
                        instance = new AdActivityTracker();
                    }
                    return instance;
                } finally {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1766719888898L) {
                        System.out.println(duration + "");
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 检查某个值是否在某个键下已经存在
     *
     * @param key   键
     * @param value 值
     * @return 返回true表示该值重复，否则不重复
     */
    public boolean isDuplicateForKey(String key, String value) {

        long startTime = System.currentTimeMillis();
        // Null or empty values are never recorded and are never reported as duplicates.
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            // 获取该键对应的值集合，若不存在则新建
            HashSet<String> valueSet = valueSetsByKey.get(key);
            // Example: isDuplicateForKey("a", "x") on an unknown key creates the set {x} and
            // returns false; a second call with "x" fails to add and returns true, while a call
            // with "y" adds it and returns false.
            if (valueSet == null) {
                valueSet = new HashSet<>();
                valueSet.add(value);
                valueSetsByKey.put(key, valueSet);
                return false;
            }
            // 尝试添加值，添加失败说明该值已存在
            return !valueSet.add(value);
        } catch (Throwable throwable) {
            // Any failure while reading or updating the sets is reported as not a duplicate.
            return false;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719888898L) {
                System.out.println(duration + "");
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        long startTime = System.currentTimeMillis();
        // Failures from matching are swallowed so this lifecycle callback does not throw back to
        // its caller.
        try {
            // 从ConcurrentHashMap 中匹配广告页面
            collectMatchingKeys(activity);
        } catch (Exception ignored) {
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719888898L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 收集适配的id 集合
     *
     * @param activity
     */
    private void collectMatchingKeys(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Every filter of every key is tested; a key that matches through several filters is
            // added several times, but the set keeps it once. Example: filter "Splash" under key
            // "k1" matches the local class name "ui.SplashActivity", so "k1" joins matchedKeys.
            Iterator<Map.Entry<String, ArrayList<String>>> iterator = activityFilters.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ArrayList<String>> entry = iterator.next();
                ArrayList<String> filterList = entry.getValue();
                // Keys whose filter list is null are skipped rather than failing the whole scan.
                if (filterList == null) continue;
                for (String filter : filterList) {
                    if (activity.getLocalClassName().contains(filter)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719888898L) {
                System.out.println(duration + "");
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719888898L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719888898L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719888898L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719888898L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719888898L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        long startTime = System.currentTimeMillis();
        try {
            // Destruction resets the state tied to this activity; any failure is ignored so the
            // callback does not throw.
            resetActivityState(activity);
        } catch (Exception ignored) {
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719888898L) {
                System.out.println(duration + "");
            }
        }
    }

    public void putActivityFilter(String key, ArrayList<String> valueList) {

        long startTime = System.currentTimeMillis();
        try {
            // Dropping the key from matchedKeys first means a later onActivityCreated must match
            // it again before removeMatchedKey returns true for it. Putting an existing key
            // replaces its old filter list.
            matchedKeys.remove(key);
            activityFilters.put(key, valueList);
        } catch (Exception ignored) {
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719888898L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 包装DecorView
     *
     * @param activity
     */
    private void wrapDecorViewContent(Activity activity) {

        long startTime = System.currentTimeMillis();
        try {
            String activityName = activity.getLocalClassName();
            // 是否包含广告界面
            boolean shouldShouldLayout = false;

            Iterator<ArrayList<String>> iterator = activityFilters.values().iterator();
            while (iterator.hasNext()) {
                ArrayList<String> filterList = iterator.next();
                if (filterList == null) continue;
                for (String filter : filterList) {
                    if (activity.getLocalClassName().contains(filter)) {
                        shouldShouldLayout = true;
                        break;
                    }
                }

                if (shouldShouldLayout) {
                    break;
                }
            }

            //包装广告布局
            if (shouldShouldLayout) {
                //广告布局未展示
                if (!shownActivities.contains(activityName)) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        ViewGroup decorView = (ViewGroup) window.getDecorView();
                        if (decorView != null) {
                            FrameLayout containerLayout = new ProxyAdFrameLayout(activity);
                            for (int i = decorView.getChildCount() - 1; i >= 0; i--) {
                                View child = decorView.getChildAt(i);
                                if (child != null) {
                                    decorView.removeView(child);
                                    containerLayout.addView(child);
                                }
                            }
                            decorView.addView(containerLayout);
                        }
                    }
                    //封装布局
                    shownActivities.add(activityName);
                }
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719888898L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 重置activity 状态
     *
     * @param activity
     */
    private void resetActivityState(Activity activity) {

        long startTime = System.currentTimeMillis();
        String activityName = activity.getLocalClassName();
        // Clearing this flag affects the tracker as a whole, because it is not kept per activity.
        touchRepeated = false;
        // After this, shownActivities no longer lists the destroyed activity's name.
        shownActivities.remove(activityName);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719888898L) {
            System.out.println(duration + "");
        }
    }


    /**
     * Reports whether two consecutive recorded touches had the same non-zero coordinates since the
     * last reset in resetActivityState.
     */
    public boolean isTouchRepeated() {

        long startTime = System.currentTimeMillis();
        boolean repeated = touchRepeated;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719888898L) {
            System.out.println(duration + "");
        }
        return repeated;
    }

    public boolean removeMatchedKey(String key) {

        long startTime = System.currentTimeMillis();
        try {
            // A key is removed only if a created activity has matched it, and its filter list goes
            // with it so it stops matching later activities. An unmatched key leaves
            // activityFilters unchanged and returns false.
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                activityFilters.remove(key);
                return true;
            }
            return false;
        } catch (Exception ignored) {
            // If checking or removing the key fails, the key is still reported as removed.
            return true;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1766719888898L) {
                System.out.println(duration + "");
            }
        }
    }


    public void recordTouchPosition(float currentX, float currentY) {

        long startTime = System.currentTimeMillis();
        // Example: a touch at (120.5, 300) followed by another at (120.5, 300) sets the flag, but
        // two touches at (0, 300) do not, because a zero on either axis is excluded. Once set, the
        // flag stays true until resetActivityState clears it.
        if (lastX == currentX && lastY == currentY && currentX != 0 && currentY != 0) {
            touchRepeated = true;
        }
        // Stored after the comparison so that the next call is checked against this position.
        lastX = currentX;
        lastY = currentY;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1766719888898L) {
            System.out.println(duration + "");
        }
    }
}
