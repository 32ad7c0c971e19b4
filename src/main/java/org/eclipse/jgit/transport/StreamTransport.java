/*
 * Wraps one InputStream as a transport that can fetch from a bundle but can never push. The stream
 * is read only once: openFetch hands it to a BundleFetchConnection and forgets it, and close shuts
 * the stream only if it has not been handed over yet.
 */
package org.eclipse.jgit.transport;

import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;
import unnamed.StringConstants3;

public class StreamTransport  extends Transport implements TransportBundle {
    private InputStream stream;

    public StreamTransport(Repository local, URIish uri,
                           final InputStream in) {
        super(local, uri);
        this.stream = in;
    }

    @Override
    public void close() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException closeErr) {
                // Ignore errors closing stream.
            } finally {
                // Cleared even when closing fails, so a second close does nothing and a later
                // openFetch reports the stream as already used.
                stream = null;
            }
        }
    }

    @Override
    public PushConnection openPush() throws NotSupportedException {
        final NotSupportedException why;
        why = new NotSupportedException(StringConstants3.getInstance().pushNotSupported);
        throw why;
    }

    @Override
    public FetchConnection openFetch() throws TransportException {
        if (stream == null)
            throw new TransportException(uri,
                    StringConstants3.getInstance().streamAlreadyUsed);
        // The finally runs whether or not the connection is built, so later calls throw
        // streamAlreadyUsed and close no longer touches a stream the connection now owns.
        try {
            return new BundleFetchConnection(this, stream);
        } finally {
            // the stream can be read only once
            stream = null;
        }
    }


}
