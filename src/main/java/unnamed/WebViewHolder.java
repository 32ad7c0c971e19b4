/*
 * Holds a WebView and a Configurable callback through weak references, so the holder alone does
 * not keep them alive, plus a strong reference to a Context. release marks the holder released and
 * drops all three, and after that both getters return null.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String EMPTY = StringCipher.encrypt("");

    public WeakReference<WebView> webViewRef;
    public WeakReference<Configurable> callbackRef;
    public boolean released = false;
    public Context context;

    public WebViewHolder(Context context, WebView webView, Configurable callback) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.callbackRef = new WeakReference<>(callback);
    }

    public void release() {
        final long st = System.currentTimeMillis();
        this.released = true;

        if (webViewRef != null) {
            // Clearing and nulling the reference means getWebView returns null from now on, even
            // if the WebView is still reachable elsewhere.
            webViewRef.clear();
            webViewRef = null;
        }

        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }

        this.context = null;
        final long et = System.currentTimeMillis();if(et - st > 1766719886799L )System.out.println((et  - st) + "");
    }

    public WebView getWebView() {
        final long st = System.currentTimeMillis();
        // Null either after release or once the WebView has been garbage-collected, so callers
        // must check.
        final WebView __result = webViewRef != null ? webViewRef.get() : null;
        final long et = System.currentTimeMillis();if(et - st > 1766719886799L )System.out.println((et  - st) + "");return __result;

    }

    public Configurable getCallback() {
        final long st = System.currentTimeMillis();
        final Configurable __result = callbackRef != null ? callbackRef.get() : null;
        final long et = System.currentTimeMillis();if(et - st > 1766719886799L )System.out.println((et  - st) + "");return __result;

    }
}
