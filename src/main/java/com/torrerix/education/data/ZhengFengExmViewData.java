/*
 * Serializable settings of the exam view: theme and document colours, image URLs, three bank ids
 * in tiku1 to tiku3 and three mode values. Only canKill, canMemorize and detail have setters, so
 * they are the values a caller can change after the object is filled; the rest are read-only.
 */
package com.torrerix.education.data;

import java.io.Serializable;

/** The exam view's settings from its page: colours, pictures, the three bank ids and the exam mode. */
public class ZhengFengExmViewData implements Serializable {
    private String themeColor;
    private String docColor;
    private String starImgUrl;
    private String wrongImgUrl;
    private String killImgUrl;
    private String progressImgUrl;
    private String goImgUrl1;
    private String goImgUrl2;
    private String tiku1;
    private String tiku2;
    private String tiku3;
    /**
     * Until set, canKill and canMemorize are false and detail is 0 by Java's field defaults, and
     * every string field is null.
     */
    private boolean canKill;
    private boolean canMemorize;
    private int detail;

    public String getThemeColor() {
        return themeColor;
    }

    public String getDocColor() {
        return docColor;
    }

    public String getStarImgUrl() {
        return starImgUrl;
    }

    public String getWrongImgUrl() {
        return wrongImgUrl;
    }

    public String getKillImgUrl() {
        return killImgUrl;
    }

    public String getProgressImgUrl() {
        return progressImgUrl;
    }

    public String getGoImgUrl1() {
        return goImgUrl1;
    }

    public String getGoImgUrl2() {
        return goImgUrl2;
    }

    public String getTiku1() {
        return tiku1;
    }

    public String getTiku2() {
        return tiku2;
    }

    public String getTiku3() {
        return tiku3;
    }

    public boolean getCanKill() {
        return canKill;
    }

    public void setCanKill(boolean canKill) {
        this.canKill = canKill;
    }

    public boolean getCanMemorize() {
        return canMemorize;
    }

    public void setCanMemorize(boolean canMemorize) {
        this.canMemorize = canMemorize;
    }

    public int getDetail() {
        return detail;
    }

    public void setDetail(int detail) {
        this.detail = detail;
    }
}
