package com.talratra.guang.support.login.dialogs;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

/** An anti-addiction login dialog whose privacy check box links to the policy and the protocol. */
public abstract class BaseMinWidthDialog extends BaseAntiDialog {
    /** Told when the user opens the privacy policy or the user protocol. */
    public interface DialogListener {
        void onPrivacyPolicyClicked();

        void onUserProtocolClicked();
    }
}
