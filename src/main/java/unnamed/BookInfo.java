package unnamed;

/** The ad statistics bean a loader and a position carry into their reports. */
public class BookInfo {
    private String sourceId;
    private String summary;
    private String sourceName;
    private double resolvedValue;
    private String preview;

    /** The bid's session: AdLoadController reads it as getSourceId, AdLoaderQueue as getDisplayTitle. */
    public String getSourceId() {
        return sourceId;
    }

    public String getDisplayTitle() {
        return sourceId;
    }

    /** The bid's source type: getSummary in AdLoadController, getSize in AdLoaderQueue. */
    public String getSummary() {
        return summary;
    }

    public String getSize() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public double getResolvedValue() {
        return resolvedValue;
    }

    public String getPreview() {
        return preview;
    }
}
