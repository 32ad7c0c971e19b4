package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

/**
 * Transport holding a shared, replaceable default connection factory.
 */
public abstract class TransportBase extends Transport {
	public static org.eclipse.jgit.transport.http.HttpConnectionFactory defaultFactory = new HttpConnectionFactory();

	/**
	 * Get the current default connection factory
	 *
	 * @return current default factory.
	 */
	public static org.eclipse.jgit.transport.http.HttpConnectionFactory getDefaultFactory() {
		return defaultFactory;
	}

	/**
	 * Change the default connection factory to a new factory.
	 *
	 * @param factory
	 *            new factory to use.
	 */
	public static void setDefaultFactory(org.eclipse.jgit.transport.http.HttpConnectionFactory factory) {
		defaultFactory = factory;
	}

	/**
	 * Initialize this transport.
	 */
	public TransportBase(Repository local, URIish uri) {
		super(local, uri);
	}

	/**
	 * Initialize this transport for a bare repository.
	 *
	 * @param uri
	 *            the URI used to access the remote repository.
	 */
	public TransportBase(URIish uri) {
		super(uri);
	}
}
