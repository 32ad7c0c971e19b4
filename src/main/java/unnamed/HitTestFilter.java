package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/** Tells which views scroll by themselves, so a hit test stops at them instead of looking inside. */
final class HitTestFilter {
    private HitTestFilter() {
    }

    static boolean isExcluded(View view) {
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }
}
