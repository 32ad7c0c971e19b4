/*
 * Dialog that inflates an optional layout when created and also manages a second Dialog obtained
 * from DialogFactory. showDialog creates that second dialog once and shows it unless this dialog
 * is stopped. dismissDialog and isDialogShowing act on the second dialog as well. onStart and
 * onStop toggle the stopped flag, and show and dismiss log exceptions instead of throwing them.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LayoutDialog extends Dialog{

    public Dialog dialog;
    public Activity context;
    public View contentView;
    private int contentId;
    private boolean stopped;
    private final static String logTag = StringCipher.encrypt("");

    public LayoutDialog(Context context) {
        this(context, R.style.SSdkCustomDialog,0);
    }

    public LayoutDialog(Context context, int contentId) {
        this(context, R.style.SSdkCustomDialog, contentId);
    }

    public LayoutDialog(Context context, int themeResId, int customLayoutId) {
        super(context, themeResId);
        // The cast needs an Activity; passing any other Context throws ClassCastException here.
        this.context = (Activity) context;
        this.contentId = customLayoutId;
    }

    /**
     * @return 新创建的Dialog实例
     */
    public Dialog createDialog() {

        return DialogFactory.createDialog(context);
    }

    public void showDialog() {

        // After onStop, calls do nothing until onStart runs again.
        if(stopped) {
            return;
        }

        // Created once, then reused on later calls.
        if (dialog == null) {
            dialog = createDialog();
        }

        if (!isDialogShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.logException(logTag, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Zero, which the one-argument constructor passes, means nothing is inflated and content
        // must come from setContentView.
        if (contentId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(contentId, null);
            setContentView(contentView);
        }
    }

    @Override
    public void onStart() {
        stopped = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);

        // Keeps contentView in step when a view is set directly, so getContentView returns it.
        contentView = view;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            LogUtils.debug(logTag, e.getMessage());
        }
    }

    public void dismissDialog() {

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public View getContentView() {

        return contentView;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isDialogShowing() {
        return (dialog != null && dialog.isShowing());
    }
}
