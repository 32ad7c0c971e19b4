/*
 * Callback that receives a HashMap of AdLoaderEntry reports keyed by Integer.
 */
package unnamed;

import java.util.HashMap;

public interface ReportHandler {
    void handleReports(HashMap<Integer, AdLoaderEntry> reports);
}
