package unnamed;

/** One collected id: its kind, the session it belongs to, how often it was collected and how long that took. */
public final class CollectResult {
    public final String type;
    public final String sessionId;
    public final String rawId;
    public final long collectMillis;
    public final long timestamp;
    public final Integer count;
    public final long lookupMillis;

    public CollectResult(String type, String sessionId, String rawId, long collectMillis, long timestamp, int count, long lookupMillis) {
        this.type = type;
        this.sessionId = sessionId;
        this.rawId = rawId;
        this.collectMillis = collectMillis;
        this.timestamp = timestamp;
        this.count = count;
        this.lookupMillis = lookupMillis;
    }
}
