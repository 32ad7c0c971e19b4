package unnamed;

/** Asks the user to confirm the logout; the action runs on confirm. */
public class LogoutDialog extends NoticeDialog {
    private Runnable action;

    public static LogoutDialog newInstance(Runnable action) {
        LogoutDialog dialog = new LogoutDialog();
        dialog.action = action;
        return dialog;
    }

    @Override
    void onConfirm() {
        action.run();
    }
}
