/*
 * Carries settings for a download notification on Android API 26 and later: a channel id, a title,
 * an icon id, an ongoing flag and an optional prebuilt Notification. Instances come only from
 * ConfigBuilder.build, because the constructor is private. build fills a missing channel id or
 * title with decoded defaults and replaces a zero icon id with the platform down-arrow drawable.
 * getNotification returns the supplied Notification or, when none was given, builds one on the
 * first call from the library's string resources and caches it.
 */
package unnamed;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.R;

/**
 * Targets API 26 because buildNotification uses the Notification.Builder constructor that takes a
 * channel id, which exists only from that level.
 */
@TargetApi(26)
public class NotificationConfig {
    private static final int DEFAULT_ICON = android.R.drawable.arrow_down_float;
    private static final String DEFAULT_CHANNEL = MultiViewUtilApplication.decode("");
    private static final String DEFAULT_TITLE = MultiViewUtilApplication.decode("");
    private String channelId;
    private int iconId;
    private Notification notification;
    private boolean ongoing;
    private String title;

    /**
     * Collects values through chained setters and validates nothing until build. One builder can
     * produce several configs, and each receives the same Notification reference.
     */
    public static class ConfigBuilder {
        private String channelId;
        private int iconId;
        private Notification notification;
        private boolean ongoing;
        private String title;

        public NotificationConfig build() {
            NotificationConfig notificationConfig = new NotificationConfig();
            // A null channel id or title is replaced here, so a freshly built config never holds
            // null for these two.
            notificationConfig.setChannelId(this.channelId == null ? MultiViewUtilApplication.decode("") : this.channelId);
            notificationConfig.setTitle(this.title == null ? MultiViewUtilApplication.decode("") : this.title);
            // iconId is a primitive that starts at 0, and 0 is not a valid Android resource id. 0
            // therefore means "not set" and falls back to the platform arrow_down_float drawable.
            notificationConfig.setIconId(this.iconId == 0 ? android.R.drawable.arrow_down_float : this.iconId);
            notificationConfig.setOngoing(this.ongoing);
            // May stay null; getNotification builds a notification on demand in that case.
            notificationConfig.setNotification(this.notification);
            return notificationConfig;
        }

        public ConfigBuilder setChannelId(String channelId2) {
            this.channelId = channelId2;
            return this;
        }

        public ConfigBuilder setNotification(Notification notification2) {
            this.notification = notification2;
            return this;
        }

        public ConfigBuilder setOngoing(boolean ongoing2) {
            this.ongoing = ongoing2;
            return this;
        }

        public ConfigBuilder setTitle(String title2) {
            this.title = title2;
            return this;
        }

        public ConfigBuilder setIconId(int iconId2) {
            this.iconId = iconId2;
            return this;
        }
    }

    /**
     * Builds the fallback notification from two string resources and the configured channelId,
     * with the platform arrow_down_float drawable as its small icon.
     */
    private Notification buildNotification(Context context) {
        String title2 = context.getString(R.string.default_filedownloader_notification_title);
        String content = context.getString(R.string.default_filedownloader_notification_content);
        Notification.Builder builder = new Notification.Builder(context, this.channelId);
        builder.setContentTitle(title2).setContentText(content).setSmallIcon(android.R.drawable.arrow_down_float);
        return builder.build();
    }

    public String getChannelId() {
        return this.channelId;
    }

    /**
     * On the first call with no notification supplied, builds one, stores it and returns it. Later
     * calls return the stored object and ignore the context they are given. Calling
     * setNotification(null) makes the next call build a fresh one.
     */
    public Notification getNotification(Context context) {
        if (this.notification == null) {
            if (FileDownloadLog.NEED_LOG) {
                FileDownloadLog.d(this, MultiViewUtilApplication.decode(""));
            }
            this.notification = buildNotification(context);
        }
        return this.notification;
    }

    public String getTitle() {
        return this.title;
    }

    public int getIconId() {
        return this.iconId;
    }

    public boolean isOngoing() {
        return this.ongoing;
    }

    public void setNotification(Notification notification2) {
        this.notification = notification2;
    }

    public void setChannelId(String channelId2) {
        this.channelId = channelId2;
    }

    public void setIconId(int iconId2) {
        this.iconId = iconId2;
    }

    public void setOngoing(boolean isOngoing) {
        this.ongoing = isOngoing;
    }

    public void setTitle(String title2) {
        this.title = title2;
    }

    /**
     * Lists iconId, channelId, title, notification and ongoing between decoded label pieces,
     * quotes channelId and title, and ends with a closing brace.
     */
    @Override
    public String toString() {
        return MultiViewUtilApplication.decode("") + this.iconId + MultiViewUtilApplication.decode("") + this.channelId + '\'' + MultiViewUtilApplication.decode("") + this.title + '\'' + MultiViewUtilApplication.decode("") + this.notification + MultiViewUtilApplication.decode("") + this.ongoing + '}';
    }

    /**
     * Private, so ConfigBuilder.build is the only way to create an instance.
     */
    private NotificationConfig() {
    }
}
