/*
 * A serializable holder whose defaults give data built without styling a theme colour of #FF6A4C,
 * a text colour of #333333 and an empty background url.
 */
package com.torrerix.component.data;

import java.io.Serializable;

/**
 * The look that every JSON view's data carries: theme colour, text colour, background image.
 */
public class BaseJsonViewData implements Serializable {
    private String themeColor = "#FF6A4C";
    private String docColor = "#333333";
    private String bgImgUrl = "";

    public String getThemeColor() {
        return themeColor;
    }

    /**
     * Setters accept any string, null included, and replace the default.
     */
    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getDocColor() {
        return docColor;
    }

    public void setDocColor(String docColor) {
        this.docColor = docColor;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }
}
