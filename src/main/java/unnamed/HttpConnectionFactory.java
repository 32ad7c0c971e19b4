package unnamed;

import org.eclipse.jgit.transport.http.HttpConnection;
import java.io.IOException;
import java.net.Proxy;
import java.net.URL;

/**
 * Factory creating {@link HttpUrlConnectionAdapter} connections, optionally through a proxy.
 */
public class HttpConnectionFactory implements ConnectionFactory {

    @Override
    public HttpConnection openConnectionWithProxy(URL url, Proxy proxy) throws IOException {
        return new HttpUrlConnectionAdapter(url, proxy);
    }

    @Override
    public HttpConnection openConnection(URL url) throws IOException {
        return new HttpUrlConnectionAdapter(url);
    }
}
