package unnamed;

import org.eclipse.jgit.transport.OperationResult;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.eclipse.jgit.transport.RemoteRefUpdate;

/**
 * Holds remote ref updates, keyed by remote ref name.
 */
public class RemoteRefUpdateHolder extends OperationResult {
	private Map<String, RemoteRefUpdate> refUpdates = Collections.emptyMap();

    /**
	 * Get a single ref update by its remote name (destination name).
	 *
	 */
	public RemoteRefUpdate getRefUpdate(String remoteRef) {
		return refUpdates.get(remoteRef);
	}

    public void setRefUpdates(Map<String, RemoteRefUpdate> updates) {
        this.refUpdates = updates;
    }

    public Collection<RemoteRefUpdate> getAllRefUpdates() {
        return Collections.unmodifiableCollection(refUpdates.values());
    }
}
