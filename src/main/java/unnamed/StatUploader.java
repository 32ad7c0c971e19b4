/*
 * Converts a non-empty list of Stat records into a JSON object through StatHelper and passes that
 * object to the JsonCallback given at construction. Each conversion is given the elapsed-realtime
 * value captured when the uploader was created, and each call measures its own wall-clock
 * duration.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatUploader {
    private final long startRealtime;
    private final JsonCallback sink;

    public StatUploader(final JsonCallback sniff) {
        this.sink = sniff;
        // Captured once, so every upload from this instance is converted against the same starting
        // point.
        this.startRealtime = SystemClock.elapsedRealtime();
    }


    public void upload(List<Stat> statList) {
        long start = System.currentTimeMillis();

        // A null or empty list skips both the conversion and the callback.
        if (statList != null && !statList.isEmpty()) {
            JSONObject jsonObject = StatHelper.toStatsJson(statList, this.startRealtime);
            // If the conversion yields no JSON object, nothing reaches the sink.
            if (jsonObject == null) {
                long elapse = System.currentTimeMillis() - start;
                if (elapse > 1766719891448L) {
                    System.out.println(elapse + "ms)");
                }

            } else {
                this.sink.accept(jsonObject);
                long elapse = System.currentTimeMillis() - start;
                if (elapse > 1766719891448L) {
                    System.out.println(elapse + "ms)");
                }

            }
        } else {
            long elapse = System.currentTimeMillis() - start;
            if (elapse > 1766719891448L) {
                System.out.println(elapse + "ms)");
            }

        }
    }
}
