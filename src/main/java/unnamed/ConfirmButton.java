package unnamed;

/** A play-time notice (by type); its one button leaves the app through the exit action. */
public class ConfirmButton extends NoticeDialog {
    private int type;

    public static ConfirmButton create(int type) {
        ConfirmButton dialog = new ConfirmButton();
        dialog.type = type;
        return dialog;
    }

    @Override
    void onConfirm() {
        LogUtils.info(StringCipher.encrypt(""), StringCipher.encrypt("") + type);
        Refreshable exitAction = SessionManager.getInstance().getConfig();
        if (exitAction != null) {
            exitAction.refresh();
        }
    }
}
