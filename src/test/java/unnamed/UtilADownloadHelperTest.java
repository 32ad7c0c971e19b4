/*
 * Plain JUnit, without Robolectric. The test replaces the receiver on FileDownloader's global
 * MessageSnapshotFlow, calls DownloadHelper's report methods, and checks both their boolean
 * results and the snapshots that arrive. Those are the ids, the statuses and the sofar bytes. It
 * ends with one FileSizeBucketer lookup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Job: the download helper's checks post their snapshots into the real FileDownloader message flow. */
public class UtilADownloadHelperTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void existingFilesAndConflictsArePostedAsSnapshots() throws Exception {
        final List<MessageSnapshot> posted = java.util.Collections.synchronizedList(new ArrayList<>());
        // The receiver is process-wide, so this test sees every snapshot posted from here on.
        MessageSnapshotFlow.getImpl().setReceiver(posted::add);
        File done = tmp.newFile("done.bin");

        // When the third argument is true, an existing file is not reported.
        assertFalse(DownloadHelper.reportExistingFile(1, done.getPath(), true, false));
        // A missing file is not reported either.
        assertFalse(DownloadHelper.reportExistingFile(1, new File(tmp.getRoot(), "none").getPath(), false, false));
        // An existing file with both flags false is reported and posts snapshot id 1.
        assertTrue(DownloadHelper.reportExistingFile(1, done.getPath(), false, false));

        DownloadCallback conflicting = new DownloadCallback() {
            // Returning index 7 and accepting every model makes both conflict checks below find a
            // conflict.
            @Override public int findIndex(String url, int sessionId) { return 7; }
            @Override public boolean checkModel(FileDownloadModel model) { return true; }
        };
        assertTrue(DownloadHelper.reportPathConflict(2, 10, "a.tmp", "a", conflicting));
        FileDownloadModel model = new FileDownloadModel();
        model.setSoFar(5);
        model.setTotal(9);
        // The model's sofar of 5 should appear in the posted snapshot for id 3.
        assertTrue(DownloadHelper.reportModelConflict(3, model, conflicting, false));

        // Snapshots that do not flow directly reach the receiver from the flow's own threads.
        for (int i = 0; i < 100 && posted.size() < 3; i++) Thread.sleep(20);
        // Exactly three snapshots arrive, one per call that returned true.
        assertEquals(3, posted.size());
        // Sorting by id is needed because snapshots arrive from different threads in no fixed
        // order.
        posted.sort((a, b) -> a.getId() - b.getId());
        assertEquals(1, posted.get(0).getId());
        assertEquals(2, posted.get(1).getId());
        assertEquals(-1, posted.get(1).getStatus());
        assertEquals(3, posted.get(2).getId());
        assertEquals(-4, posted.get(2).getStatus());
        assertEquals(5, posted.get(2).getLargeSofarBytes());
        // 5 × 1024 × 1024 = 5,242,880 bytes, which falls in bucket 3. The other arguments are 0
        // and nulls.
        assertEquals(3, new FileSizeBucketer().report(0, null, null, 5 * 1024 * 1024));
    }
}
