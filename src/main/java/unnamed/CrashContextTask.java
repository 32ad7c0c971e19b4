/*
 * Handles a crash command by registering its key and value with the push client, then submitting a
 * runnable for it to the task executor.
 */
package unnamed;

import android.content.Context;

public final class CrashContextTask extends AbstractRequestHandler{
    public CrashContextTask(BaseCommand2 e) {
        super(e);
    }
    public static Context getContext(CrashContextTask o) {
        return o.context;
    }

    @Override
    public final void execute(BaseCommand2 e) {
        // Any other command type throws ClassCastException.
        CrashCommand crashCommand = (CrashCommand) e;
        PushClient pushClient = PushClient.getInstance();
        pushClient.register(crashCommand.getKey(), crashCommand.getValue());
        TaskExecutor3.submit(new CrashContextRunnable(this, crashCommand));}
}
