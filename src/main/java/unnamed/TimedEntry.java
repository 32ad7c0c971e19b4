/*
 * Holds one entry's key, index, count, flag, timeUs, tag and order, with only label changeable
 * after construction; ordering uses timeUs alone.
 */
package unnamed;

public class TimedEntry implements Comparable<TimedEntry> {
    private int count;
    private boolean flag;
    private int index;
    private String key;
    private String label;
    private int order;
    private String tag;
    private long timeUs;

    public TimedEntry(String key, int index, int count, boolean flag, long timeUs, String tag) {
        this.key = key;
        this.index = index;
        this.count = count;
        this.flag = flag;
        this.timeUs = timeUs;
        this.tag = tag;
    }

    /**
     * The six-argument constructor leaves order at 0; this one sets it after delegating.
     */
    public TimedEntry(String key, int index, int count, boolean flag, long timeUs, int order, String tag) {
        this(key, index, count, flag, timeUs, tag);
        this.order = order;
    }

    @Override
    public int compareTo(TimedEntry other) {
        if (other.getTimeUs() < this.timeUs) {
            return 1;
        }
        return other.getTimeUs() == this.timeUs ? 0 : -1;
    }

    public int getOrder() {
        return this.order;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public long getTimeUs() {
        return this.timeUs;
    }

    public int getCount() {
        return this.count;
    }

    public int getIndex() {
        return this.index;
    }

    public String getKey() {
        return this.key;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isFlag() {
        return this.flag;
    }
}
