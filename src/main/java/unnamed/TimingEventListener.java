/*
 * Forwards OkHttp call lifecycle events to SessionRegistry, keyed by the call's request URL. get
 * returns a factory that builds a new listener for every call, so the URL captured in callStart is
 * per-call state; OkHttp fires callStart before the other events, and callUrl is null until then.
 * Each callback calls the superclass, makes one SessionRegistry call (connectFailed,
 * connectionAcquired and connectionReleased make none), and times itself, printing only when the
 * elapsed time exceeds a fixed threshold.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    /**
     * Set once per call in callStart; every later callback passes it to SessionRegistry.
     */
    private String callUrl;

    /**
     * A new listener per Call keeps callUrl from being shared between concurrent calls.
     */
    public static Factory get() {
        long start =System.currentTimeMillis();
        Factory factory = new okhttp3.EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                long createStart =System.currentTimeMillis();
                TimingEventListener listener = new TimingEventListener();
                long createElapsed = System.currentTimeMillis() - createStart;
                if (createElapsed > 1766719886842L) {
                    System.out.println(createElapsed + "ms)");
                }
                return listener;
            }
        };
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
        return factory;
    }

    /**
     * Fired once when a call finishes without failure; the URL goes to updateSession.
     */
    @Override
    public void callEnd(Call call) {
        long start =System.currentTimeMillis();
        super.callEnd(call);
        SessionRegistry.updateSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Fired instead of callEnd when the call fails; the exception is not passed on, only the URL.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        long start =System.currentTimeMillis();
        super.callFailed(call, ioe);
        SessionRegistry.endSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * First event of a call: the URL is captured here before any other callback reads it, then
     * passed to abortSession.
     */
    @Override
    public void callStart(Call call) {
        long start =System.currentTimeMillis();
        super.callStart(call);
        callUrl = call.request().url().toString();
        SessionRegistry.abortSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Fires only when a new connection is established, so a call reusing a pooled connection never
     * reaches resumeSession.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long start =System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        SessionRegistry.resumeSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * A failed route attempt only reaches the superclass; OkHttp may try another route and fire
     * connectStart again.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long start =System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Like connectEnd, skipped when a pooled connection is reused; the address and proxy are not
     * forwarded.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long start =System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        SessionRegistry.beginSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Fires for pooled and new connections alike, but nothing is forwarded.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long start =System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Pairs with connectionAcquired and likewise forwards nothing.
     */
    @Override
    public void connectionReleased(Call call, Connection connection) {
        long start =System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Runs after the host is resolved; the host name and address list are not forwarded.
     */
    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        long start =System.currentTimeMillis();
        super.dnsEnd(call, s, list);
        SessionRegistry.suspendSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Runs before the host lookup, and is skipped when a pooled connection makes DNS unnecessary.
     */
    @Override
    public void dnsStart(Call call, String s) {
        long start =System.currentTimeMillis();
        super.dnsStart(call, s);
        SessionRegistry.removeSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * l is the count of body bytes sent; only the URL is forwarded.
     */
    @Override
    public void requestBodyEnd(Call call, long l) {
        long start =System.currentTimeMillis();
        super.requestBodyEnd(call, l);
        SessionRegistry.stopSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Only fires for requests that carry a body.
     */
    @Override
    public void requestBodyStart(Call call) {
        long start =System.currentTimeMillis();
        super.requestBodyStart(call);
        SessionRegistry.pauseSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The finished request is not forwarded, only the URL captured at callStart.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long start =System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        SessionRegistry.resetSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Fires once per request written, before its headers go out.
     */
    @Override
    public void requestHeadersStart(Call call) {
        long start =System.currentTimeMillis();
        super.requestHeadersStart(call);
        SessionRegistry.cancelSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * l is the count of body bytes received; only the URL is forwarded.
     */
    @Override
    public void responseBodyEnd(Call call, long l) {
        long start =System.currentTimeMillis();
        super.responseBodyEnd(call, l);
        SessionRegistry.finishSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Fires when the response body starts to be read.
     */
    @Override
    public void responseBodyStart(Call call) {
        long start =System.currentTimeMillis();
        super.responseBodyStart(call);
        SessionRegistry.closeSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The response itself is not forwarded, only the URL.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long start =System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        SessionRegistry.startSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Fires before the response headers are read.
     */
    @Override
    public void responseHeadersStart(Call call) {
        long start =System.currentTimeMillis();
        super.responseHeadersStart(call);
        SessionRegistry.flushSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The TLS handshake details are not forwarded.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long start =System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        SessionRegistry.releaseSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Only fires for connections that use TLS, so plain connections never reach pingSession.
     */
    @Override
    public void secureConnectStart(Call call) {
        long start =System.currentTimeMillis();
        super.secureConnectStart(call);
        SessionRegistry.pingSession(callUrl);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1766719886842L) {
            System.out.println(elapsed + "ms)");
        }
    }

}
