package unnamed;

import android.os.Bundle;

/** A command about one pushed message, carrying the message's id; its values go through saveState/readState. */
public abstract class BaseCommand3 extends BaseCommand2 {
    private long messageId;

    public BaseCommand3(int commandType) {
        super(commandType);
    }

    public final long getMessageId() {
        return messageId;
    }

    @Override
    public void saveState(Bundle bundle) {
        bundle.putLong("message_id", messageId);
    }

    @Override
    protected final void restoreState(Bundle bundle) {
        readState(bundle);
    }

    public void readState(Bundle bundle) {
        messageId = bundle.getLong("message_id");
    }
}
