package unnamed;

/** Tells the user that the login could not be renewed during a running session. */
public class TipsDialog extends NoticeDialog {
    @Override
    void onConfirm() {
    }
}
