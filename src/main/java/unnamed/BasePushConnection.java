/*
 * A push connection base class that sends both push entry points through one path: connect, then
 * the subclass's doWritePack. pushRefs delegates to writePack with a null output stream, and
 * writePack never uses that stream.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Collection;
import java.util.Set;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

public abstract class BasePushConnection extends BaseTransportConnection implements PushTransport {
    /**
     * Subclasses write the pack here. It is only reached through writePack, after connect has run.
     */
    public abstract void doWritePack(TaskMonitor sequencename, Collection<Ref> refs, Set<ObjectId> set) throws TransportException;

    @Override
    public final void pushRefs(TaskMonitor sequencename, Collection<Ref> refs, Set<ObjectId> set) throws TransportException {
        writePack(sequencename, refs, set, null);
    }

    /**
     * By default a push is reported as non-atomic; subclasses may override this.
     */
    @Override
    public boolean isAtomic() {
        return false;
    }

    @Override
    public final void writePack(TaskMonitor sequencename, Collection<Ref> refs, Set<ObjectId> set, OutputStream outputStream) throws TransportException {
        // connect is called on every writePack, before any pack data is written.
        connect();
        doWritePack(sequencename, refs, set);
    }
}
