package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * An app whose download an ad started, waiting in InstalledAppCache to be installed: its package, when it was
 * registered, and the ad's info as JSON. An entry older than a day is dropped without a report.
 */
public class CacheEntry {
    private static final long EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(1);

    private String packageName;
    private long timestamp;
    private String sourceJson;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSourceJson() {
        return sourceJson;
    }

    public void setSourceJson(String sourceJson) {
        this.sourceJson = sourceJson;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - timestamp > EXPIRY_MILLIS;
    }
}
