/*
 * Holds the signed-in user's record as plain mutable state. Each private field has a getter and
 * setter pair, and nothing is checked or derived, so a field keeps its Java default (0, false or
 * null) until a setter fills it. Fastjson fills the object through these setters, matching each
 * JSON key to the property name taken from the setter's name, so renaming an accessor changes
 * which key fills the field.
 */
package com.talratra.guang.base.beans;

/** The signed-in user as the user server describes it (read with fastjson). */
public class UserInfo {
    /**
     * A long, so ids beyond the int range survive parsing; it stays 0 until set.
     */
    private long userId;
    private long ctime;
    private long currentTimeStamp;
    private String deviceId;
    private String currentCity;
    private String currentIp;
    private String aliUserId;
    /**
     * Both bind flags are primitive booleans, so an answer that leaves them out reads as false
     * rather than null.
     */
    private boolean bindAliFlag;
    private boolean bindWeixinFlag;
    /**
     * A plain int with no range check; when absent from the answer it reads 0.
     */
    private int sex;
    private String headImgUrl;
    private String weixinName;
    /**
     * Kept on the bean with the rest of the record, so anything that serializes the whole object
     * through its getters carries the token too.
     */
    private String accessToken;
    private String weixinOpenId;
    private String weixinUnionId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    /**
     * Boolean getters use the is prefix, from which bean tools derive the property name
     * bindAliFlag, the same name the setter gives.
     */
    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }
}
