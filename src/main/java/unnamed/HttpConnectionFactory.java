/*
 * Implements JGit's HttpConnectionFactory by creating a JDKHttpConnection for each call, with an
 * explicit Proxy or without one.
 */
package unnamed;

import org.eclipse.jgit.transport.http.JDKHttpConnection;

import org.eclipse.jgit.transport.http.HttpConnection;
import java.io.IOException;
import java.net.Proxy;
import java.net.URL;

/**
 * Factory creating {@link JDKHttpConnection} connections, optionally through a proxy.
 */
public class HttpConnectionFactory implements org.eclipse.jgit.transport.http.HttpConnectionFactory {

    @Override
    public HttpConnection create(URL url, Proxy proxy) throws IOException {
        // An empty anonymous subclass is created, adding no behaviour beyond JDKHttpConnection.
        return new JDKHttpConnection(url, proxy) {};
    }

    @Override
    public HttpConnection create(URL url) throws IOException {
        // No Proxy argument is passed here.
        return new JDKHttpConnection(url) {};
    }
}
