/*
 * Holds the title, text, progress and a pending versus displayed state for one system
 * notification, and leaves drawing to subclasses through show. update compares the pending state
 * with the one last displayed, commits it, and passes both facts to show. The NotificationManager
 * is looked up from the application context on first use and cached.
 */
package unnamed;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import android.app.NotificationManager;

public abstract class ProgressNotification {
    private int maxProgress;
    private int progress;
    private NotificationManager notificationManager;
    /**
     * state is the pending value from setState or setNextState, and displayedState is the value
     * the last update committed. Both start at 0, so a new instance reports no change until a
     * non-zero state is set.
     */
    private int state = 0;
    private int displayedState = 0;
    private int notificationId;
    private String title;
    private String text;

    public ProgressNotification(int notificationId, String title, String text) {
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
    }

    public void cancel() {
        // Cancels whatever is posted under the current id, which setNotificationId may have
        // changed.
        getNotificationManager().cancel(notificationId);
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getProgress() {
        return progress;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Java evaluates arguments left to right, so isStateChanged runs before commitState makes the
     * two states equal. Example: with state 2 and displayed 0, the call gives show(true, 2,
     * force), and a second call gives show(false, 2, force).
     */
    public void update(boolean force) {
        show(isStateChanged(), commitState(), force);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public boolean isStateChanged() {
        return displayedState != state;
    }

    /**
     * Unlike the single-value setters, this one redraws at once by calling update with force set
     * to true.
     */
    public void setProgress(int progress, int maxProgress) {
        this.progress = progress;
        this.maxProgress = maxProgress;
        update(true);
    }

    public int getNotificationId() {
        return notificationId;
    }

    // Marks the pending state as displayed and returns it.
    public int commitState() {
        return displayedState = state;
    }

    public String getText() {
        return text;
    }

    public int getDisplayedState() {
        return displayedState;
    }

    public void setNextState(int state) {
        this.state = state;
    }

    public NotificationManager getNotificationManager() {
        // The system service is fetched once and reused on later calls.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) FileDownloadHelper.getAppContext()
                    .getSystemService(StringDecoder.decode(""));
        }
        return notificationManager;
    }

    public String getTitle() {
        return title;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public abstract void show(boolean stateChanged, int state, boolean force);
}
