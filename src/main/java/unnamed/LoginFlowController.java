/*
 * Runs the account login, registration, tourist-mode and logout flow through a set of dialogs that
 * all report back to this one instance. The constructor picks the main dialog by SessionManager's
 * debug mode and builds the requesters. Dialog input goes through validateAndLogin or
 * checkRegisterInput, which call the mobile-login or registration requester. Their callbacks come
 * back through the static call* forwarders into the private success and failure handlers. Those
 * handlers share the loginListener field and the AppPrefs singleton, which holds the credentials
 * saved after a login and is cleared on a failed stored-credential login or on logout.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.bean.GameAccountLoginResponse;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

import java.text.ParseException;

/**
 * Implements six listener interfaces, so every dialog built here, and the session code, calls back
 * into this same object rather than into separate handlers.
 */
public class LoginFlowController
        implements AntiAddictionDialogFactory.AntiAddictionListener,
        TouristModeDialog.TouristModeListener,
        PhoneBindDialogFactory.PhoneBindListener,
        TouristDialog.TouristDialogListener,
        LoginView,
        TouristEventListener {

    /**
     * Either the debug-mode AntiAddictionLoginDialog or the factory dialog; shown again by
     * showMainDialog from many paths, including a failed stored-credential login, non-debug
     * registration success, onRegister, onGoLogin, onLoginRequested, onRecordRemoved and
     * onMainDialogRefresh.
     */
    private BaseAntiDialog mainDialog;
    private BaseAntiDialog verifyDialog;
    private BaseAntiDialog realNameDialog;
    private BaseAntiDialog protocolDialog;
    /**
     * This and the three fields below start null and are created on first use by showLoading,
     * hideLoading, resetFields and getDialog; isDialogShowing treats null as not showing.
     */
    private BaseAntiDialog tipsDialog;
    private BaseAntiDialog guestDialog;
    private BaseAntiDialog forgetPwdDialog;
    private BaseAntiDialog touristDialog;

    /**
     * One requester serves both paths: loginWithUsername for stored credentials and
     * loginWithMobile for credentials typed into a dialog.
     */
    private AccountLoginRequest loginRequester;
    private JsonRequest3 registerRequester;

    /**
     * May be null, so every read checks for null first; onStateChanged and onRecordRemoved
     * overwrite it unconditionally, while onAccountEvent only replaces it with a non-null value.
     */
    private LoginListener loginListener;
    /**
     * Non-null only in debug mode, where handleRegisterSuccess passes it as the AccountInfo for
     * the automatic login that follows registration.
     */
    private AntiAddictionLoginDialog antiAddictionHelper;

    /**
     * Debug mode is read once here to choose the main dialog, and read again later by
     * handleRegisterSuccess to choose the post-registration path.
     */
    public LoginFlowController() {
        if (SessionManager.getInstance().isDebugMode()) {
            // Routes the debug dialog's events back into this controller: a tourist-mode choice
            // opens the verify dialog, closing reshows the main dialog, and registration goes
            // straight to the register request.
            antiAddictionHelper = AntiAddictionLoginDialog.newInstance(new AntiAddictionLoginDialog.LoginDialogListener() {
                @Override
                public void onTouristModeSelected() {
                    long start = System.currentTimeMillis();
                    LoginFlowController.this.onAntiAddictionVerify();
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1766719897346L) {
                        System.out.println((end - start) + "");
                    }
                }

                @Override
                public void onPrivacyPolicyClicked() {
                    long start = System.currentTimeMillis();
                    LoginFlowController.this.onPrivacyPolicyClicked();
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1766719897346L) {
                        System.out.println((end - start) + "");
                    }
                }

                @Override
                public void onUserProtocolClicked() {
                    long start = System.currentTimeMillis();
                    LoginFlowController.this.onUserProtocolClicked();
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1766719897346L) {
                        System.out.println((end - start) + "");
                    }
                }

                @Override
                public void onRegisterRequested(RegistrationListener listener, String name, String idCard) {
                    long start = System.currentTimeMillis();
                    // The device identifier is sent as both username and password;
                    // handleRegisterSuccess later logs in with the same two values in debug mode,
                    // so they have to match.
                    callSendRegister(LoginFlowController.this, listener, name, idCard, DeviceInfo2.getDeviceIdentifier(Utils.getApp()), DeviceInfo2.getDeviceIdentifier(Utils.getApp()));
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1766719897346L) {
                        System.out.println((end - start) + "");
                    }
                }

                @Override
                public void onCloseRequested() {
                    long start = System.currentTimeMillis();
                    LoginFlowController.this.onLoginRequested();
                    long end = System.currentTimeMillis();
                    if ((end - start) > 1766719897346L) {
                        System.out.println((end - start) + "");
                    }
                }
            });
            // Aliasing keeps showMainDialog and the automatic login acting on the same dialog
            // instance.
            mainDialog = antiAddictionHelper;
        } else {
            mainDialog = AntiAddictionDialogFactory.newInstance(this);
        }

        // These three dialogs are built eagerly with this controller as listener and are shown by
        // showVerifyDialog, showRealNameDialog and showError.
        verifyDialog = TouristModeDialog.create(this);
        realNameDialog = PhoneBindDialogFactory.create(this);
        protocolDialog = TouristDialog.newInstance(this);

        loginRequester = new AccountLoginRequest();
        registerRequester = new JsonRequest3();
    }

    /**
     * Parameters arrive as realName, idNumber, username, password, but sendJson takes the
     * credentials first, so changing either order means updating both signatures together.
     */
    private void sendRegister(final RegistrationListener listener, String realName, String idNumber,
                              String username, String password) {
        long start = System.currentTimeMillis();
        // Both outcomes are logged, then forwarded through the static helpers: a failure only
        // informs the registration listener, while a success may start an automatic login.
        registerRequester.sendJson(username, password, realName, idNumber, new ResultCallback3<Object>() {
            @Override
            public void onFail(String error) {
                long start = System.currentTimeMillis();
                LogUtils.info(StringCipher.encrypt(""),  StringCipher.encrypt("") + error);
                callRegisterFailure(LoginFlowController.this, listener, error);
                long end = System.currentTimeMillis();
                if ((end - start) > 1766719897347L) {
                    System.out.println((end - start) + "");
                }
            }

            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();
                LogUtils.info(StringCipher.encrypt(""),  StringCipher.encrypt("") + result);
                callRegisterSuccess(LoginFlowController.this, listener);
                long end = System.currentTimeMillis();
                if ((end - start) > 1766719897347L) {
                    System.out.println((end - start) + "");
                }
            }
        });
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    private void showMainDialog() {
        long start = System.currentTimeMillis();
        mainDialog.show();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * The static forwarders take the controller explicitly, so the anonymous callbacks and the
     * debug dialog listener reach private handlers through a single entry point.
     */
    public static void callSendRegister(LoginFlowController loginFlowController, RegistrationListener registrationListener, String realName, String idNumber, String username, String password) {
        long start = System.currentTimeMillis();
        loginFlowController.sendRegister(registrationListener, realName, idNumber, username, password);
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897349L) {
            System.out.println((end - start) + "");
        }
    }

    public static void callRegisterSuccess(LoginFlowController loginFlowController, RegistrationListener registrationListener) {
        long start = System.currentTimeMillis();
        loginFlowController.handleRegisterSuccess(registrationListener);
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897349L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Null-safe, because the four lazily created dialogs may not exist yet when isActive asks
     * about them.
     */
    private boolean isDialogShowing(BaseAntiDialog dialog) {
        long start = System.currentTimeMillis();
        boolean showing = dialog != null && dialog.isShowing();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
        return showing;
    }

    /**
     * Steps run in a fixed order: the dialog listener is told first, counters are reset before the
     * new session is saved, then the optional login notification is sent, and the SDK is marked
     * logged in last.
     */
    private void handleLoginSuccess(AccountInfo listener, String username, GameAccountLoginResponse response,
                                    boolean notifyLogin, boolean markLoggedIn) {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onSuccess();
        }
        AppPrefs.getInstance().resetCounters();

        // The maximum play hours are narrowed to int by the cast before AppPrefs stores them with
        // the username, token, device id and adult flag.
        int playHour = (int) response.getJuvenilesPlayGameMaxHour();
        AppPrefs.getInstance().saveAll(username, response.getToken(), response.getDeviceId(), playHour, response.getIsAdult());

        // notifyLogin is false on a stored-credential re-login started by onRecordAdded, so the
        // credentials are saved silently without onLoginSuccess.
        if (loginListener != null && notifyLogin) {
            loginListener.onLoginSuccess(response);
        }

        if (markLoggedIn) {
            notifySdkLoginSuccess();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897349L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * On confirmation the stored preferences are cleared before the listener's onConfirm runs, and
     * they are cleared even when the listener is null.
     */
    private void showLogoutDialog(final DataRecord2 listener) {
        long start = System.currentTimeMillis();
        LogoutDialog.newInstance(() -> {
            long start1 = System.currentTimeMillis();
            AppPrefs.getInstance().clearAll();
            if (listener != null) {
                listener.onConfirm();
            }
            long end1 = System.currentTimeMillis();
            if ((end1 - start1) > 1766719897349L) {
                System.out.println((end1 - start1) + "");
            }
        }).show();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    private void showRealNameDialog() {
        long start = System.currentTimeMillis();
        realNameDialog.show();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * loginListener hears of the registration on both paths. In debug mode the new account logs in
     * at once through the mobile login; otherwise the registration listener gets success and
     * completion, and the main dialog reopens so the user can log in.
     */
    private void handleRegisterSuccess(RegistrationListener listener) {
        long start = System.currentTimeMillis();
        if (loginListener != null) {
            loginListener.onRegisterSuccess();
        }
        if (SessionManager.getInstance().isDebugMode()) {
            // Log in right away with the device identifier as both credentials
            String username = DeviceInfo2.getDeviceIdentifier(Utils.getApp());
            String password = DeviceInfo2.getDeviceIdentifier(Utils.getApp());
            onMessage(antiAddictionHelper, username, password);
        } else {
            if (listener != null) {
                listener.onRegisterSuccess();
                listener.onRegisterComplete();
            }
            showMainDialog();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    public static void callShowMainDialog(LoginFlowController loginFlowController) {
        long start = System.currentTimeMillis();
        loginFlowController.showMainDialog();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897349L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Hands this controller to SessionController; called after a full login when markLoggedIn is
     * set, and after entering tourist mode without any server request.
     */
    private void notifySdkLoginSuccess() {
        long start = System.currentTimeMillis();
        SessionController.getInstance().setMode(this);
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897349L) {
            System.out.println((end - start) + "");
        }
    }

    private void showVerifyDialog() {
        long start = System.currentTimeMillis();
        verifyDialog.show();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Re-login with stored credentials. On failure it shows the error in a long toast, reopens the
     * main dialog and clears AppPrefs, so the tag and token that onStateChanged reads are gone
     * afterwards.
     */
    private void requestLogin(final String username, String password, final boolean notifyLogin,
                              final boolean markLoggedIn) {
        long start = System.currentTimeMillis();
        loginRequester.loginWithUsername(username, password, new ResultCallback3<GameAccountLoginResponse>() {
            @Override
            public void onFail(String error) {
                long start1 = System.currentTimeMillis();
                Toast.makeText(SdkCore.getApplication(), error, Toast.LENGTH_LONG).show();
                callShowMainDialog(LoginFlowController.this);
                AppPrefs.getInstance().clearAll();
                long end1 = System.currentTimeMillis();
                if ((end1 - start1) > 1766719897347L) {
                    System.out.println((end1 - start1) + "");
                }
            }

            // Passes a null AccountInfo because no dialog listener exists on this path;
            // handleLoginSuccess skips the null listener.
            public void handleSuccess(GameAccountLoginResponse loginResponse) {
                long start2 = System.currentTimeMillis();
                callHandleLoginSuccess(LoginFlowController.this, null, username, loginResponse, notifyLogin, markLoggedIn);
                long end2 = System.currentTimeMillis();
                if ((end2 - start2) > 1766719897347L) {
                    System.out.println((end2 - start2) + "");
                }
            }

            @Override
            public void onSuccess(GameAccountLoginResponse result) {
                long start = System.currentTimeMillis();
                handleSuccess(result);
                long end = System.currentTimeMillis();
                if ((end - start) > 1766719897347L) {
                    System.out.println((end - start) + "");
                }
            }
        });
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * While SessionController reports itself active, the tips dialog is shown in place of the
     * dialog listener's error; loginListener is told of the failure in either case.
     */
    private void handleLoginFailure(AccountInfo listener, String error) {
        long start = System.currentTimeMillis();
        if (SessionController.getInstance().isActiveNow()) {
            showLoading();
        } else if (listener != null) {
            listener.onError(error);
        }
        if (loginListener != null) {
            loginListener.onLoginFailed(error);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Only the registration listener sees the message; loginListener is not told of registration
     * failures.
     */
    private void handleRegisterFailure(RegistrationListener listener, String error) {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onRegisterMessage(error);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    public static void callRegisterFailure(LoginFlowController loginFlowController, RegistrationListener registrationListener, String error) {
        long start = System.currentTimeMillis();
        loginFlowController.handleRegisterFailure(registrationListener, error);
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897349L) {
            System.out.println((end - start) + "");
        }
    }

    public static void callHandleLoginSuccess(LoginFlowController loginFlowController, AccountInfo accountInfo, String username, GameAccountLoginResponse gameAccountLoginResponse, boolean notifyLogin, boolean markLoggedIn) {
        long start = System.currentTimeMillis();
        loginFlowController.handleLoginSuccess(accountInfo, username, gameAccountLoginResponse, notifyLogin, markLoggedIn);
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897349L) {
            System.out.println((end - start) + "");
        }
    }

    public static void callHandleLoginFailure(LoginFlowController loginFlowController, AccountInfo accountInfo, String error) {
        long start = System.currentTimeMillis();
        loginFlowController.handleLoginFailure(accountInfo, error);
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897349L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void onAntiAddictionVerify() {
        long start = System.currentTimeMillis();
        showVerifyDialog();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Lazily creates a TipsDialog once and reuses it on later calls; the same dialog is also shown
     * by handleLoginFailure.
     */
    @Override
    public void showLoading() {
        long start = System.currentTimeMillis();
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog();
        }
        tipsDialog.show();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Refreshes the session config only when SessionManager has one; a null config makes this a
     * no-op.
     */
    @Override
    public void onExit() {
        long start = System.currentTimeMillis();
        ActivityHelper sessionManager = SessionManager.getInstance();
        Refreshable refreshable = sessionManager.getConfig();
        if (refreshable != null) {
            refreshable.refresh();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897349L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Enters tourist mode with no request: it records a visit, tells loginListener and marks the
     * SDK logged in.
     */
    @Override
    public void onTouristMode() {
        long start = System.currentTimeMillis();
        LogUtils.info(StringCipher.encrypt(""),  StringCipher.encrypt(""));
        AppPrefs.getInstance().recordVisit();
        if (loginListener != null) {
            loginListener.onTouristModeEnter();
        }
        notifySdkLoginSuccess();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Builds guestDialog with ConfirmButton.create on the first call and shows it; resetFields and
     * getDialog do the same with other arguments and fields.
     */
    @Override
    public void hideLoading() {
        long start = System.currentTimeMillis();
        if (guestDialog == null) {
            guestDialog = ConfirmButton.create(0);
        }
        guestDialog.show();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void onRegister() {
        long start = System.currentTimeMillis();
        showMainDialog();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897349L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Agreement is checked before the fields, so an empty username with agreedProtocol false
     * yields onNotAgreed, not onMissingInfo. The listener is used directly on both rejection
     * paths, so it must be non-null there.
     */
    @Override
    public void validateAndLogin(AccountInfo listener, String username, String password, boolean agreedProtocol) {
        long start = System.currentTimeMillis();
        if (!agreedProtocol) {
            listener.onNotAgreed();
        } else if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            // Hands off to the mobile login with the current loginListener kept, because onMessage
            // passes null for the listener.
            onMessage(listener, username, password);
        } else {
            listener.onMissingInfo();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Shows the TouristDialog instance that was built eagerly in the constructor.
     */
    @Override
    public void showError() {
        long start = System.currentTimeMillis();
        protocolDialog.show();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Checks run in this order: empty fields, password match, ID validation, policy agreement, and
     * only then the request; the listener is used without a null check.
     */
    @Override
    public void checkRegisterInput(RegistrationListener listener, String realName, String idNumber,
                                   String username, String password, String confirmPassword,
                                   boolean agreedPolicy) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idNumber) || TextUtils.isEmpty(username) ||
                TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            // Empty fields and mismatched passwords both lead to onRegisterCancel, so the listener
            // cannot tell them apart; for example "abc" against "abd" cancels like a blank field.
            listener.onRegisterCancel();
        } else if (!password.equals(confirmPassword)) {
            listener.onRegisterCancel();
        } else {
            // If the validator throws ParseException, the trace is printed and this initial cipher
            // result is kept, so the emptiness test below then decides on that value.
            String validationError = StringCipher.encrypt("");
            try {
                validationError = IdCardValidator.validate(idNumber);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(validationError)) {
                listener.onRegisterFailure(validationError);
                long end = System.currentTimeMillis();
                if ((end - start) > 1766719897348L) {
                    System.out.println((end - start) + "");
                }
                return;
            }
            // Runs after ID validation, so an invalid ID number is reported even when the policy
            // is not agreed.
            if (!agreedPolicy) {
                listener.onRegisterIncomplete();
                long end2 = System.currentTimeMillis();
                if ((end2 - start) > 1766719897348L) {
                    System.out.println((end2 - start) + "");
                }
                return;
            }
            // Reordered by sendRegister into the requester's credentials-first order.
            sendRegister(listener, realName, idNumber, username, password);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void onGoLogin() {
        long start = System.currentTimeMillis();
        showMainDialog();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void onPrivacyPolicyClicked() {
        long start = System.currentTimeMillis();
        if (loginListener != null) {
            loginListener.onPrivacyPolicyClicked();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void onUserProtocolClicked() {
        long start = System.currentTimeMillis();
        if (loginListener != null) {
            loginListener.onUserProtocolClicked();
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Login with typed credentials through loginWithMobile. A null loginListener argument keeps
     * the one already set, and a success always both notifies and marks the SDK logged in.
     */
    @Override
    public void onAccountEvent(AccountInfo listener, String username, String password, LoginListener loginListener) {
        long start = System.currentTimeMillis();
        if (loginListener != null) {
            this.loginListener = loginListener;
        }
        loginRequester.loginWithMobile(username, password, new ResultCallback3<GameAccountLoginResponse>() {
            @Override
            public void onFail(String error) {
                long start1 = System.currentTimeMillis();
                callHandleLoginFailure(LoginFlowController.this, listener, error);
                long end1 = System.currentTimeMillis();
                if ((end1 - start1) > 1766719897347L) {
                    System.out.println((end1 - start1) + "");
                }
            }

            public void handleSuccess(GameAccountLoginResponse loginResponse) {
                long start2 = System.currentTimeMillis();
                callHandleLoginSuccess(LoginFlowController.this, listener, username, loginResponse, true, true);
                long end2 = System.currentTimeMillis();
                if ((end2 - start2) > 1766719897347L) {
                    System.out.println((end2 - start2) + "");
                }
            }

            @Override
            public void onSuccess(GameAccountLoginResponse result) {
                long start = System.currentTimeMillis();
                handleSuccess(result);
                long end = System.currentTimeMillis();
                if ((end - start) > 1766719897347L) {
                    System.out.println((end - start) + "");
                }
            }
        });
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Re-logs in with the stored tag as username and the stored token as password. resetSession
     * becomes requestLogin's notifyLogin flag, and the loginListener is replaced even when the
     * argument is null.
     */
    @Override
    public void onStateChanged(boolean markLoggedIn, boolean resetSession, LoginListener loginListener) {
        long start = System.currentTimeMillis();
        this.loginListener = loginListener;

        AppPrefs prefs = AppPrefs.getInstance();
        String password = prefs.getToken();
        requestLogin(prefs.getTag(), password, resetSession, markLoggedIn);
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * True when any of the eight dialogs is showing; once one is found, the || skips the
     * isDialogShowing calls for the rest.
     */
    @Override
    public boolean isActive() {
        long start = System.currentTimeMillis();
        BaseAntiDialog[] dialogs = new BaseAntiDialog[] {mainDialog, realNameDialog, verifyDialog, protocolDialog,
                tipsDialog, guestDialog, forgetPwdDialog, touristDialog};
        boolean active = false;
        for (BaseAntiDialog dialog : dialogs) {
            active = active || isDialogShowing(dialog);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
        return active;
    }

    /**
     * Passes null as the LoginListener, so onAccountEvent keeps whatever loginListener is already
     * set.
     */
    @Override
    public void onMessage(AccountInfo listener, String username, String password) {
        long start = System.currentTimeMillis();
        onAccountEvent(listener, username, password, null);
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void onLoginRequested() {
        long start = System.currentTimeMillis();
        showMainDialog();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Stored-credential login that marks the SDK logged in but, with resetSession false, skips
     * loginListener.onLoginSuccess.
     */
    @Override
    public void onRecordAdded(LoginListener listener) {
        long start = System.currentTimeMillis();
        onStateChanged(true, false, listener);
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Opens the logout confirmation; the stored preferences are cleared only if the user confirms.
     */
    @Override
    public void onDataLoaded(DataRecord2 listener) {
        long start = System.currentTimeMillis();
        showLogoutDialog(listener);
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Sets the new listener before showing the main dialog, so the login that follows reports to
     * it.
     */
    @Override
    public void onRecordRemoved(LoginListener loginListener) {
        long start = System.currentTimeMillis();
        this.loginListener = loginListener;
        showMainDialog();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void onRealNameRequested() {
        long start = System.currentTimeMillis();
        showRealNameDialog();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Creates the dialog on the first call and shows it on every call before returning it, so a
     * caller that only wants the reference still causes it to be shown.
     */
    @Override
    public BaseAntiDialog getDialog() {
        long start = System.currentTimeMillis();
        if (touristDialog == null) {
            touristDialog = ConfirmButton.create(2);
        }
        touristDialog.show();
        BaseAntiDialog baseAntiDialog = touristDialog;
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
        return baseAntiDialog;
    }

    /**
     * Lazily builds forgetPwdDialog and shows it; later calls reuse the same instance.
     */
    @Override
    public void resetFields() {
        long start = System.currentTimeMillis();
        if (forgetPwdDialog == null) {
            forgetPwdDialog = ConfirmButton.create(1);
        }
        forgetPwdDialog.show();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    public void onMainDialogRefresh() {
        long start = System.currentTimeMillis();
        showMainDialog();
        long end = System.currentTimeMillis();
        if ((end - start) > 1766719897348L) {
            System.out.println((end - start) + "");
        }
    }
}
