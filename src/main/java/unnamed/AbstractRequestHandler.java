package unnamed;

import android.content.Context;

/**
 * Handles one push command with the app's context and receiver. A handler names its step execute,
 * applyTagsAndAliases or dispatchTask; each answers through the next, and a handler that names none
 * hands the command to the receiver.
 */
public abstract class AbstractRequestHandler implements CommandReader {
    public final BaseCommand2 command;
    public Context context;
    public PushCallback callback;

    public AbstractRequestHandler(BaseCommand2 command) {
        this.command = command;
    }

    @Override
    public final void handle(Context context, PushCallback callback) {
        this.context = context;
        this.callback = callback;
        execute(command);
    }

    public void execute(BaseCommand2 command) {
        applyTagsAndAliases(command);
    }

    public void applyTagsAndAliases(BaseCommand2 command) {
        dispatchTask(command);
    }

    public void dispatchTask(BaseCommand2 command) {
        TaskExecutor3.execute(() -> callback.onCommand(context, command));
    }
}
