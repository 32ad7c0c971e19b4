package unnamed;

/**
 * The running anti-addiction session: once a login or the tourist mode went through, the play time
 * of the day is checked against the limits, and the login flow's notices are shown when one is reached.
 */
public class SessionController {
    /** A tourist may play this many seconds in all. */
    static final long TOURIST_LIMIT_SECONDS = 60 * 60;

    private static final SessionController INSTANCE = new SessionController();
    private static boolean testMode;
    private LoginView view;

    public static SessionController getInstance() {
        return INSTANCE;
    }

    public static void setEnabled(boolean enabled) {
        testMode = enabled;
    }

    public void setMode(LoginView view) {
        this.view = view;
        check(AppPrefs.getInstance().accumulateDaily(0));
    }

    public boolean isActiveNow() {
        return view != null;
    }

    /** Shows the notice for a reached limit, given the seconds played today. */
    void check(long playedSeconds) {
        if (view == null) {
            return;
        }
        AppPrefs prefs = AppPrefs.getInstance();
        int state = SessionManager.getInstance().getVersionCode();
        if (state == 1 && prefs.addTotal(0) >= TOURIST_LIMIT_SECONDS) {
            view.showError();
        } else if (state == 2 && !prefs.hasFlag() && prefs.hasCount()
                && playedSeconds >= prefs.getCount() * 3600L) {
            view.getDialog();
        }
    }

    /** Adds the seconds just played to today's and (for a tourist) the total play time. */
    public void addPlayed(int seconds) {
        AppPrefs prefs = AppPrefs.getInstance();
        if (SessionManager.getInstance().getVersionCode() == 1) {
            prefs.addTotal(seconds);
        }
        check(prefs.accumulateDaily(seconds));
    }
}
