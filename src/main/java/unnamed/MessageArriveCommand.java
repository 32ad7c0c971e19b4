/*
 * Command that passes 2013 to BaseCommand2 and carries one message tag, written to and read back
 * from a Bundle under the same key so it survives a save and restore.
 */
package unnamed;

import android.os.Bundle;

public final class MessageArriveCommand extends BaseCommand2 {

    public MessageArriveCommand() {
        super(2013);
    }

    private String messageTag;

    @Override
    public final void restoreState(Bundle bundle) {
        messageTag = bundle.getString("MsgArriveCommand.MSG_TAG");
    }

    @Override
    public final void saveState(Bundle bundle) {
        bundle.putString("MsgArriveCommand.MSG_TAG", messageTag);
    }

    public MessageArriveCommand(String messageTag) {
        this();
        this.messageTag = messageTag;
    }

}
