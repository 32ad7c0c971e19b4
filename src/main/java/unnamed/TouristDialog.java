/*
 * Shows a tourist-mode dialog with exit and register buttons and routes each click to a
 * caller-supplied listener. newInstance stores the listener; the base class then asks getLayoutId
 * for the layout and calls initDialog with the inflated view to wire clicks and set texts. Either
 * click dismisses the dialog, notifies the listener if there is one, then reports the click to
 * Sensors Data tracking. Each method measures its own elapsed time and prints it only above a
 * fixed threshold.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public class TouristDialog extends BaseAntiDialog {

    /**
     * May stay null; both click handlers check it before calling back.
     */
    private TouristDialogListener listener;

    /**
     * Creates the dialog and attaches the listener before any view exists, so the clicks wired
     * later in initDialog always see it.
     */
    public static TouristDialog newInstance(final TouristDialogListener listener) {
        final long beginTime = System.currentTimeMillis();
        final TouristDialog dialog = new TouristDialog();
        dialog.listener = listener;
        final long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1766719897357L) {
            System.out.println(costTime + "");
        }
        return dialog;
    }

    @Override
    public int getLayoutId() {
        final long beginTime = System.currentTimeMillis();
        final int layoutResId = R.layout.antiaddiction_dialog_tourist_timeout_mode;
        final long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1766719897357L) {
            System.out.println(costTime + "");
        }
        return layoutResId;
    }

    @Override
    public void initDialog(View rootView) {
        final long beginTime = System.currentTimeMillis();
        // Both buttons forward to private handlers, which keeps the @SensorsDataInstrumented
        // annotation on the code that does the tracking.
        rootView.findViewById(R.id.btn_tourist_exit).setOnClickListener(v -> onExitClick(v));
        rootView.findViewById(R.id.btn_tourist_go_register).setOnClickListener(v -> onRegisterClick(v));
        // Content text is chosen by orientation: one string for landscape and another for every
        // other orientation, each passed through StringCipher.encrypt before display.
        boolean isLand = rootView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        ((TextView) rootView.findViewById(R.id.tv_content)).setText(StringCipher.encrypt(isLand ? "" : ""));
        ((TextView) rootView.findViewById(R.id.btn_tourist_exit)).setText(StringCipher.encrypt("")); // 退出按钮
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(StringCipher.encrypt(""));
        final long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1766719897357L) {
            System.out.println(costTime + "");
        }
    }

    @SensorsDataInstrumented
    private void onRegisterClick(View view) {
        final long beginTime = System.currentTimeMillis();
        // Dismisses the inherited dialog first, so the listener runs after the dialog is closed.
        dialog.dismiss();
        if (listener != null) {
            listener.onRegister();
        }
        // Click tracking runs after the callback, whether or not a listener was set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        final long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1766719897357L) {
            System.out.println(costTime + "");
        }
    }

    @SensorsDataInstrumented
    private void onExitClick(View view) {
        final long beginTime = System.currentTimeMillis();
        // The exit path uses the same order as register: dismiss, optional listener callback, then
        // click tracking.
        dialog.dismiss();
        if (listener != null) {
            listener.onExit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        final long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1766719897357L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Implemented by the caller of newInstance; each method matches one of the two buttons.
     */
    public interface TouristDialogListener {
        void onRegister();

        void onExit();
    }
}
