package unnamed;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.Ref;

/**
 * Abstract class implementing {@link TransportConnection}
 */
public abstract class BaseTransportConnection implements TransportConnection {

	private Writer messageWriter;

	private Map<String, Ref> advertisedRefs = Collections.emptyMap();

	private String service;

	private boolean closed;

	/**
	 * Set remote advertised refs.
	 *
	 * @param refs
	 *            the refs advertised by the remote side.
	 */
	public void setAdvertisedRefs(Map<String, Ref> refs) {
		advertisedRefs = Collections.unmodifiableMap(refs);
	}

	@Override
	public String getMessages() {
		return messageWriter != null ? messageWriter.toString() : ""; //$NON-NLS-1$
	}

	@Override
	public final Collection<Ref> getRefs2() {
		return advertisedRefs.values();
	}

	@Override
	public final Ref getRef(String name) {
		return advertisedRefs.get(name);
	}

	@Override
	public String getService() {
		return service;
	}

	/**
	 * @param service
	 *            the type of service used for this connection
	 */
	public void setService(String service) {
		this.service = service;
	}

	/**
	 * @return the related message writer
	 */
	public Writer getMessageWriter() {
		if (messageWriter == null) {
			setMessageWriter(new StringWriter());
		}
		return messageWriter;
	}

	/**
	 * @throws TransportException
	 *             this method was already called on the connection.
	 */
	public void connect() throws TransportException {
		if (closed) {
			throw new TransportException(StringConstants3.getInstance().alreadyConnected);
		}
		closed = true;
	}

	/**
	 * Set the error writer stream to use.
	 *
	 * @param how
	 *            the stream to receive the error output.
	 */
	public void setMessageWriter(Writer how) {
		if (messageWriter != null) {
			throw new IllegalStateException(
					StringConstants3.getInstance().writerAlreadySet);
		}
		this.messageWriter = how;
	}

	@Override
	public Map<String, Ref> getAdvertisedRefs() {
		return advertisedRefs;
	}

	@Override
	public abstract void close();
}
