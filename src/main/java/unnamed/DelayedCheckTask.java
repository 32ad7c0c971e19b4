/*
 * Loads package settings once on a shared handler, then starts a TaskScheduler. scheduleDelayed
 * posts the task only when the SDK manager's package name matches the context's. run loads
 * settings from ConfigProvider's config, reports any failure to ErrorLogger, and starts the
 * scheduler whether or not loading succeeded.
 */
package unnamed;

import android.content.Context;

public final class DelayedCheckTask implements Runnable {
    private Context context;

    private DelayedCheckTask(Context context) {
        this.context = context;
    }

    /**
     * Schedule delayed check task
     *
     * @param context the context
     */
    public static void schedule(Context context) {
        scheduleDelayed(context, 0);
    }

    /**
     * Schedule delayed check task with delay
     *
     * @param context the context
     * @param delay   the delay
     */
    public static void scheduleDelayed(Context context, int delay) {
        // If the package check itself throws, the failure is ignored and the task is still posted.
        try {
            if (!SdkGlobals.getSdkManager().getPackageName().equals(context.getPackageName())) {
                return;
            }
        } catch (Exception ex) {
            //ignored
        }
        ThreadProvider.getHandler().postDelayed(new DelayedCheckTask(context), delay);
    }

    @Override
    public void run() {
        try {
            PackageSettingsLoader packageSettingsLoader = new PackageSettingsLoader(context);
            packageSettingsLoader.load(ConfigProvider.getConfig(context));
        } catch (Throwable e) {
            try {
                ErrorLogger.report(e);
            } catch (Throwable e2) {
                // The scheduler is started before rethrowing, so a failing report still leaves it
                // started.
                TaskScheduler.create(ThreadProvider.getHandler(), context).start();
                throw e2;
            }
        }
        TaskScheduler.create(ThreadProvider.getHandler(), context).start();
    }
}
