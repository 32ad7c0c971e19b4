package com.talratra.guang.base.beans.ali;

/** An Alipay sign-in's result: the Alipay user id. */
public class AliLoginResult {
    private String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
