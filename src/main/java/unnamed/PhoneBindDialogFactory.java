/*
 * Builds the registration dialog, which collects a real name, an id card number, an account, a
 * password typed twice and a privacy tick, and hands them to a PhoneBindListener to check. The
 * dialog passes itself as the RegistrationListener. The listener's checks report back through
 * onRegisterSuccess, which dismisses it, or through the failure, message, cancel and incomplete
 * callbacks, which only show a toast. Instances come from create, which sets the listener that
 * initDialog's click handlers use.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

/** The real-name registration dialog: name, id card number, account and password twice. */
public class PhoneBindDialogFactory extends BaseAntiDialog implements RegistrationListener {

    /** What the registration dialog asks of the login flow. */
    public interface PhoneBindListener extends BaseMinWidthDialog.DialogListener {
        /**
         * The dialog passes itself as the first argument, so results come back through its
         * RegistrationListener methods.
         */
        void checkRegisterInput(RegistrationListener listener, String realName, String idNumber,
                                String username, String password, String confirmPassword, boolean agreedPolicy);

        /**
         * Called after the close button has already dismissed this dialog.
         */
        void onLoginRequested();
    }

    private PhoneBindListener listener;

    /**
     * The only place the listener is set; the privacy checkbox and both click handlers in
     * initDialog call it.
     */
    public static PhoneBindDialogFactory create(PhoneBindListener listener) {
        PhoneBindDialogFactory dialog = new PhoneBindDialogFactory();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.services_anti_register;
    }

    @Override
    public void initDialog(View root) {
        EditText realName = root.findViewById(R.id.edt_real_name);
        EditText idCard = root.findViewById(R.id.edt_card);
        EditText account = root.findViewById(R.id.edt_account);
        EditText password = root.findViewById(R.id.edt_password);
        EditText confirm = root.findViewById(R.id.edt_confirm_password);
        PrivacyCheckBox privacy = root.findViewById(R.id.checkbox);
        privacy.setItemClickListener(listener);
        // The texts and the tick are read when the button is clicked, not when the view is built,
        // so the listener gets what the user typed last.
        root.findViewById(R.id.btn_register).setOnClickListener(v -> listener.checkRegisterInput(this,
                realName.getText().toString(), idCard.getText().toString(), account.getText().toString(),
                password.getText().toString(), confirm.getText().toString(), privacy.isChecked()));
        // Dismisses before telling the listener, so whatever the listener shows next comes after
        // this dialog is gone.
        root.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onLoginRequested();
        });
    }

    @Override
    public void onRegisterSuccess() {
        // The null check keeps a success report from throwing when no dialog is held.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRegisterFailure(String info) {
        ToastPresenter.getInstance().showMessage(info);
    }

    @Override
    public void onRegisterMessage(String msg) {
        ToastPresenter.getInstance().showMessage(msg);
    }

    @Override
    public void onRegisterCancel() {
        // A cancelled registration shows a fixed error string rather than any text from the
        // listener.
        ToastPresenter.getInstance().showMessage(SdkCore.getApplication().getResources()
                .getString(R.string.module_anti_addiction_dialog_register_error_info));
    }

    @Override
    public void onRegisterIncomplete() {
        // The string shown is the one about the privacy agreement not being accepted.
        ToastPresenter.getInstance().showMessage(SdkCore.getApplication().getResources()
                .getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error));
    }
}
