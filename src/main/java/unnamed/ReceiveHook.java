/*
 * A callback given a receive pack and its ref update commands; NOOP accepts them and does nothing.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;

import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;

public interface ReceiveHook {
    ReceiveHook NOOP = (request, commands) -> {
        /*no-op*/
    };

    void onReceiveCommands(final ReceivePack request, final Collection<ReceiveCommand> commands);
}
