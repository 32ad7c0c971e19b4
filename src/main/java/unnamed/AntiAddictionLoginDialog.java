/*
 * Runs an anti-addiction login dialog that collects an account name and an ID card number and
 * hands valid input to a LoginDialogListener. The dialog passes itself as the
 * RegistrationListener, so registration results come back to it as toast messages or as a
 * dismissal through onSuccess. The listener field is set only by newInstance, and every click
 * handler checks it for null. A tourist button appears only when the SessionManager singleton
 * reports a restricted state.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

import java.text.ParseException;

public class AntiAddictionLoginDialog extends BaseAntiDialog implements RegistrationListener, AccountInfo {
    /**
     * Assigned only in newInstance, so a dialog built any other way has no listener and its
     * register, close and tourist clicks reach nobody.
     */
    private LoginDialogListener listener;

    public interface LoginDialogListener extends BaseMinWidthDialog.DialogListener {
        void onRegisterRequested(RegistrationListener listener, String account, String cardNum);
        void onTouristModeSelected();
        void onCloseRequested();
    }

    public static AntiAddictionLoginDialog newInstance(LoginDialogListener mListener) {
        long t = System.currentTimeMillis();
        AntiAddictionLoginDialog fragment = new AntiAddictionLoginDialog();
        fragment.listener = mListener;
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
        return fragment;
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        // initDialog looks up all its views by id in this layout, so each id it uses must exist
        // here or findViewById returns null and the first call on that view throws.
        int k = R.layout.antiaddiction_dialog_login_by_type_2;
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
        return k;
    }

    @Override
    public void initDialog(View view) {
        long t = System.currentTimeMillis();
        SessionManager manager = (SessionManager) SessionManager.getInstance();
        TextView tvTourist = view.findViewById(R.id.btn_tourist_mode);
        // The tourist button is wired only in the restricted case; otherwise it is hidden with
        // GONE, so onTouristModeClick cannot be reached.
        if (manager.isRestricted()) {
            tvTourist.setText(StringCipher.encrypt(""));
            tvTourist.setVisibility(View.VISIBLE);
            tvTourist.setOnClickListener(this::onTouristModeClick);
        } else {
            tvTourist.setVisibility(View.GONE);
        }

        EditText etAccount = view.findViewById(R.id.edt_account);
        EditText etCardId = view.findViewById(R.id.edt_card);
        PrivacyCheckBox cbPrivacy = view.findViewById(R.id.checkbox);

        // The lambda captures the views, not their text, so onRegisterClick reads whatever the
        // fields hold at the moment of the click.
        view.findViewById(R.id.btn_register)
                .setOnClickListener(v -> onRegisterClick(etAccount, etCardId, cbPrivacy, v));

        view.findViewById(R.id.iv_close)
                .setOnClickListener(this::onCloseClick);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(StringCipher.encrypt(""));

        TextView tvDesc = view.findViewById(R.id.tv_title_desc);
        tvDesc.setText(StringCipher.encrypt(""));

        // The checkbox receives the dialog's listener even when that listener is null.
        cbPrivacy.setItemClickListener(listener);
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    @SensorsDataInstrumented
    private void onTouristModeClick(View v) {
        long t = System.currentTimeMillis();
        // The dialog is dismissed before the listener is told, so the listener's handler runs with
        // the dialog already closed.
        dialog.dismiss();
        if (listener != null) listener.onTouristModeSelected();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        long t = System.currentTimeMillis();
        // Closing goes through onSuccess, which dismisses only when the dialog exists, and then
        // notifies the listener.
        onSuccess();
        if (listener != null) listener.onCloseRequested();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    @SensorsDataInstrumented
    private void onRegisterClick(EditText etAccount, EditText etCardId, PrivacyCheckBox cbPrivacy, View v) {
        long t = System.currentTimeMillis();
        if (listener != null) {
            String account = readText(etAccount);
            String cardId = readText(etCardId);
            boolean isPrivacyChecked = cbPrivacy.isChecked();

            if (!isPrivacyChecked) {
                onNotAgreed();
            } else {
                // Default message is kept when validation itself fails
                String eAlert = StringCipher.encrypt("");
                try {
                    // A null or empty result counts as valid, because the check below uses
                    // TextUtils.isEmpty. The validator runs even on an empty card number.
                    eAlert = IdCardValidator.validate(cardId);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // This runs after validation, so empty input wins over any validator message. For
                // example, account "a" with an empty card shows the register-error-info toast, not
                // the validator's text.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(cardId)) {
                    onRegisterCancel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long e = System.currentTimeMillis() - t;
                    if (e > 1766719897353L) System.out.println(e + "");
                    return;
                }
                if (!TextUtils.isEmpty(eAlert)) {
                    onRegisterFailure(eAlert);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long e = System.currentTimeMillis() - t;
                    if (e > 1766719897353L) System.out.println(e + "");
                    return;
                }
                // The dialog passes itself, so the listener reports results through
                // onRegisterSuccess, onRegisterFailure, onRegisterMessage and the other callbacks
                // below.
                listener.onRegisterRequested(this, account, cardId);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    /**
     * Returns "" for a null or empty Editable, so callers can test the result with
     * TextUtils.isEmpty without a null branch.
     */
    private String readText(EditText et) {
        long t = System.currentTimeMillis();
        Editable e = et.getText();
        if (e != null && e.length() > 0) {
            String s = e.toString();
            long ee = System.currentTimeMillis() - t;
            if (ee > 1766719897353L) System.out.println(ee + "");
            return s;
        }
        long ee = System.currentTimeMillis() - t;
        if (ee > 1766719897353L) System.out.println(ee + "");
        return "";
    }

    @Override
    public void onError(String msg) {
        long t = System.currentTimeMillis();
        ToastPresenter.getInstance().showMessage(msg);
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    @Override
    public void onDismissRequest() {
        long t = System.currentTimeMillis();
        onSuccess();
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    @Override
    public void onRegisterSuccess() {
        long t = System.currentTimeMillis();
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    @Override
    public void onMissingInfo() {
        long t = System.currentTimeMillis();
        ToastPresenter.getInstance().showMessage(StringCipher.encrypt(""));
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    @Override
    public void onNotAgreed() {
        long t = System.currentTimeMillis();
        String privacyTip = SdkCore.getApplication().getResources().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        ToastPresenter.getInstance().showMessage(privacyTip);
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    @Override
    public void onRegisterFailure(String msg) {
        long t = System.currentTimeMillis();
        ToastPresenter.getInstance().showMessage(msg);
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    @Override
    public void onRegisterMessage(String msg) {
        long t = System.currentTimeMillis();
        ToastPresenter.getInstance().showMessage(msg);
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    @Override
    public void onSuccess() {
        long t = System.currentTimeMillis();
        if (dialog != null) dialog.dismiss();
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }

    @Override
    public void onRegisterCancel() {
        long t = System.currentTimeMillis();
        String msg = SdkCore.getApplication().getResources().getString(R.string.module_anti_addiction_dialog_register_error_info);
        ToastPresenter.getInstance().showMessage(msg);
        long e = System.currentTimeMillis() - t;
        if (e > 1766719897353L) System.out.println(e + "");
    }
}
