/*
 * Subclasses implement the three HTTP calls, each returning an Object array. The shared close
 * helpers pass streams to StreamCloser, so a null stream or a failing close is ignored.
 */
package app.device;

import java.io.InputStream;
import java.io.OutputStream;

/** The security SDK's HTTP client: each call answers {status text, body bytes}. */
public abstract class NetworkClientBase {
    public abstract Object[] get(String url, String authToken, String extraHeaders);

    public abstract Object[] download(String url, String filePath, String authToken);

    public abstract Object[] post(String url, byte[] body, String authToken, String extraHeaders);

    protected void closeInput(InputStream input) {
        StreamCloser.close(input);
    }

    protected void closeOutput(OutputStream output) {
        StreamCloser.close(output);
    }
}
