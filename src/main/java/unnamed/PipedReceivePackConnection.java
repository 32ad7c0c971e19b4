package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.BasePackPushConnection;
import org.eclipse.jgit.transport.PackTransport;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.UncheckedIOException;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/**
 * Connection served by an in-process receive thread over piped streams.
 */
public class PipedReceivePackConnection<C> extends BasePackPushConnection {
    private Thread receiveThread;

    /**
     * @param transport
     *            the transport
     * @param handler
     *            the {@link ServiceHandler}
     * @param request
     *            the actual request extracted from the {@code handler}'s
     *            generic type
     * @param db
     *            the acceptor's repository
     * @throws TransportException
     *             on pipe failure
     */
    public PipedReceivePackConnection(PackTransport transport,
            final ServiceHandler<C> handler, final C request,
            final Repository db) throws TransportException {
        super(transport);
        final PipedInputStream in1;
        final PipedOutputStream out2;
        final PipedInputStream in2;
        final PipedOutputStream out1;
        try {
            in1 = new PipedInputStream();
            out2 = new PipedOutputStream(in1);
            in2 = new PipedInputStream();
            out1 = new PipedOutputStream(in2);
        } catch (IOException e) {
            db.close();
            throw new TransportException(uri, StringConstants3.getInstance().pipeError, e);
        }
        receiveThread = new Thread("JGit-Receive-Pack") { //$NON-NLS-1$
            @Override
            public void run() {
                try {
                    handler.open(request, db)
                            .receive(in2, out2, System.err);
                } catch (ServiceNotEnabledException
                        | ServiceNotAuthorizedException e) {
                    // Ignored. Client cannot use this repository.
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                } finally {
                    try {
                        in2.close();
                    } catch (IOException e) {
                        // Ignore unexpected IO exceptions from InputStream.close()
                    }
                    try {
                        out2.close();
                    } catch (IOException e) {
                        // Ignore unexpected IO exceptions from OutputStream.close()
                    }
                    db.close();
                }
            }
        };
        receiveThread.start();
        init(in1, out1);
        readAdvertisedRefs();
    }

    @Override
    public void close() {
        super.close();
        if (receiveThread != null) {
            try {
                receiveThread.join();
            } catch (InterruptedException e) {
                // continue
            } finally {
                receiveThread = null;
            }
        }
    }
}
