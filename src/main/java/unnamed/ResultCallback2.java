/*
 * Declares index matching, setting an index list, matching and skipping a DownloadListener, a
 * count and a reset.
 */
package unnamed;

import java.util.List;

public interface ResultCallback2 {
    boolean matchesIndex(int i);

    void setIndices(List<Integer> list);

    boolean matches(DownloadListener downloadListener);

    int getCount();

    void reset();

    boolean shouldSkip(DownloadListener downloadListener);
}
