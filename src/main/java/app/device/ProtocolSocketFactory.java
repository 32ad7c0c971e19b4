/*
 * SSLSocketFactory wrapper that forwards every socket creation to a delegate. When the result is
 * an SSLSocket, it limits the enabled protocols to a one-entry list taken from pgla.a.
 * Cipher-suite queries pass straight through, so only the protocol set differs from the delegate.
 * HttpRequester installs it below API 20.
 */
package app.device;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/** Wraps an SSLSocketFactory and sets a fixed list of enabled protocols on created sockets. */
public final class ProtocolSocketFactory extends SSLSocketFactory {
    public final SSLSocketFactory delegate;

    /**
     * Shared by all instances and computed once at class load; every SSL socket created is given
     * this same array.
     */
    private static final String[] enabledProtocols = new String[]{
            (String) pgla.a(16777217, 0, 0L, "", new byte[]{})
    };

    public ProtocolSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    /**
     * Layers SSL over an existing connected socket; autoClose decides whether closing the SSL
     * socket also closes the underlying one.
     */
    public Socket createSocket(Socket socket, String hostname, int port, boolean autoClose) throws IOException {
        Socket sock = this.delegate.createSocket(socket, hostname, port, autoClose);
        // A socket from the delegate that is not an SSLSocket is returned unchanged.
        if (sock instanceof SSLSocket) {
            ((SSLSocket) sock).setEnabledProtocols(enabledProtocols);
        }
        return sock;
    }

    public Socket createSocket(String hostname, int port) throws IOException, UnknownHostException {
        Socket sock = this.delegate.createSocket(hostname, port);
        if (sock instanceof SSLSocket) {
            ((SSLSocket) sock).setEnabledProtocols(enabledProtocols);
        }
        return sock;
    }

    /**
     * Binds to the given local address and port before connecting; the same protocol restriction
     * applies.
     */
    public Socket createSocket(String hostname, int port, InetAddress localAddr, int localPort)
            throws IOException, UnknownHostException {
        Socket sock = this.delegate.createSocket(hostname, port, localAddr, localPort);
        if (sock instanceof SSLSocket) {
            ((SSLSocket) sock).setEnabledProtocols(enabledProtocols);
        }
        return sock;
    }

    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket sock = this.delegate.createSocket(host, port);
        if (sock instanceof SSLSocket) {
            ((SSLSocket) sock).setEnabledProtocols(enabledProtocols);
        }
        return sock;
    }

    public Socket createSocket(InetAddress host, int port, InetAddress localAddr, int localPort)
            throws IOException {
        Socket sock = this.delegate.createSocket(host, port, localAddr, localPort);
        if (sock instanceof SSLSocket) {
            ((SSLSocket) sock).setEnabledProtocols(enabledProtocols);
        }
        return sock;
    }
}
