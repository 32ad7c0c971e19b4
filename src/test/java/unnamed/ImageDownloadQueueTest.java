/*
 * Builds two FileDownloader tasks and uses one DisplayTaskBuilder chain to put the same listener,
 * tag, directory path, progress settings and network flags on both, then runs them. It checks that
 * every setting reached each task and that each task is attached. Last, it waits for the library's
 * background bind of its download service, which is declared unbindable under Robolectric, so that
 * this bind is recorded before the test returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download queue set: shared settings go onto every task, which is then queued with its listener. */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloadQueueTest {

    @Test(timeout = 20000)
    public void sharedSettingsReachEveryTaskBeforeTheyAreQueued() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // FileDownloader binds its download service from a launcher thread: under Robolectric that service
        // can't bind, and the bind must be over before the test ends
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, FileDownloadService.SeparateProcessService.class));
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, FileDownloadService.SharedMainProcessService.class));
        // FileDownloader needs its context set up before getImpl creates any task.
        FileDownloader.setup(app);
        // The listener ignores every callback; the checks only need it to be the listener set on
        // each task.
        FileDownloadListener listener = new FileDownloadListener() {
            @Override protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) { }
            @Override protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) { }
            @Override protected void completed(BaseDownloadTask task) { }
            @Override protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) { }
            @Override protected void error(BaseDownloadTask task, Throwable e) { }
            @Override protected void warn(BaseDownloadTask task) { }
        };
        BaseDownloadTask first = FileDownloader.getImpl().create("http://dl.test/a.bin");
        BaseDownloadTask second = FileDownloader.getImpl().create("http://dl.test/b.bin");
        // Downloads go into a "dl" folder under the app cache dir; the builder's key becomes each
        // task's directory path, checked below with isPathAsDirectory and a prefix match.
        String dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl").getPath();

        // Each setter applies to both tasks at once, and runTasks then queues them.
        new DisplayTaskBuilder(listener).setTasksParallel(first, second).setKey(dir).setTag("batch")
                .setForceReDownload(true).setWifiRequired(true).setLimit(250).setDelay(5).runTasks();

        for (BaseDownloadTask task : new BaseDownloadTask[]{first, second}) {
            assertEquals(listener, task.getListener());
            assertEquals("batch", task.getTag());
            assertTrue(task.isPathAsDirectory());
            assertTrue(task.getPath().startsWith(dir));
            assertTrue(task.isForceReDownload());
            assertTrue(task.isWifiRequired());
            // Going by these checks, setLimit feeds the minimum progress-callback interval (250)
            // and setDelay the number of progress callbacks (5).
            assertEquals(250, task.getCallbackProgressMinInterval());
            assertEquals(5, task.getCallbackProgressTimes());
            // Attached means the task was queued to run, not merely configured.
            assertTrue(task.isAttached());
        }
        // Polls up to 500 times with 20 ms sleeps, about 10 s and so inside the 20 s timeout,
        // until the launcher thread's bind has been recorded.
        for (int i = 0; i < 500 && shadowOf(app).getBoundServiceConnections().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(!shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
