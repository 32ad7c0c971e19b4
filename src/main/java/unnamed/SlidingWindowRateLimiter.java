/*
 * Counts requests in a sliding time window and reports whether a new one should be refused.
 * configure sets the window and limit and turns the limiter on. recordEvent adds a domain-and-key
 * entry to pendingKeys, and recordError moves that entry into the timestamps queue stamped with
 * elapsedRealtime. queryStatus drops stale stamps, compares the sum of both collections with
 * maxCount, stores a text summary in SettingsStore and returns 6 when refusing, else 0. The three
 * interface methods act only for a service name equal to a fixed StringCipher result, and only
 * once configure has enabled the limiter.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 滑动窗口限流模块。
 * 维护窗口内已完成请求的时间戳与在途请求集合，两者之和达到上限时拒绝新请求。
 */
public class SlidingWindowRateLimiter implements EventReporter4 {

    private int windowSeconds = 0;

    private int maxCount = 0;

    /**
     * Entries are added by recordEvent and removed by recordError; being a set, a repeated domain
     * and key still counts once.
     */
    private Set pendingKeys = new HashSet();

    /**
     * Stamps are appended at the tail as time advances, so the oldest sits at the head. This lets
     * evictExpired stop at the first one still inside the window.
     */
    private LinkedList<Long> timestamps = new LinkedList<Long>();

    private boolean enabled = false;

    private void evictExpired() {
        Long timestamp;
        long startTime = System.currentTimeMillis();
        timestamp = timestamps.peekFirst();
        while (timestamp != null) {
            // Example: with a 10 s window, the time now at 25,000 ms and a queue of 14,000 and
            // 16,000, the first stamp is 11,000 ms old and is dropped. The second is 9,000 ms old,
            // so the loop stops.
            if (SystemClock.elapsedRealtime() - timestamp >= windowSeconds * 1000) {
                timestamps.poll();
                timestamp = timestamps.peekFirst();
                continue;
            }
            break;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1766719888800L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * recordEvent and recordError must pass the same domain and key for the removal to match the
     * entry added earlier.
     */
    private String buildKey(String key, String title) {
        long startTime = System.currentTimeMillis();
        String normalizedKey = key + StringCipher.encrypt("") + title;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1766719888800L) {
            System.out.println(elapsedTime + "");
        }
        return normalizedKey;
    }

    @Override
    public int queryStatus(String domain, String service, String key,
            boolean bypassStatus, boolean cachedStatus) {
        long startTime = System.currentTimeMillis();
        // The disabled, wrong-service and bypass exits all return 0 without evicting or writing a
        // summary.
        if (!enabled) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1766719888799L) {
                System.out.println(elapsedTime + "");
            }
            return 0;
        }
        // Calling equals on the cipher result means a null service simply fails the match.
        if (!StringCipher.encrypt("").equals(service)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1766719888799L) {
                System.out.println(elapsedTime + "");
            }
            return 0;
        }
        if (bypassStatus) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1766719888799L) {
                System.out.println(elapsedTime + "");
            }
            return 0;
        }
        evictExpired();
        // Example: maxCount 5 with 3 stamps left after eviction and 2 pending gives 5, which
        // refuses with 6. With 1 pending the total is 4 and 0 is returned.
        int totalCount = timestamps.size() + pendingKeys.size();
        StringBuffer stringBuffer = new StringBuffer(StringCipher.encrypt(""));
        stringBuffer.append(domain);
        stringBuffer.append(StringCipher.encrypt(""));
        stringBuffer.append(timestamps.size());
        stringBuffer.append(StringCipher.encrypt(""));
        stringBuffer.append(StringCipher.encrypt(""));
        stringBuffer.append(pendingKeys.size());
        stringBuffer.append(StringCipher.encrypt(""));
        // The summary is written on both paths under the same key, with an extra suffix only when
        // refusing.
        if (totalCount >= maxCount) {
            stringBuffer
                    .append(StringCipher.encrypt(""));
            SettingsStore.getInstance().putString(StringCipher.encrypt(""),
                    stringBuffer.toString());
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1766719888799L) {
                System.out.println(elapsedTime + "");
            }
            return 6;
        }
        SettingsStore.getInstance().putString(StringCipher.encrypt(""),
                stringBuffer.toString());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1766719888799L) {
            System.out.println(elapsedTime + "");
        }
        return 0;
    }

    public void configure(int windowSeconds, int maxCount) {
        long startTime = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // A zero or negative value for either argument disables the limiter. pendingKeys and
        // timestamps are left as they were.
        enabled = windowSeconds > 0 && maxCount > 0;
        SettingsStore.getInstance().putString(StringCipher.encrypt(""),
                new StringBuilder(StringCipher.encrypt("")).append(windowSeconds)
                .append(StringCipher.encrypt("")).append(maxCount)
                .append(StringCipher.encrypt(""))
                .append(StringCipher.encrypt(enabled ? "" : ""))
                .append(StringCipher.encrypt("")).toString());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1766719888799L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public void recordEvent(String domain, String key, String service) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1766719888800L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        if (!StringCipher.encrypt("").equals(service)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1766719888800L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        // Adds without checking the limit; only queryStatus decides refusal.
        pendingKeys.add(buildKey(domain, key));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1766719888800L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public void recordError(String domain, String key, String service, int limitStatus,
            String message) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1766719888800L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        if (!StringCipher.encrypt("").equals(service)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1766719888800L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        // A stamp is added only when the entry was pending. A second call for the same key, or one
        // without a prior recordEvent, changes nothing.
        if (pendingKeys.remove(buildKey(domain, key))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1766719888800L) {
            System.out.println(elapsedTime + "");
        }
    }
}
