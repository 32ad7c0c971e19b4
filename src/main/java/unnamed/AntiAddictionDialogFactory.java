/*
 * Builds the login dialog and wires its three buttons to an AntiAddictionListener. Login passes
 * the typed account, the password and the privacy-box state, with the dialog itself as
 * AccountInfo, so the flow reports back through onSuccess, onError, onNotAgreed and onMissingInfo.
 * Register and tourist close the dialog first, then call the listener. Errors show as toasts, and
 * success closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

/** The anti-addiction account login dialog: account and password, or go to register, or play as tourist. */
public class AntiAddictionDialogFactory extends BaseAntiDialog implements AccountInfo {

    /** What the login dialog asks of the login flow. */
    public interface AntiAddictionListener extends BaseMinWidthDialog.DialogListener {
        /**
         * The dialog passes itself as the listener, so results come back to its AccountInfo
         * methods.
         */
        void validateAndLogin(AccountInfo listener, String username, String password, boolean agreedProtocol);

        void onRealNameRequested();

        void onAntiAddictionVerify();

        void onMainDialogRefresh();
    }

    private AntiAddictionListener listener;

    /**
     * The listener is set only here, and all the click handlers use it.
     */
    public static AntiAddictionDialogFactory newInstance(AntiAddictionListener listener) {
        AntiAddictionDialogFactory dialog = new AntiAddictionDialogFactory();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.services_anti_login;
    }

    @Override
    public void initDialog(View root) {
        ((TextView) root.findViewById(R.id.tv_title)).setText(StringCipher.encrypt(""));
        EditText account = root.findViewById(R.id.edt_account);
        EditText password = root.findViewById(R.id.edt_password);
        PrivacyCheckBox privacy = root.findViewById(R.id.checkbox);
        privacy.setItemClickListener(listener);
        // The text and the checkbox are read at click time, so the values present at the press are
        // sent.
        root.findViewById(R.id.btn_login).setOnClickListener(v -> listener.validateAndLogin(this,
                account.getText().toString(), password.getText().toString(), privacy.isChecked()));
        root.findViewById(R.id.btn_register).setOnClickListener(v -> {
            // The dialog closes before the register flow starts, and the tourist button does the
            // same.
            onDismissRequest();
            listener.onRealNameRequested();
        });
        root.findViewById(R.id.btn_tourist_mode).setOnClickListener(v -> {
            onDismissRequest();
            listener.onAntiAddictionVerify();
        });
    }

    @Override
    public void onSuccess() {
        onDismissRequest();
    }

    @Override
    public void onError(String error) {
        ToastPresenter.getInstance().showMessage(error);
    }

    @Override
    public void onNotAgreed() {
        ToastPresenter.getInstance().showMessage(SdkCore.getApplication().getResources()
                .getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error));
    }

    @Override
    public void onMissingInfo() {
        ToastPresenter.getInstance().showMessage(SdkCore.getApplication().getResources()
                .getString(R.string.module_anti_addiction_dialog_register_error_info));
    }

    @Override
    public void onDismissRequest() {
        // The dialog field belongs to the base class; this check lets a dismiss request arrive
        // with no dialog without throwing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
