/*
 * A check box whose long press goes to the listener's privacy-policy callback while taps still
 * toggle it as usual.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

/** The "I have read and agree" check box; a long press opens the privacy policy. */
public class PrivacyCheckBox extends CheckBox {
    private BaseMinWidthDialog.DialogListener itemClickListener;

    public PrivacyCheckBox(Context context) {
        super(context);
    }

    public PrivacyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemClickListener(BaseMinWidthDialog.DialogListener listener) {
        this.itemClickListener = listener;
        // The lambda reads the field on each press, so a later call swaps the listener; returning
        // true even with no listener consumes the long press, so no click or toggle follows it.
        setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onPrivacyPolicyClicked();
            }
            return true;
        });
    }
}
