/*
 * A plain holder for one bid; the full constructor fills every field except isShowed, which it
 * leaves false.
 */
package com.talratra.guang.pack.bean;

/** One position's best bid of a session (BidRecordManager keeps them by position id). */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String bidUnitId;
    public int posId;
    public double ecpm;
    public String extraInfo;
    public boolean bidding;
    public long requestTime;
    public boolean isShowed;

    /**
     * The empty constructor leaves every field at its default: null strings, 0 for posId, ecpm and
     * requestTime, and false for both flags.
     */
    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String bidUnitId, int posId,
                         double ecpm, String extraInfo, boolean bidding, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.bidUnitId = bidUnitId;
        this.posId = posId;
        this.ecpm = ecpm;
        this.extraInfo = extraInfo;
        this.bidding = bidding;
        this.requestTime = requestTime;
    }
}
