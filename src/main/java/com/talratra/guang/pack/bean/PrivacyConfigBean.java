package com.talratra.guang.pack.bean;

/** One entry of the privacy config asset: the category it answers, the category it reports and its text. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
