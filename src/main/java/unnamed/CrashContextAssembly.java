/*
 * Builds crash context by passing it through a tracker chosen by scenario type. A process-wide
 * instance is created by init and read by getInstance, which throws until init has run. Trackers
 * share the same Java and system collectors, are created on first use, and are then cached per
 * type. A null type, or a type without a tracker, returns the given context unchanged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class CrashContextAssembly {
    @SuppressLint("StaticFieldLeak")
    private static volatile CrashContextAssembly instance;

    private Context appContext;
    private Map<com.bytedance.vf.s.m, TrackerBase> handlers = new HashMap<>();

    private JavaCollector javaCollector;
    private SystemCollector systemCollector;


    private CrashContextAssembly(@NonNull Context context) {
        this.appContext = context;
        this.javaCollector = new JavaCollector(appContext);
        this.systemCollector = new SystemCollector(appContext);
    }
    public static CrashContextAssembly getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        return instance;
    }
    @Nullable
    private TrackerBase getOrCreateHandler(com.bytedance.vf.s.m scenarioType) {
        TrackerBase handler = handlers.get(scenarioType);
        if (handler != null) {
            return handler;
        }

        // Only JAVA, ANR and CUSTOM_JAVA map to trackers. Any other type leaves handler null, so
        // nothing is cached and this switch runs again on every call.
        switch (scenarioType) {
            case JAVA:
                handler = new JavaTracker(appContext, javaCollector, systemCollector);
                break;
            case ANR:
                handler = new AnrTracker(appContext, javaCollector, systemCollector);
                break;
            case CUSTOM_JAVA:
                handler = new CustomJavaAdapter(appContext, javaCollector, systemCollector);
                break;
        }
        if (handler != null) {
            handlers.put(scenarioType, handler);
        }
        return handler;
    }
    /**
     * 使用 Context 对象前进行初始化
     *
     * @param context 应用 Context
     */
    public static void init(Context context) {
        // Only the first call creates the instance; later calls ignore their context.
        if (instance == null) {
            instance = new CrashContextAssembly(context);
        }
    }
    public CrashContext assemble(com.bytedance.vf.s.m type, CrashContext crashContext) {
        if (type == null) {
            return crashContext;
        }
        TrackerBase handler = getOrCreateHandler(type);
        if (handler != null) {
            return handler.track(crashContext);
        }
        return crashContext;
    }

}
