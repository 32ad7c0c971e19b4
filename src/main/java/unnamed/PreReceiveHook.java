package unnamed;

import org.eclipse.jgit.transport.ReceivePack;

import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;

public interface PreReceiveHook {

    /** Default instance of hook that takes no action. */
    public static final PreReceiveHook NO_OP = (req, cmds) -> {
    };

    void onPreReceive(ReceivePack req, Collection<ReceiveCommand> commands);
}
