package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * The ad statistics bean a loader and a position carry into their reports. Callers reach one value under
 * several names (a copy written as setA(other.getB())): each value is one field, answering to each name.
 */
public class BookInfo {
    private String sourceId;
    private String summary;
    private String sourceName;
    private double resolvedValue;
    private String preview;
    private String checksum;
    private double ratio;
    private String slotId;
    private String legacyCode;
    private boolean enabled3;
    private boolean cached;
    private long startTime;
    private long endTime;
    private int statusCode;
    private boolean enabled;
    private String groupName;
    private int lastIndex;
    private String containerTag;
    private String positionId;
    private String sourceTag;
    private String subTag;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String extraInfo;
    private String requestCode;
    private String extraDetail;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private int ecpmLimit;
    private String logTag;
    private int priority;
    private int level;
    private String notes;
    private long timeout;
    private String adPosId;
    private String useLocalReason;
    private double priorityLevel;
    private String url2;
    private int slotType;
    private int groupId;
    private int count;
    private String headerValue;
    private boolean ready2;
    private int limit;
    private String appKey;
    private long serial;
    private long expireTime;
    private int rank;
    private String note;
    private String stateBinary;
    private String jsonConfig;
    private String settings;
    private String statusText;
    private long interval;
    private int fillAdTargetNum;
    private boolean hidden;
    private Double rating;
    private double weight;
    private double scoreValue;
    private String label2;
    private String modelName;
    private String cacheType;
    private double distance;
    private double threshold;
    private String folder;
    private String language;
    private int overTime;
    private String positionName;

    /** A report bean filled with the position's identity, as a failed position's report is. */
    public static BookInfo fromPositionConfig(PositionConfigBean config) {
        BookInfo info = new BookInfo();
        info.setCpAdPosId(config.getCpAdPosId());
        info.setVAdPosId(config.getVAdPosId());
        info.setVadPosName(config.getVadPosName());
        info.setAdPosName(config.getAdPosName());
        info.setAdPositionType(config.getAdPositionType());
        info.setAdPositionTypeName(config.getAdPositionTypeName());
        info.setStgId(config.getStgId());
        info.setStgName(config.getStgName());
        info.setCrowdId(config.getCrowdId());
        info.setModuleId(config.getModuleId());
        info.setModuleName(config.getModuleName());
        info.setEcpmLimit(config.getEcpmLimit());
        return info;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getDisplayTitle() {
        return sourceId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public String getSize() {
        return summary;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getToken() {
        return sourceName;
    }

    public void setWeight2(double resolvedValue) {
        this.resolvedValue = resolvedValue;
    }

    public double getResolvedValue() {
        return resolvedValue;
    }

    public void setDescription(String preview) {
        this.preview = preview;
    }

    public void setCode(String preview) {
        this.preview = preview;
    }

    public String getPreview() {
        return preview;
    }

    public void setMessage2(String checksum) {
        this.checksum = checksum;
    }

    public void setHeader(String checksum) {
        this.checksum = checksum;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setMargin(double ratio) {
        this.ratio = ratio;
    }

    public double getRatio() {
        return ratio;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setDescriptionText(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setLegacyValue(String legacyCode) {
        this.legacyCode = legacyCode;
    }

    public String getLegacyCode() {
        return legacyCode;
    }

    public void setFlagEnabled(boolean enabled3) {
        this.enabled3 = enabled3;
    }

    public boolean isEnabled3() {
        return enabled3;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean getCached() {
        return cached;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDeadline() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getRemainingTime() {
        return endTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setContainerTag(String containerTag) {
        this.containerTag = containerTag;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setSubTag(String subTag) {
        this.subTag = subTag;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public void setExtraDetail(String extraDetail) {
        this.extraDetail = extraDetail;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public void setUseLocalReason(String useLocalReason) {
        this.useLocalReason = useLocalReason;
    }

    public void setPriorityLevel(double priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHeaderValue(String headerValue) {
        this.headerValue = headerValue;
    }

    public void setReady2(boolean ready2) {
        this.ready2 = ready2;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSerial(long serial) {
        this.serial = serial;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStateBinary(String stateBinary) {
        this.stateBinary = stateBinary;
    }

    public void setJsonConfig(String jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setScoreValue(double scoreValue) {
        this.scoreValue = scoreValue;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /** The status set as text (a hidden string naming the config's origin). */
    public void setStatusCode(String statusText) {
        this.statusText = statusText;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setJsonConfig(JSONObject jsonConfig) {
        this.jsonConfig = jsonConfig == null ? null : jsonConfig.toString();
    }
}
