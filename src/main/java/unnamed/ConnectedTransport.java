package unnamed;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.util.FS;

public abstract class ConnectedTransport extends CustomTransport {
	private VcsProvider connectionFactory = VcsProvider.getInstance();

	private ShellChannel connection;

	public ConnectedTransport(Repository local, URIish uri) {
		super(local, uri);
	}

	@Override
	public void close() {
		if (connection != null) {
			try {
				connectionFactory.closeConnection(connection);
			} finally {
				connection = null;
			}
		}

	}

	/**
	 * Returns the open connection, opening one through the connection
	 * factory if none is open yet.
	 *
	 * @return the connection.
	 * @throws TransportException if the connection cannot be opened.
	 */
	public ShellChannel openConnection() throws TransportException {
		if (connection != null)
			return connection;

		int tms = getTimeout() > 0 ? getTimeout() * 1000 : 0;

		Repository repo = local;
		FS db = repo == null ? FS.DETECTED : repo.getFS();

		connection = connectionFactory.open(uri, getCredentialsProvider(), db, tms);
		return connection;
	}

	/**
	 * Sets the factory used to open connections; it cannot be changed
	 * while a connection is open.
	 *
	 * @param factory
	 *            the connection factory, not null.
	 */
	public void setConnectionFactory(VcsProvider factory) {
		if (factory == null)
			throw new NullPointerException(StringConstants3.getInstance().nullFactoryMessage);
		if (connection != null)
			throw new IllegalStateException(
					StringConstants3.getInstance().alreadyOpenMessage);
		connectionFactory = factory;
	}

	/**
	 * @return the factory used to open connections.
	 */
	public VcsProvider getConnectionFactory() {
		return connectionFactory;
	}

	public ConnectedTransport(URIish uri) {
		super(uri);
	}
}
