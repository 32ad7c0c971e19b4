package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 用户信息回调接口
 */
public interface UserInfoCallback {
    /**
     * 成功
     */
    void onSuccess(UserInfo userInfo);

    /**
     * 失败
     */
    void onFail(String message);
}
