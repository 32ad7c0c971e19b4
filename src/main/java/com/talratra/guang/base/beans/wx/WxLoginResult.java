/*
 * Carries the outcome of a WeChat sign-in: a result code, an error message, the tokens and ids
 * WeChat returned, whether the account was bound before, and the user's public profile in the
 * nested UserInfo. Success is derived, not stored, because isSuccess compares resultCode with 0,
 * so a result that was never given a code also reads as success.
 */
package com.talratra.guang.base.beans.wx;

/** A WeChat sign-in's result: its code (0 is success), message, tokens and the WeChat user. */
public class WxLoginResult {
    private int resultCode;
    private String errMsg;
    private UserInfo userInfo;
    /**
     * accessToken has only a setter, so this class can take the token but not hand it back.
     */
    private String accessToken;
    private String openId;
    private String unionId;
    private boolean hasBindBefore;

    /** The WeChat user's public profile. */
    public static class UserInfo {
        /**
         * sex has only a setter here, so its value can be written but not read back through this
         * class.
         */
        private int sex;
        private String iconUrl;
        private String nickName;

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    /**
     * A freshly built result reports success because resultCode starts at 0; setResultCode(-2)
     * makes this false, and setResultCode(0) makes it true again.
     */
    public boolean isSuccess() {
        return resultCode == 0;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public boolean isHasBindBefore() {
        return hasBindBefore;
    }

    public void setHasBindBefore(boolean hasBindBefore) {
        this.hasBindBefore = hasBindBefore;
    }
}
