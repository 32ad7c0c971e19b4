package unnamed;

/** Whether the user's privacy agreement is on record. */
public class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public boolean getPrivacyAgreed() {
        return new PreferenceStore(SdkCore.getApplication(), "privacy").getBoolean("privacy_agreed");
    }

    /** Goes on at once when the agreement is on record; else asks the user, keeps an agreement, and tells a refusal. */
    public void ensurePrivacyAgreed(android.app.Activity activity, AgreementCallback callback) {
        if (getPrivacyAgreed()) {
            callback.doAfterAgreed();
            return;
        }
        new android.app.AlertDialog.Builder(activity)
                .setTitle(com.talratra.guang.R.string.svc_login_privacy_title)
                .setMessage(com.talratra.guang.R.string.svc_login_privacy_message)
                .setCancelable(false)
                .setPositiveButton(com.talratra.guang.R.string.svc_login_privacy_agree, (dialog, which) -> {
                    new PreferenceStore(SdkCore.getApplication(), "privacy").putBoolean("privacy_agreed", true);
                    callback.doAfterAgreed();
                })
                .setNegativeButton(com.talratra.guang.R.string.svc_login_privacy_disagree,
                        (dialog, which) -> callback.callbackAction(AgreementCallback.CODE_1))
                .show();
    }
}
