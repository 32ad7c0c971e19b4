package com.talratra.guang.pack.bean;

/** The pay server's WeChat order: what a WeChat payment request is made of. */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
