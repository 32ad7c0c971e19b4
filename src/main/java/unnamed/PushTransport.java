/*
 * Push half of a transport connection. It reports whether pushes are atomic or push-only, lists
 * its refs and takes a remote name. It can write a pack to a stream or push ref changes; both
 * report to a TaskMonitor and can fail with TransportException.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Collection;
import java.util.Set;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

public interface PushTransport extends TransportConnection {

    boolean isAtomic();

    Collection<KeepFileWriter> getRefs();

    boolean isPushOnly();

    void setRemoteName(String optionRemoteName);

    void writePack(TaskMonitor monitor, Collection<Ref> refs, Set<ObjectId> have, OutputStream os)
            throws TransportException;

    void pushRefs(TaskMonitor monitor, Collection<Ref> changes, Set<ObjectId> have) throws TransportException;
}
