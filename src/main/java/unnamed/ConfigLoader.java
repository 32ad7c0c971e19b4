package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import java.util.regex.Matcher;

/** Reads the web address the user has on the clipboard (a link the app was shared through) and keeps it. */
public class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    private volatile String selectedUrl;

    /** Told the address found on the clipboard, or "" when there is none. */
    public interface AttributionCallback {
        void onAttributionFetched(String url);
    }

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    /** Reads the clipboard on the main thread, keeps the first web address in its first item, and tells the callback. */
    public void fetch(Context context, AttributionCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            selectedUrl = readUrl(context);
            callback.onAttributionFetched(selectedUrl);
        });
    }

    /** The address the last fetch found ("" when none), or null before any fetch. */
    public String getSelectedUrl() {
        return selectedUrl;
    }

    private static String readUrl(Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0) {
                return "";
            }
            CharSequence text = clip.getItemAt(0).coerceToText(context);
            Matcher matcher = Patterns.WEB_URL.matcher(text == null ? "" : text);
            return matcher.find() ? matcher.group() : "";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
