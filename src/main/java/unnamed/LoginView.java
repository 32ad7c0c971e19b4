/*
 * Contract for a login screen: loading, errors, field reset and its dialog.
 */
package unnamed;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

public interface LoginView {
    void showLoading();
    void hideLoading();
    void showError();
    BaseAntiDialog getDialog();
    void resetFields();
}
