package org.eclipse.jgit.transport;

import org.eclipse.jgit.internal.JGitText;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.errors.InvalidObjectIdException;
import org.eclipse.jgit.errors.NoRemoteRepositoryException;
import org.eclipse.jgit.errors.PackProtocolException;
import org.eclipse.jgit.errors.RemoteRepositoryException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.SymbolicRef;
import org.eclipse.jgit.util.io.InterruptTimer;
import org.eclipse.jgit.util.io.TimeoutInputStream;
import org.eclipse.jgit.util.io.TimeoutOutputStream;
import unnamed.BaseRef;
import unnamed.BaseTransportConnection;
import unnamed.PacketLineWriter;

/** Wraps a pack based connection on top of standard I/O streams. */
public abstract class BasePackConnection2 extends BaseTransportConnection {
	/** Prefix of a symref capability. */
	public static final String SYMREF_PREFIX = "symref=";

	/** Local side taken from the transport. */
	public final Repository local;

	/** The URI taken from the transport. */
	public final URIish uri;

	/** The transport instance that created this connection. */
	public final Transport transport;

	/** Capability tokens advertised by the remote side. */
	private final Set<String> capabilities = new HashSet<>();

	/** Object ids the remote advertised as ".have" lines. */
	public final Set<ObjectId> advertisedHaves = new HashSet<>();

	public boolean multiAck;
	private InterruptTimer timer;

	/** Whether an end packet still has to be written to the output. */
	public boolean connected;

	/** Stream from which we read data sent by the remote process. */
	public InputStream rawIn;

	/** Packet line decoder around {@link #rawIn}. */
	public PacketLineIn pckIn;

	/** Output stream to send data to the remote process. */
	public OutputStream rawOut;

	/** Packet line encoder around {@link #rawOut}. */
	public PacketLineWriter pckOut;

	/** Timeout wrapper around the input stream, if a timeout is set. */
	public TimeoutInputStream timeoutIn;

	/** Timeout wrapper around the output stream, if a timeout is set. */
	public TimeoutOutputStream timeoutOut;

	/**
	 * Parse symref capabilities of the form "symref=name:value".
	 *
	 * @param symrefs
	 *            capabilities to scan. Malformed values are silently ignored.
	 * @return map of symrefs, mapping the ref name to its connected value.
	 */
	public static Map<String, String> parseSymrefs(Collection<String> symrefs) {
		Map<String, String> ret = new LinkedHashMap<>();
		for (String symref : symrefs) {
			if (symref.startsWith(SYMREF_PREFIX)) {
				String[] names = symref.substring(7).split(":", 2);
				if (names.length == 2)
					ret.put(names[0], names[1]);
			}
		}
		return ret;
	}

	public BasePackConnection2(final PackTransport cfg) {
		transport = (Transport) cfg;
		local = transport.local;
		uri = transport.uri;
	}

	private PackProtocolException invalidLine(final String line) {
		return new PackProtocolException(uri, MessageFormat.format(JGitText.get().invalidRefAdvertisementLine, line));
	}

	private PackProtocolException invalidRefLine(final String line) {
		return new PackProtocolException(uri, MessageFormat.format(JGitText.get().duplicateAdvertisementsOf, line));
	}

	private void readAdvertisedRefs() throws IOException {
		final LinkedHashMap<String, Ref> avail = new LinkedHashMap<>();
		String line;
		String name;
		for (;;) {
			try {
				line = pckIn.readString();
			} catch (EOFException eof) {
				if (avail.isEmpty()) {
					throw noRepositoryException();
				}
				throw eof;
			}
			if (PacketLineIn.isEnd(line)) {
				break;
			}

			if (line.startsWith("ERR ")) {
				throw new RemoteRepositoryException(uri, line.substring(4));
			}
			if (avail.isEmpty()) {
				final int nul = line.indexOf('\0');
				if (nul >= 0) {
					// The first line carries the capabilities after a NUL byte.
					for (String c : line.substring(nul + 1).split(" ")) {
						capabilities.add(c);
					}
					line = line.substring(0, nul);
				}
			}

			if (line.length() < 41 || line.charAt(40) != ' ') {
				throw invalidLine(line);
			}
			name = line.substring(41, line.length());
			if (avail.isEmpty() && name.equals("capabilities^{}")) {
				continue;
			}

			final ObjectId id;
			try {
				id = ObjectId.fromString(line.substring(0, 40));
			} catch (InvalidObjectIdException e) {
				final IOException invalidLine = invalidLine(line);
				invalidLine.initCause(e);
				throw invalidLine;
			}
			if (name.equals(".have")) {
				advertisedHaves.add(id);
			} else if (name.endsWith("^{}")) {
				name = name.substring(0, name.length() - 3);
				final Ref prior = avail.get(name);
				if (prior == null) {
					throw new PackProtocolException(uri,
							MessageFormat.format(JGitText.get().advertisementOfCameBefore, name, name));
				}

				if (prior.getPeeledObjectId() != null) {
					throw invalidRefLine(name + "^{}");
				}

				final Ref newRef = new BaseRef.PeeledRef(Ref.Storage.NETWORK, name, prior.getObjectId(), id);
				avail.put(name, newRef);
			} else {
				final Ref prior = avail.put(name, new BaseRef.NullPeeledRef(Ref.Storage.NETWORK, name, id));
				if (prior != null) {
					throw invalidRefLine(name);
				}
			}
		}
		resolveSymrefs(avail, parseSymrefs(capabilities));
		setAdvertisedRefs(avail);
	}

	public static void resolveSymrefs(Map<String, Ref> refs,
			Map<String, String> symrefMap) {
		boolean madeProgress = !refs.isEmpty();
		while (!symrefMap.isEmpty() && madeProgress) {
			madeProgress = false;
			for (Iterator<Map.Entry<String, String>> it = symrefMap.entrySet()
					.iterator(); it.hasNext();) {
				Map.Entry<String, String> e = it.next();
				if (symrefMap.containsKey(e.getValue())) {
					continue;
				}
				Ref r = refs.get(e.getValue());
				if (r == null) {
					continue;
				}
				refs.put(e.getKey(), new SymbolicRef(e.getKey(), r));
				it.remove();
				madeProgress = true;
			}
		}
	}

	public void flushOutput() {
		if (connected && rawOut != null) {
			try {
				connected = false;
				pckOut.writeEnd();
			} catch (IOException err) {
				try {
					rawOut.close();
				} catch (IOException err2) {
					// ignored
				} finally {
					rawOut = null;
					pckOut = null;
				}
			}
		}
	}

	public void readAdvertisedRefsSafely() throws TransportException {
		try {
			readAdvertisedRefs();
		} catch (TransportException err) {
			close();
			throw err;
		} catch (IOException | RuntimeException err) {
			close();
			throw new TransportException(err.getMessage(), err);
		}
	}

	@Override
	public String getService() {
		return UserAgent.getAgent(capabilities,
				super.getService());
	}

	@Override
	public void close() {
		if (rawOut != null) {
			try {
				if (connected) {
					connected = false;
					pckOut.writeEnd();
				}
				rawOut.close();
			} catch (IOException err) {
				// ignored
			} finally {
				rawOut = null;
				pckOut = null;
			}
		}

		if (rawIn != null) {
			try {
				rawIn.close();
			} catch (IOException err) {
				// ignored
			} finally {
				rawIn = null;
				pckIn = null;
			}
		}

		if (timer != null) {
			try {
				timer.terminate();
			} finally {
				timer = null;
				timeoutIn = null;
				timeoutOut = null;
			}
		}
	}

	/**
	 * Prepare the input and output streams.
	 * <p>
	 * If the transport has a timeout, the streams are wrapped in
	 * {@link #timeoutIn} and {@link #timeoutOut} to limit blocking
	 * to the configured {@link Transport#getTimeout()} seconds.
	 *
	 * @param myRawIn
	 *            unbuffered input stream, before wrapping in any kind of
	 *            buffered stream.
	 * @param myRawOut
	 *            unbuffered output stream, before wrapping in any kind of
	 *            buffering stream.
	 */
	public final void initStreams(InputStream myRawIn, OutputStream myRawOut) {
		InputStream wrappedIn = myRawIn;
		OutputStream wrappedOut = myRawOut;
		final int to = transport.getTimeout();
		if (0 < to) {
			final Thread t = Thread.currentThread();
			if (timer == null) {
				timer = new InterruptTimer(t.getName() + "-Timer");
			}

			timeoutIn = new TimeoutInputStream(wrappedIn, timer);
			timeoutOut = new TimeoutOutputStream(wrappedOut, timer);

			timeoutIn.setTimeout(to * 1000);
			timeoutOut.setTimeout(to * 1000);

			wrappedIn = timeoutIn;
			wrappedOut = timeoutOut;
		}

		rawIn = wrappedIn;
		rawOut = wrappedOut;
		pckIn = new PacketLineIn(rawIn);
		pckOut = new PacketLineWriter(rawOut);
		connected = true;
	}

	/**
	 * Appends the capability to the builder if the remote advertised it.
	 *
	 * @param o
	 *            the builder to append to.
	 * @param capability
	 *            the capability to append.
	 * @return whether the capability was appended.
	 */
	public boolean addCapability(StringBuilder o, String capability) {
		if (!hasCapability(capability)) {
			return false;
		}
		o.append(' ');
		o.append(capability);
		return true;
	}

	public boolean hasCapability(String capability) {
		return capabilities.contains(capability);
	}

	/**
	 * Returns the exception to output when the repository cannot be found.
	 *
	 * @return the exception to output when the repository cannot be found.
	 */
	public TransportException noRepositoryException() {
		return new NoRemoteRepositoryException(uri, JGitText.get().notFound);
	}

	/**
	 * Adds the agent capability to the output buffer during fetch/push requests.
	 *
	 * @param o
	 *            the builder the agent capability is appended to.
	 */
	public void addAgent(final StringBuilder o) {
		final String agent = UserAgent.get();
		if (agent != null && UserAgent.hasAgent(capabilities)) {
			o.append(' ');
			o.append("agent");
			o.append('=');
			o.append(agent);
		}
	}
}
