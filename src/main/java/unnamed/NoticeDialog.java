package unnamed;

import android.view.View;
import android.widget.TextView;

import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

/** An anti-addiction notice: a title, a text and one button that runs the given action. */
abstract class NoticeDialog extends BaseAntiDialog {
    abstract void onConfirm();

    @Override
    public int getLayoutId() {
        return R.layout.services_anti_notice;
    }

    @Override
    public void initDialog(View root) {
        ((TextView) root.findViewById(R.id.tv_title)).setText(StringCipher.encrypt(""));
        ((TextView) root.findViewById(R.id.tv_content)).setText(StringCipher.encrypt(""));
        root.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm();
        });
    }
}
