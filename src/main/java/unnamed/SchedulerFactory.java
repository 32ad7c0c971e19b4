package unnamed;

import android.content.Context;

/** Makes the AlarmScheduler of a tag: the tag is the action its alarms are broadcast under. */
public final class SchedulerFactory {
    private final Context context;

    private SchedulerFactory(Context context) {
        this.context = context;
    }

    public static SchedulerFactory create(Context context) {
        return new SchedulerFactory(context);
    }

    public AlarmScheduler forTag(String tag) {
        return new AlarmScheduler(context, tag);
    }
}
