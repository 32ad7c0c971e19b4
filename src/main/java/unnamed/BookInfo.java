/*
 * Holds one ad report's values as plain fields behind setters and getters. The setters do no
 * checking and keep the strings, lists and JSON they are given as they are. Several fields answer
 * to more than one method, so a value set under one name is read back under another; getPreview,
 * for example, sees whatever setDescription, setCode(String) or setCode(int) wrote last. Some
 * overloads store a converted form, such as a JSON object's text or a number's decimal string.
 * fromPositionConfig fills a bean from a position's identity, and every other field keeps Java's
 * default (null, 0 or false).
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.util.List;

/**
 * The ad statistics bean a loader and a position carry into their reports. Callers reach one value under
 * several names (a copy written as setA(other.getB())): each value is one field, answering to each name.
 */
public class BookInfo {
    /**
     * Written by setSourceId and read by both getSourceId and getDisplayTitle.
     */
    private String sourceId;
    /**
     * Written by setSummary and read by both getSummary and getSize, so getSize answers this text
     * and no number.
     */
    private String summary;
    /**
     * Written by setSourceName and read by getSourceName and getToken; the bid token is a
     * different field.
     */
    private String sourceName;
    /**
     * Written only by setWeight2; setWeight writes the separate weight field, which
     * getResolvedValue does not see.
     */
    private double resolvedValue;
    /**
     * Shared by setDescription, setCode(String) and setCode(int), and the last call wins. For
     * example, setDescription("a") then setCode(7) leaves getPreview answering "7".
     */
    private String preview;
    /**
     * Written by setMessage2 and setHeader alike, and read by getChecksum.
     */
    private String checksum;
    /**
     * Written by setRatio and setMargin alike, so a margin set later replaces the ratio.
     */
    private double ratio;
    /**
     * Written by setSlotId and setDescriptionText alike; setDescriptionText("x") makes getSlotId
     * answer "x".
     */
    private String slotId;
    /**
     * Written by setLegacyValue and read by getLegacyCode.
     */
    private String legacyCode;
    /**
     * Written by setFlagEnabled and read by isEnabled3; it is independent of the enabled field
     * behind setEnabled and isEnabled.
     */
    private boolean enabled3;
    /**
     * One flag read by both getCached and getFromCache.
     */
    private boolean cached;
    /**
     * Written by setStartTime and markStart, and read by getStartTime and getDeadline.
     */
    private long startTime;
    /**
     * Written by setEndTime and read by getEndTime and getRemainingTime, both of which return the
     * stored value unchanged.
     */
    private long endTime;
    /**
     * The numeric status; setStatusCode(String) writes statusText instead, and Java picks the
     * overload from the argument's type.
     */
    private int statusCode;
    private boolean enabled;
    private String groupName;
    /**
     * No method in this class writes it, so getLastIndex answers 0 on a bean built here.
     */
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
    /**
     * Filled by fromPositionConfig or setStgId, and read back through getStrategyId.
     */
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    /**
     * An int, as copied from the position config by fromPositionConfig.
     */
    private int ecpmLimit;
    private String logTag;
    /**
     * Both setPriority and setPriority3 write it, so the later call decides what getPriority
     * answers.
     */
    private int priority;
    private int level;
    private String notes;
    private long timeout;
    private String adPosId;
    private String useLocalReason;
    /**
     * A double kept apart from the int priority; setPriorityLevel does not change getPriority.
     */
    private double priorityLevel;
    private String url2;
    private int slotType;
    /**
     * Stored as an int but answered as text by getGroupId, so an unset bean answers "0" and never
     * null.
     */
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
    /**
     * Holds text either way: setJsonConfig(String) stores it directly, and
     * setJsonConfig(JSONObject) stores the object's serialized form.
     */
    private String jsonConfig;
    private String settings;
    /**
     * The text status written by setStatusCode(String), so setStatusCode("x") leaves getStatusCode
     * unchanged.
     */
    private String statusText;
    /**
     * A long written by both setInterval overloads; the int overload widens, so setInterval(30)
     * stores 30L.
     */
    private long interval;
    private int fillAdTargetNum;
    private boolean hidden;
    /**
     * Boxed, so it stays null until setRating is called; getEcpm answers it as-is, and unboxing a
     * null into a double would throw.
     */
    private Double rating;
    private double weight;
    /**
     * Written by setScoreValue and read by getScore.
     */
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
    private String bidToken;
    private String requestIndex;
    private String requestCount;
    private String triggerMode;
    /**
     * Written by setAdId and read by getAdId.
     */
    private String adId;
    private String algorithmId;
    private String positionKey;
    private String showCount;
    private String showExtras;
    private String coverIndex;
    private String totalCount;
    private String currentIndex;
    private String upperLimit;
    private String loadOrder;
    private String loadLevel;
    private String actionType;
    private String sdkType;
    private String templateType;
    private long materialId;
    private String newDsp;
    private String newDspIndex;
    private String biddingStrategyId;
    private String dispatchPlatform;
    private String gapInfo;
    private String fallbackTag;
    private String abTag;
    private String abGroup;
    private String abBucket;
    private String abConfig;
    /**
     * Written by setAppName and read by getApplicationName.
     */
    private String applicationName;
    private String titleDescTag;
    /**
     * Written by setRequestId and read by getRequestId.
     */
    private String requestId;
    private String spaceConfigId;
    private String labelData;
    private String trafficType;
    private String directType;
    private String linkedId;
    private String linkedName;
    private String sceneId;
    private String adStrategyType;
    private String aid;
    private String videoRuleId;
    private String videoValueData;
    private String showExtra;
    private String renderInfo;
    private String showMode;
    private int playCount;
    private String playDelay;
    private String playProgress;
    private double bufferRate;
    private String totalCost;
    private String prepareCost;
    private String renderCost;
    private double frameRate;
    private String playState;
    private String stutterCount;
    private String lastStrategyId;
    private List<String> paramsList;
    private List<String> platformList;
    private String deviceGrade;
    private String tagData;
    private String smartDelivery;
    private String configRecord;
    private String reportPlatform;
    private String errorDetail;
    private String resultType;
    private String resultSource;
    private String resultExtra;
    /**
     * No method here writes it, so getBidPrice answers 0.0 on a bean built here.
     */
    private double bidPrice;
    private String cacheAge;
    private String adType;
    private String sourceVersion;
    private String deliveryPlatform;
    private String sourceAdId;
    private String deliveryAdId;
    private String loginState;
    private String userState;
    private String userTag;
    private String userGroup;
    private String scriptParams;
    private String mediaId;
    private String advertiserId;
    private String adStyle;
    private String extraTag;
    private String exposureArea;
    private String exposureRatio;
    private String exposureTime;
    private String responseId;
    private String dspVersion;
    private boolean keyReport;
    private String networkInfo;
    private String clickArea;
    private String systemTime;
    private String requestDuration;
    private long responseTime;
    private String renderExtra;
    private int retryCount;
    private double bidFloor;
    private String splashType;
    private double warmDuration;
    private String attributionFlag;
    private String attributionUnit;
    private String attributionUnitName;
    private String claimLink;
    private String conversionAmount;
    /**
     * No method here writes it, so getExtraJson answers null on a bean built here.
     */
    private JSONObject extraJson;
    private String limitStrategy;
    private int limitLevel;
    /**
     * setLimitAdIds keeps the caller's list object itself, so later changes the caller makes to
     * that list show through this field.
     */
    private List<String> limitAdIds;
    private List<String> limitPlatforms;
    private String category3;
    private String adPosTag;
    private String requestType;
    private String requestKey;
    private String platform;
    private boolean debug;
    /**
     * Both bounds are set together by setRangeLabel, with no check that the start is at or below
     * the end.
     */
    private double rangeStart;
    private double rangeEnd;
    private String triggerSource;
    private double secondaryRatio;
    private long bidTime;
    private boolean featured;
    private boolean success;
    private String path;
    private String title;
    private String name;
    private String unitId;
    private String description2;
    private String source2;
    private String pathPrefix;
    private boolean ready;
    private String adName;
    private String extraValue;
    private String corporationName;
    private String appPackageName;
    private String adDescription;
    private String bidInfo;
    private String firstField;
    private String secondField;
    private String thirdField;
    private String fourthField;
    private String fifthField;
    private String sessionId;
    private String appId;
    private String position;
    private String pluginVersion;

    /** A report bean filled with the position's identity, as a failed position's report is. */
    public static BookInfo fromPositionConfig(PositionConfigBean config) {
        // Only the twelve identity values below are copied; load, show and bid fields stay at
        // their defaults.
        BookInfo info = new BookInfo();
        info.setCpAdPosId(config.getCpAdPosId());
        info.setVAdPosId(config.getVAdPosId());
        info.setVadPosName(config.getVadPosName());
        info.setAdPosName(config.getAdPosName());
        info.setAdPositionType(config.getAdPositionType());
        info.setAdPositionTypeName(config.getAdPositionTypeName());
        // Stored in stgId, so getStrategyId on the result answers the config's strategy id.
        info.setStgId(config.getStgId());
        info.setStgName(config.getStgName());
        info.setCrowdId(config.getCrowdId());
        info.setModuleId(config.getModuleId());
        info.setModuleName(config.getModuleName());
        // Copied as an int, so a position's limit keeps its exact value here.
        info.setEcpmLimit(config.getEcpmLimit());
        return info;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * Answers the same value as getSourceId.
     */
    public String getDisplayTitle() {
        return sourceId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Answers the summary text set by setSummary.
     */
    public String getSize() {
        return summary;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Answers the source name; use getBidToken for the bid token.
     */
    public String getToken() {
        return sourceName;
    }

    /**
     * Feeds getResolvedValue only.
     */
    public void setWeight2(double resolvedValue) {
        this.resolvedValue = resolvedValue;
    }

    public double getResolvedValue() {
        return resolvedValue;
    }

    public void setDescription(String preview) {
        this.preview = preview;
    }

    /**
     * Overwrites whatever setDescription or setCode(int) stored.
     */
    public void setCode(String preview) {
        this.preview = preview;
    }

    public String getPreview() {
        return preview;
    }

    public void setMessage2(String checksum) {
        this.checksum = checksum;
    }

    /**
     * Overwrites whatever setMessage2 stored.
     */
    public void setHeader(String checksum) {
        this.checksum = checksum;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Overwrites whatever setRatio stored.
     */
    public void setMargin(double ratio) {
        this.ratio = ratio;
    }

    public double getRatio() {
        return ratio;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /**
     * Overwrites the slot id that setSlotId stored.
     */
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

    /**
     * Answers the same flag as getFromCache.
     */
    public boolean getCached() {
        return cached;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Answers the stored start time as-is, with no clock or offset applied.
     */
    public long getDeadline() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Answers the stored end time as-is; nothing is subtracted from the current time.
     */
    public long getRemainingTime() {
        return endTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Independent of setFlagEnabled, which writes enabled3.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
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

    /** The priority the prepare server answered for a loader it made (AdLoadHelper2). */
    public void setPriority3(int priority) {
        // Shares the priority field with setPriority, so whichever of the two runs last decides
        // getPriority.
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

    /**
     * A null argument is kept, so getEcpm answers null afterwards.
     */
    public void setRating(Double rating) {
        this.rating = rating;
    }

    /**
     * Does not touch resolvedValue, which only setWeight2 writes.
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setScoreValue(double scoreValue) {
        this.scoreValue = scoreValue;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel2() {
        return label2;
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

    /**
     * Widens to long and shares the field with setInterval(long).
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setJsonConfig(JSONObject jsonConfig) {
        // A null object stays null. Otherwise the object's text is taken at call time, so later
        // changes to the object do not show in the stored text.
        this.jsonConfig = jsonConfig == null ? null : jsonConfig.toString();
    }

    /** The token setDescription2 set (AdLoadHelper2 sets it in test mode and reads it back here). */
    public String getContent() {
        return description2;
    }

    /**
     * Answers null on a bean built here, since no method in this class writes bidToken.
     */
    public String getBidToken() {
        return bidToken;
    }

    public String getRequestIndex() {
        return requestIndex;
    }

    public String getRequestCount() {
        return requestCount;
    }

    public String getTriggerMode() {
        return triggerMode;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getCacheType() {
        return cacheType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAlgorithmId() {
        return algorithmId;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getShowCount() {
        return showCount;
    }

    public String getShowExtras() {
        return showExtras;
    }

    public String getCoverIndex() {
        return coverIndex;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getCurrentIndex() {
        return currentIndex;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public String getLoadOrder() {
        return loadOrder;
    }

    public String getLoadLevel() {
        return loadLevel;
    }

    /**
     * Answers the value from setPriority or setPriority3, whichever ran last, and 0 if neither
     * ran.
     */
    public int getPriority() {
        return priority;
    }

    public String getActionType() {
        return actionType;
    }

    public String getSdkType() {
        return sdkType;
    }

    public String getTemplateType() {
        return templateType;
    }

    public long getMaterialId() {
        return materialId;
    }

    public String getNewDsp() {
        return newDsp;
    }

    public String getNewDspIndex() {
        return newDspIndex;
    }

    public String getBiddingStrategyId() {
        return biddingStrategyId;
    }

    public String getDispatchPlatform() {
        return dispatchPlatform;
    }

    public String getGapInfo() {
        return gapInfo;
    }

    public String getFallbackTag() {
        return fallbackTag;
    }

    public String getAbTag() {
        return abTag;
    }

    public String getAbGroup() {
        return abGroup;
    }

    public String getAbBucket() {
        return abBucket;
    }

    public String getAbConfig() {
        return abConfig;
    }

    /**
     * Answers rating, the value set by setRating; it is null when setRating never ran or was given
     * null.
     */
    public Double getEcpm() {
        return rating;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getTitleDescTag() {
        return titleDescTag;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSpaceConfigId() {
        return spaceConfigId;
    }

    /**
     * Answers stgId, as set by setStgId or fromPositionConfig.
     */
    public String getStrategyId() {
        return stgId;
    }

    public String getLabelData() {
        return labelData;
    }

    public String getTrafficType() {
        return trafficType;
    }

    public String getDirectType() {
        return directType;
    }

    public String getLinkedId() {
        return linkedId;
    }

    public String getLinkedName() {
        return linkedName;
    }

    public String getSceneId() {
        return sceneId;
    }

    /**
     * String.valueOf of the int, so a group id of 12 is answered as "12".
     */
    public String getGroupId() {
        return String.valueOf(groupId);
    }

    public String getAdStrategyType() {
        return adStrategyType;
    }

    public String getAid() {
        return aid;
    }

    public String getVideoRuleId() {
        return videoRuleId;
    }

    public String getVideoValueData() {
        return videoValueData;
    }

    public String getShowExtra() {
        return showExtra;
    }

    public String getRenderInfo() {
        return renderInfo;
    }

    public String getShowMode() {
        return showMode;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getPlayDelay() {
        return playDelay;
    }

    public String getPlayProgress() {
        return playProgress;
    }

    public double getBufferRate() {
        return bufferRate;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getPrepareCost() {
        return prepareCost;
    }

    public String getRenderCost() {
        return renderCost;
    }

    public double getFrameRate() {
        return frameRate;
    }

    public String getPlayState() {
        return playState;
    }

    public int getOverTime() {
        return overTime;
    }

    public String getStutterCount() {
        return stutterCount;
    }

    public String getLastStrategyId() {
        return lastStrategyId;
    }

    public List<String> getParamsList() {
        return paramsList;
    }

    public List<String> getPlatformList() {
        return platformList;
    }

    public String getDeviceGrade() {
        return deviceGrade;
    }

    public String getTagData() {
        return tagData;
    }

    public String getSmartDelivery() {
        return smartDelivery;
    }

    public String getConfigRecord() {
        return configRecord;
    }

    public String getReportPlatform() {
        return reportPlatform;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getResultType() {
        return resultType;
    }

    public String getResultSource() {
        return resultSource;
    }

    public String getResultExtra() {
        return resultExtra;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    /**
     * Answers the same flag as getCached.
     */
    public boolean getFromCache() {
        return cached;
    }

    public String getCacheAge() {
        return cacheAge;
    }

    public String getAdType() {
        return adType;
    }

    public String getSourceVersion() {
        return sourceVersion;
    }

    public String getDeliveryPlatform() {
        return deliveryPlatform;
    }

    public String getSourceAdId() {
        return sourceAdId;
    }

    public String getDeliveryAdId() {
        return deliveryAdId;
    }

    public String getLoginState() {
        return loginState;
    }

    public String getUserState() {
        return userState;
    }

    public String getUserTag() {
        return userTag;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public String getScriptParams() {
        return scriptParams;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getAdvertiserId() {
        return advertiserId;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public String getExposureArea() {
        return exposureArea;
    }

    public String getExposureRatio() {
        return exposureRatio;
    }

    public String getExposureTime() {
        return exposureTime;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getDspVersion() {
        return dspVersion;
    }

    public boolean isKeyReport() {
        return keyReport;
    }

    /**
     * Answers the same value as getDeadline.
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Answers the same value as getRemainingTime.
     */
    public long getEndTime() {
        return endTime;
    }

    public String getNetworkInfo() {
        return networkInfo;
    }

    public String getClickArea() {
        return clickArea;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public String getRequestDuration() {
        return requestDuration;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public String getRenderExtra() {
        return renderExtra;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public double getBidFloor() {
        return bidFloor;
    }

    public String getSplashType() {
        return splashType;
    }

    public double getWarmDuration() {
        return warmDuration;
    }

    public String getAttributionFlag() {
        return attributionFlag;
    }

    public String getAttributionUnit() {
        return attributionUnit;
    }

    public String getAttributionUnitName() {
        return attributionUnitName;
    }

    public String getClaimLink() {
        return claimLink;
    }

    public String getConversionAmount() {
        return conversionAmount;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public void setLimitStrategy(String limitStrategy) {
        this.limitStrategy = limitStrategy;
    }

    public void setLimitLevel(int limitLevel) {
        this.limitLevel = limitLevel;
    }

    public void setLimitAdIds(List<String> limitAdIds) {
        this.limitAdIds = limitAdIds;
    }

    public void setLimitPlatforms(List<String> limitPlatforms) {
        this.limitPlatforms = limitPlatforms;
    }

    public void setCategory3(String category3) {
        this.category3 = category3;
    }

    /** The category setCategory3 set. */
    public String getCategory() {
        return category3;
    }

    /** Read by AdLoadHelper2's prepare request; nothing sets them. */
    public String getAdPosTag() {
        return adPosTag;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRequestKey() {
        return requestKey;
    }

    /** The platform of the loader's bid, as AdLoadHelper2 reads it; nothing sets it. */
    public String getPlatform() {
        return platform;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Stores the two numbers as given; setRangeLabel(5.0, 1.0) keeps a start above the end
     * unchanged.
     */
    public void setRangeLabel(double rangeStart, double rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    public void setTriggerSource(String triggerSource) {
        this.triggerSource = triggerSource;
    }

    /** The code written as a number (the source's ad type). */
    public void setCode(int code) {
        // Stores the decimal text, so setCode(3) makes getPreview answer "3" and replaces any
        // earlier description or code.
        this.preview = String.valueOf(code);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Answers the value set by setScoreValue, and 0.0 if it never ran.
     */
    public double getScore() {
        return scoreValue;
    }

    public double getSecondaryRatio() {
        return secondaryRatio;
    }

    public void setBidTime(long bidTime) {
        this.bidTime = bidTime;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name setName set. */
    public String getAuthor() {
        return name;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /** The unit id setUnitId set. */
    public String getRemark() {
        return unitId;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public void setSource2(String source2) {
        this.source2 = source2;
    }

    public void setPathPrefix(String pathPrefix) {
        this.pathPrefix = pathPrefix;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Feeds both getSourceId and getDisplayTitle.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    /** Marks when the load started: the start time. */
    public void markStart(long startTime) {
        // Writes the same field as setStartTime, so getStartTime and getDeadline answer the later
        // of the two calls.
        this.startTime = startTime;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public void setBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
    }

    public void setFirstField(String firstField) {
        this.firstField = firstField;
    }

    public void setSecondField(String secondField) {
        this.secondField = secondField;
    }

    public void setThirdField(String thirdField) {
        this.thirdField = thirdField;
    }

    public void setFourthField(String fourthField) {
        this.fourthField = fourthField;
    }

    public void setFifthField(String fifthField) {
        this.fifthField = fifthField;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
    }

    /**
     * Read back through getAdId.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Read back through getRequestId.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Writes applicationName, read back through getApplicationName.
     */
    public void setAppName(String applicationName) {
        this.applicationName = applicationName;
    }
}
