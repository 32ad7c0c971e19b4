/*
 * Builds and shows a dialog on whatever activity is on top: show inflates the subclass's layout,
 * wraps it in a new Dialog and lets the subclass wire its views before the dialog appears. Each
 * show makes a fresh Dialog, and isShowing looks only at the latest.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

/** An anti-addiction dialog: its layout is shown over the top activity and set up by the subclass. */
public abstract class BaseAntiDialog {
    public Dialog dialog;

    public abstract int getLayoutId();

    public abstract void initDialog(View root);

    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity, or one that is finishing, nothing is shown and the field keeps any
        // earlier dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        dialog = new Dialog(activity);
        dialog.setContentView(root);
        initDialog(root);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
