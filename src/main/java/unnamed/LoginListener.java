package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

/** Told how the anti-addiction login ended, and of the links the user taps in its dialogs. */
public interface LoginListener {
    void onLoginSuccess(GameAccountLoginResponse response);

    void onLoginFailed(String errorMsg);

    void onRegisterSuccess();

    void onTouristModeEnter();

    void onPrivacyPolicyClicked();

    void onUserProtocolClicked();
}
