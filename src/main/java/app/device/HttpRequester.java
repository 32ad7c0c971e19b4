/*
 * Performs HTTP GET, POST and file-download requests and returns a two-element array: the status
 * code as a string and the response body bytes. All three public methods funnel into execute.
 * execute builds one SSL socket factory for HTTPS on first use, sets fixed timeouts and headers,
 * and records timing through RequestTracker.TimingRecord. A 200 response is streamed either into
 * memory or into a file.
 */
package app.device;

import android.os.Build;

import com.volcengine.mobsecBiz.matrix.pgla;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class HttpRequester extends NetworkClientBase {
    /**
     * Created on the first HTTPS request under a lock on the class, then reused by this instance
     * for later connections.
     */
    private SSLSocketFactory sslSocketFactory;

    /**
     * header1 and header2 are applied only when non-blank; a non-null outputPath receives the body
     * instead of memory; isPost sends body as a POST. status stays -1 until a response code is
     * read, and the body is null for non-200 replies, downloads, and any exception.
     */
    private Object[] execute(String url, byte[] body, String header1, String header2, String outputPath, boolean isPost) {
        byte[] response = null;
        HttpURLConnection connection = null;
        BufferedInputStream input = null;
        DataOutputStream output = null;
        int status = -1;
        RequestTracker.TimingRecord timing = new RequestTracker.TimingRecord();
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection instanceof HttpsURLConnection) {
                try {
                    // Double-checked creation so concurrent first requests build the context only
                    // once.
                    if (sslSocketFactory == null) {
                        synchronized (HttpRequester.class) {
                            if (sslSocketFactory == null) {
                                // The protocol name passed to SSLContext depends on the API level;
                                // init with nulls uses the default key managers, trust managers
                                // and random source.
                                SSLContext sslContext = SSLContext.getInstance((String) (Build.VERSION.SDK_INT >= 20 ? pgla.a(16777217, 0, 0L, "", new byte[]{}) : pgla.a(16777217, 0, 0L, "", new byte[]{})));
                                sslContext.init(null, null, null);
                                sslSocketFactory = sslContext.getSocketFactory();
                            }
                        }
                    }
                    SSLSocketFactory factory = sslSocketFactory;
                    // Below API 20 the shared factory is wrapped in ProtocolSocketFactory, so each
                    // created socket gets a fixed protocol list.
                    if (factory != null) {
                        ((HttpsURLConnection) connection).setSSLSocketFactory(Build.VERSION.SDK_INT < 20 ? new ProtocolSocketFactory(sslSocketFactory) : factory);
                    }
                } catch (Exception ignored) {
                    // TLS setup failures are ignored; the connection keeps its default socket factory.
                }
            }
            // Connect waits up to 10 s and each read up to 5 s; a timeout lands in the catch block
            // and yields a null body.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}), (String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
            connection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}), (String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
            connection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}), (String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
            connection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}), (String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
            if (header1 != null && header1.trim().length() > 0) {
                // header1 is substituted into a format string before being set.
                connection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}), String.format((String) pgla.a(16777217, 0, 0L, "", new byte[]{}), header1));
            }
            if (header2 != null && header2.trim().length() > 0) {
                connection.setRequestProperty((String) pgla.a(16777217, 0, 0L, "", new byte[]{}), header2);
            }
            // Timing starts after headers are set and before any body is sent.
            timing.begin(url);
            if (isPost) {
                connection.setRequestMethod((String) pgla.a(16777217, 0, 0L, "", new byte[]{}));
                connection.setDoOutput(true);
                output = new DataOutputStream(connection.getOutputStream());
                // body must be non-null for a POST; a null body throws here and is handled by the
                // catch block.
                output.write(body);
                output.flush();
            }
            status = connection.getResponseCode();
            // Once a response code is read, a response header value and the status are passed to
            // the timing record, whatever the status.
            timing.reportFailed(connection.getHeaderField((String) pgla.a(16777217, 0, 0L, "", new byte[]{})), status);
            // Only a 200 reads the body; any other status returns that status with a null body.
            if (status == 200) {
                input = new BufferedInputStream(connection.getInputStream());
                // A non-null outputPath streams the body into that file and leaves the returned
                // body null.
                java.io.OutputStream out = outputPath != null
                        ? new FileOutputStream(outputPath)
                        : new ByteArrayOutputStream();
                byte[] buffer = new byte[256];
                int len;
                while ((len = input.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.flush();
                if (out instanceof ByteArrayOutputStream) {
                    response = ((ByteArrayOutputStream) out).toByteArray();
                }
                out.close();
            }
        } catch (Exception e) {
            pgla.a(16777217, 0, 0L, "", new byte[]{});
            // On failure, the timing record gets the header when a connection exists, plus the
            // status, which is still -1 if no response code was read.
            timing.reportFinished(connection != null ? connection.getHeaderField((String) pgla.a(16777217, 0, 0L, "", new byte[]{})) : null, status);
            response = null;
        } finally {
            // Streams are closed and the connection disconnected on every path, and disconnect
            // errors are swallowed.
            closeInput(input);
            closeOutput(output);
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                    pgla.a(16777217, 0, 0L, "", new byte[]{});
                }
            }
        }
        // For example, a failed connect returns {"-1", null}, and a successful GET returns {"200",
        // bytes}.
        return new Object[]{String.valueOf(status), response};
    }

    @Override
    public Object[] get(String url, String authToken, String extraHeaders) {
        // authToken fills the formatted header slot and extraHeaders the plain one.
        return execute(url, null, authToken, extraHeaders, null, false);
    }

    @Override
    public Object[] download(String url, String filePath, String authToken) {
        // Here authToken fills the plain header slot rather than the formatted one, and the body
        // goes to filePath.
        return execute(url, null, null, authToken, filePath, false);
    }

    @Override
    public Object[] post(String url, byte[] body, String authToken, String extraHeaders) {
        pgla.a(16777217, 0, 0L, "", new byte[]{});
        return execute(url, body, authToken, extraHeaders, null, true);
    }
}
