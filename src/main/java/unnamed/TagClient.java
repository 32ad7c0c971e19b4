package unnamed;

import android.content.Context;

/** Handles a list-tags answer: the tags go to the receiver. */
public final class TagClient extends AbstractRequestHandler {
    public TagClient(BaseCommand2 command) {
        super(command);
    }

    public static Context getContext(TagClient client) {
        return client.context;
    }

    @Override
    public void execute(BaseCommand2 command) {
        TaskExecutor3.execute(new ListTagsRunnable(this, (TagResult) command));
    }
}
