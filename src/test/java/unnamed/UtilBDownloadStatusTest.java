/*
 * Checks StateTransitions against FileDownloader's FileDownloadStatus for every pair of status
 * codes from -4 to 11: isValidTransition must equal isKeepFlow, isBlockedTransition must equal
 * isKeepAhead, and isNegative must equal isOver for each single code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import org.junit.Test;

/** Job: the download service's status rules, against FileDownloader's own FileDownloadStatus. */
public class UtilBDownloadStatusTest {

    @Test
    public void transitionRulesMatchTheLibraryForEveryPair() {
        for (int current = -4; current <= 11; current++) {
            for (int target = -4; target <= 11; target++) {
                // The pair string is the failure message, so a mismatch names the two codes
                // involved.
                String pair = current + " -> " + target;
                assertEquals(pair, FileDownloadStatus.isKeepFlow(current, target), StateTransitions.isValidTransition(current, target));
                assertEquals(pair, FileDownloadStatus.isKeepAhead(current, target), StateTransitions.isBlockedTransition(current, target));
            }
            assertEquals(FileDownloadStatus.isOver(current), StateTransitions.isNegative(current));
        }
    }
}
