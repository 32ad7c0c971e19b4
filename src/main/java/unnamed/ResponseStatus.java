/*
 * Keeps one load record in private fields behind setters and getters, with no checks and no
 * defaults beyond Java's own. Many accessors are named for something other than the field they
 * touch, and some fields answer to two getters. Follow the field a method reads or writes, not the
 * method's name.
 */
package unnamed;

/**
 * The record of one position's load: what AdLoadDispatcher fills in (as AdConfigSnapshot) and EventReporter5 reports.
 * Each value is one field; where the writer and the reader use different names for it, it answers to both.
 */
public class ResponseStatus {
    private String positionId;
    private String region;
    private String sourceName;
    private int adType;
    private String hint;
    private String deliveryAdId;
    private String deliveryPlatform;
    private String strategyId;
    private String note;
    private String path;
    private String subtitle;
    private int category;
    private String summary;
    private int mode;
    private int severity;
    private int page;
    private long startTime;
    private long endTime;
    /**
     * Boxed, so it stays null until set, unlike the primitive times around it.
     */
    private Long maxTime;
    private long remainingTime;
    private long deadline;
    private int count;
    private int delay;
    private int secondaryCode;
    private int primaryCode;
    private String alias;
    private boolean retryable;
    private int attempts;
    private double scale;
    private double ratio;
    private double weight;
    private String lookupKey;
    private String tag;
    private boolean active;
    /**
     * Boxed, so getEnabled returns null until set.
     */
    private Boolean enabled;
    private String message;
    private String sourceAdId;
    private String sourceVersion;
    private String adId;
    private String sdkVersion;
    private String channel;
    private long cost;
    private long responseTime;
    private int adCount;
    private int fillCount;
    private int cacheSize;
    private long stageTime;
    private String stageDetail;
    private String errorCode;
    private int errorCount;
    private long errorTime;
    private String extraInfo;
    private String extraData;

    /**
     * Despite its name, this stores the position id that getPositionId returns.
     */
    public void setDetail(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    /**
     * A second getter for region, under the reader's name of request tag.
     */
    public String getRequestTag() {
        return region;
    }

    /**
     * Stores the source name.
     */
    public void setLabel(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Stores the ad type, not a priority; getAdType reads it back.
     */
    public void setPriority(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * Like note, path, category, deadline, delay, retryable, scale, ratio, weight, lookupKey, tag
     * and message, hint has a setter and no getter, so no method of this class reads it back.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Stores the delivery ad id.
     */
    public void setTitle(String deliveryAdId) {
        this.deliveryAdId = deliveryAdId;
    }

    public String getDeliveryAdId() {
        return deliveryAdId;
    }

    /**
     * Stores the delivery platform.
     */
    public void setPrefix(String deliveryPlatform) {
        this.deliveryPlatform = deliveryPlatform;
    }

    public String getDeliveryPlatform() {
        return deliveryPlatform;
    }

    /**
     * Stores the strategy id.
     */
    public void setCaption(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the value setMode writes.
     */
    public int getLoadMode() {
        return mode;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    /**
     * Returns severity: what the writer calls severity, the reader calls request type.
     */
    public int getRequestType() {
        return severity;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    /**
     * The same page value, under the reader's name of stage.
     */
    public int getStage() {
        return page;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Takes a boxed Long, so a caller may pass null to leave the maximum unset.
     */
    public void setMaxTime(Long maxTime) {
        this.maxTime = maxTime;
    }

    public Long getMaxTime() {
        return maxTime;
    }

    /**
     * Nothing in the class sets remainingTime, so this returns 0.
     */
    public long getRemainingTime() {
        return remainingTime;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setSecondaryCode(int secondaryCode) {
        this.secondaryCode = secondaryCode;
    }

    /**
     * secondaryCode is exposed under two names, status code and stage status.
     */
    public int getStatusCode() {
        return secondaryCode;
    }

    public int getStageStatus() {
        return secondaryCode;
    }

    public void setPrimaryCode(int primaryCode) {
        this.primaryCode = primaryCode;
    }

    public int getPrimaryCode() {
        return primaryCode;
    }

    /**
     * Same as getPrimaryCode; classifyCode also writes this field.
     */
    public int getResultCode() {
        return primaryCode;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * alias is read back as both the result message and the error message; setMessage writes a
     * different field.
     */
    public String getResultMessage() {
        return alias;
    }

    public String getErrorMessage() {
        return alias;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int getRetryCount() {
        return attempts;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean getActive() {
        return active;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every getter from here through getExtraData reads a field nothing in the class assigns, so
     * each returns 0 or null.
     */
    public String getSourceAdId() {
        return sourceAdId;
    }

    public String getSourceVersion() {
        return sourceVersion;
    }

    public String getAdId() {
        return adId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getChannel() {
        return channel;
    }

    public long getCost() {
        return cost;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getFillCount() {
        return fillCount;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public long getStageTime() {
        return stageTime;
    }

    public String getStageDetail() {
        return stageDetail;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public long getErrorTime() {
        return errorTime;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getExtraData() {
        return extraData;
    }

    /** A failed load's code becomes the record's result code. */
    public void classifyCode(int code) {
        // Same effect as setPrimaryCode, overwriting any earlier code, so the last call wins.
        this.primaryCode = code;
    }

    /**
     * Only turns the number into decimal text, so 404 gives 404; there is no lookup of a meaning.
     */
    public String describeStatus(int status) {
        return String.valueOf(status);
    }
}
