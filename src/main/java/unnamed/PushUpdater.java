/*
 * Connection contract for pushing a map of remote ref updates, with or without a progress output
 * stream.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Map;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.RemoteRefUpdate;

public interface PushUpdater extends TransportConnection {
    void pushUpdates(TaskMonitor sequencename, Map<String, RemoteRefUpdate> refUpdates, OutputStream progress) throws TransportException;

    void pushUpdatesSimple(TaskMonitor sequencename, Map<String, RemoteRefUpdate> refUpdates) throws TransportException;
}
