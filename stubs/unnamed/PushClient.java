// Stand-in for the push SDK's client (no push service exists here): every subscribe and alias
// command is answered at once with NO_PUSH_SERVICE; tags, aliases, requests and keys are only kept in memory.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushClient {
    /** The code every command gets: this device has no push service. */
    public static final int NO_PUSH_SERVICE = 101;

    private static final PushClient INSTANCE = new PushClient();

    private final Map<String, Task> tasks = new HashMap<>();
    private final Map<String, Integer> requests = new HashMap<>();
    private final Map<String, String> registered = new HashMap<>();
    private List tags;
    private List aliases;
    private PushConfig config;
    private String key;

    /** A command waiting for the push service's answer. */
    public interface Task {
        void onResult(int code);
    }

    public static PushClient getInstance() {
        return INSTANCE;
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void registerListener(StateObserver observer) {
        observer.onStateChanged(NO_PUSH_SERVICE);
    }

    public void execute(Task task) {
        task.onResult(NO_PUSH_SERVICE);
    }

    public void setTags(List tags) {
        this.tags = tags;
    }

    public void setAliases(List aliases) {
        this.aliases = aliases;
    }

    public void addTags(List tags) {
        setTags(tags);
    }

    public void setAlias(String alias) {
        setAliases(java.util.Collections.singletonList(alias));
    }

    public void putRequest(String requestId, int sequence) {
        requests.put(requestId, sequence);
    }

    public void recordPending(String requestId, int sequence) {
        putRequest(requestId, sequence);
    }

    public void register(String key, String value) {
        registered.put(key, value);
    }

    public void applyConfig(PushConfig config) {
        this.config = config;
    }

    public static void saveKey(PushClient client, String key) {
        client.key = key;
    }

    public static Task getTask(PushClient client, String taskId) {
        return client.tasks.remove(taskId);
    }
}
