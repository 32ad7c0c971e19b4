/*
 * Mutable record of a time span with start and end times, a stored elapsed value, flags and a
 * count. It turns into Android ContentValues for a database row, with column names taken from
 * StringCipher.encrypt when the class loads. The static totalElapsed adds up spans over a list,
 * and toString formats all five fields through FileDownloadUtils.formatString.
 */
package unnamed;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import android.content.ContentValues;

import java.util.List;

public class TimeSlice {

    /**
     * These column names are computed once, when the class loads, and are shared by every
     * instance.
     */
    public static final String COLUMN_END = StringCipher.encrypt("");
    public static final String COLUMN_ELAPSED = StringCipher.encrypt("");
    public static final String COLUMN_START = StringCipher.encrypt("");
    public static final String COLUMN_FLAGS = StringCipher.encrypt("");
    public static final String COLUMN_COUNT = StringCipher.encrypt("");


    /**
     * All fields start at zero and the setters check nothing, so any value, including an end
     * before the start, is kept as given.
     */
    private long endTime;
    private long elapsed;
    private long startTime;
    private int flags;
    private int count;


    /**
     * Works from end minus start and never reads the stored elapsed field: slices 100 to 250 and
     * 300 to 400 add 150 and 100 for 250. An empty list gives 0, a null list throws
     * NullPointerException, and a slice whose end comes before its start lowers the total.
     */
    public static long totalElapsed(List<TimeSlice> slices) {
        long elapsed = 0L;
        for (TimeSlice slice : slices) {
            elapsed += slice.getEndTime() - slice.getStartTime();
        }
        return elapsed;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public ContentValues toContentValues() {
        // A new ContentValues on each call, filled with all five fields under the five column
        // constants.
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_END, count);
        contentValues.put(COLUMN_ELAPSED, flags);
        contentValues.put(COLUMN_START, startTime);
        contentValues.put(COLUMN_FLAGS, endTime);
        contentValues.put(COLUMN_COUNT, elapsed);
        return contentValues;
    }

    @Override
    public String toString() {
        // The format pattern also comes from StringCipher.encrypt, and the fields are passed as
        // count, flags, startTime, elapsed, endTime.
        return FileDownloadUtils.formatString(StringCipher.encrypt(""), count, flags, startTime, elapsed, endTime);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getCount() {
        return count;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getElapsed() {
        return elapsed;
    }

    public int getFlags() {
        return flags;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
