/*
 * Abstract JGit transport base whose two constructors pass straight to Transport's: one binds a
 * local repository and a remote URI, the other takes only a URI.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

/**
 * Abstract transport exposing both constructors of {@link Transport}.
 */
public abstract class CustomTransport extends Transport {

    public CustomTransport(Repository local, URIish remote) {
        super(local, remote);
    }

    public CustomTransport(URIish uri) {
        super(uri);
    }
}
