/*
 * A fetch connection that serves an in-process upload-pack over two pipe pairs. A worker thread
 * runs the factory's upload, reading uploadIn and writing pipeOut, while this connection reads
 * pipeIn and writes uploadOut. The constructor starts the worker before init and
 * readAdvertisedRefs, because reading the advertisement blocks until the worker writes it. close
 * waits for the worker with join.
 */
package unnamed;

import org.eclipse.jgit.transport.PackTransport;

import org.eclipse.jgit.transport.resolver.UploadPackFactory;
import org.eclipse.jgit.lib.Repository;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public class PipedUploadPackConnection<C> extends BasePackFetchConnection {
    private Thread workerThread;

    public PipedUploadPackConnection(PackTransport config, UploadPackFactory<C> factory, C req, Repository db) throws TransportException {
        super(config);
        final PipedInputStream pipeIn;
        final PipedOutputStream pipeOut;
        final PipedInputStream uploadIn;
        final PipedOutputStream uploadOut;
        try {
            pipeIn = new PipedInputStream();
            pipeOut = new PipedOutputStream(pipeIn);
            uploadIn = new PipedInputStream() {
                {
                    // The client-to-server pipe buffer is raised to 2952 bytes from
                    // PipedInputStream's default of 1024, so more request data can be written
                    // before the writer blocks.
                    this.buffer = new byte[2952];
                }
            };
            uploadOut = new PipedOutputStream(uploadIn);
        } catch (IOException err) {
            // No worker will exist to close the repository, so it is closed here before the error
            // is thrown.
            db.close();
            throw new TransportException(uri, StringConstants3.getInstance().pipeSetupFailed, err);
        }
        Thread thread = new Thread("JGit-Upload-Pack") {
            @Override
            public void run() {
                try {
                    // The null third argument means upload gets no separate message stream.
                    factory.create(req, db).upload(uploadIn, pipeOut, null);
                } catch (ServiceNotEnabledException | ServiceNotAuthorizedException e) {
                    // The client notices the refusal through the closed pipes.
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    // Closing both ends on every exit lets the client side see end-of-stream on
                    // reads and failure on writes instead of hanging.
                    try {
                        uploadIn.close();
                    } catch (IOException e) {
                    }
                    try {
                        pipeOut.close();
                    } catch (IOException e) {
                    }
                    // The worker owns db from here on and releases it when the upload ends.
                    db.close();
                }
            }
        };
        this.workerThread = thread;
        thread.start();
        init(pipeIn, uploadOut);
        readAdvertisedRefs();
    }

    @Override
    public void close() {
        super.close();
        try {
            Thread thread = this.workerThread;
            if (thread != null) {
                // join waits until the worker has closed its pipes and the repository.
                thread.join();
            }
        } catch (InterruptedException e) {
        } catch (Throwable th) {
            // The reference is cleared even when join throws, then the error is rethrown.
            this.workerThread = null;
            throw th;
        }
        this.workerThread = null;
    }
}
