package unnamed;

import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;

public interface ReceiveHook {
    ReceiveHook NOOP = (request, commands) -> {
        /*no-op*/
    };

    void onReceiveCommands(final UploadRequest request, final Collection<ReceiveCommand> commands);
}
