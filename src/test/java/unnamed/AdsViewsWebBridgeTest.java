package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.ju.lang.ad.web.TorreRixSdkWebInterface;
import com.ju.lang.ad.web.TorreRixSdkWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5: the SDK web view serves as the page host of its bridge and its holder; the page launcher
 * takes a page request only for its own module, whose name is a hidden (blank) string, so a
 * request naming any module opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsViewsWebBridgeTest {

    @Test
    public void webViewHostsTheBridgeAndLauncherKeepsToItsModule() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TorreRixSdkWebView webView = new TorreRixSdkWebView(activity, Robolectric.buildAttributeSet().build());
        TorreRixSdkWebInterface bridge = new TorreRixSdkWebInterface(activity, webView, webView);
        assertSame(webView, bridge.container);

        WebViewHolder holder = new WebViewHolder(activity, webView, null);
        assertSame(webView, holder.getWebView());
        holder.release();
        assertNull(holder.getWebView());

        assertFalse(new WebLaunchHandler().handle(activity, "{\"\":\"web\",\"data\":{}}"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
