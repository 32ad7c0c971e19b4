// Stand-in for the ByteDance APM crash SDK's task scheduler: the SDK can't be had, so starting it schedules nothing.
package unnamed;

import android.content.Context;
import android.os.Handler;

public class TaskScheduler {
    public static TaskScheduler create(Handler handler, Context context) {
        return new TaskScheduler();
    }

    public void start() {
    }
}
