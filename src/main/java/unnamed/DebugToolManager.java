/*
 * Process-wide registry of debug models for an Android app. getInstance lazily creates one manager
 * tied to the application context. Models live in two separate stores: an ordered list filled by
 * add and emptied by clear, and a tag-keyed map filled by register and read by findByTag. open
 * uses only the list: a single model opens its detail page directly, otherwise the list page
 * starts. Each method times itself and prints the elapsed milliseconds when they exceed a fixed
 * limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.DebugToolPageActivity;
import com.talratra.guang.debugtools.DebugToolSecondPageActivity;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DebugToolManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile DebugToolManager instance;

    /**
     * Once the instance exists, the context passed on later calls is ignored.
     */
    public static DebugToolManager getInstance(Context context) {
        long t1 = System.currentTimeMillis();

            // The unlocked check skips the lock after creation; the locked check stops two threads
            // from each building an instance.
            if (instance == null) {
                synchronized (DebugToolManager.class) {
                    if (instance == null)
                        instance = new DebugToolManager(context);
                }
            }
            DebugToolManager result = instance;
            long cost = System.currentTimeMillis() - t1;
            if (cost > 1766719891211L) {
                System.out.println(cost + "ms)");
            }
            return result;

    }

    private Context context;
    private List<DebugModel> models;
    private HashMap<Long, DebugModel> modelsByTag;

    private DebugToolManager(Context context) {
        // Storing the application context keeps the singleton from holding an Activity passed in
        // by the caller.
        this.context = context.getApplicationContext();
        this.models = new ArrayList<>();
        this.modelsByTag = new HashMap<>();
    }

    public void register(DebugModel model) {
        long t1 = System.currentTimeMillis();

        // A second model with the same tag replaces the first. register does not touch the list,
        // so a registered model is not shown by open unless it is also added.
        modelsByTag.put(model.getDebugModelTag(), model);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1766719891211L) {
            System.out.println(cost + "ms)");
        }

    }

    public DebugToolManager clear() {
        long t1 = System.currentTimeMillis();

        // Only the list is emptied; models registered by tag can still be found.
        models.clear();
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1766719891211L) {
            System.out.println(cost + "ms)");
        }
        return this;

    }

    public void open() {
        long t1 = System.currentTimeMillis();

        // Reads the singleton's list, which is the same list that add and clear change.
        List<DebugModel> models = DebugToolManager.getInstance(context).getModels();

        // Zero models also falls into the else branch and opens the list page.
        if (models.size() == 1) {
            DebugToolSecondPageActivity.start(context, models.get(0));
        } else {
            Intent intent = new Intent(context, DebugToolPageActivity.class);
            // The stored context is the application context, so this branch adds
            // FLAG_ACTIVITY_NEW_TASK, which starting an activity from a non-Activity context
            // requires.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1766719891211L) {
            System.out.println(cost + "ms)");
        }

    }

    public DebugToolManager add(DebugModel model) {
        long t1 = System.currentTimeMillis();

        models.add(model);
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1766719891211L) {
            System.out.println(cost + "ms)");
        }
        return this;

    }

    public DebugModel findByTag(long tag) {
        long t1 = System.currentTimeMillis();

        DebugModel ret = null;
        // An unknown tag leaves ret null.
        if (modelsByTag.containsKey(tag)) {
            ret = modelsByTag.get(tag);
        }
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1766719891211L) {
            System.out.println(cost + "ms)");
        }
        return ret;

    }

    public List<DebugModel> getModels() {
        long t1 = System.currentTimeMillis();

        // The live list is returned, not a copy, so changes made by callers affect what open
        // shows.
        List<DebugModel> result = models;
        long cost = System.currentTimeMillis() - t1;
        if (cost > 1766719891211L) {
            System.out.println(cost + "ms)");
        }
        return result;

    }
}
