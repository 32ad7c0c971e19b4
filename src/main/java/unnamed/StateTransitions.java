/*
 * Defines byte codes for states (0 to 6, 10 and 11) and negative result codes, plus two predicates
 * that judge a move from one code to another. isValidTransition lists the targets each state may
 * go to. isBlockedTransition lists the targets each state may not reach. Both return false when
 * the current code is negative, and false when current equals target unless the state is SHOWING
 * or BIDDING. isFinished checks a download task's status.
 */
package unnamed;
import com.liulishuo.filedownloader.BaseDownloadTask;

public class StateTransitions {
    public static final byte STATE_IDLE = 0;
    public static final byte STATE_LOADING = 1;
    public static final byte STATE_LOADED = 2;
    public static final byte STATE_SHOWING = 3;
    public static final byte STATE_SHOWN = 4;
    public static final byte STATE_BIDDING = 5;
    public static final byte STATE_CLOSED = 6;

    public static final byte STATE_ROUTED = 10;
    public static final byte STATE_REPORTED = 11;

    /**
     * Results are all negative, which is how isNegative tells them apart from states.
     */
    public static final byte RESULT_NONE = -1;
    public static final byte RESULT_TIMEOUT = -2;
    public static final byte RESULT_SKIPPED = -3;
    public static final byte RESULT_FAILED = -4;

    public static boolean isPositive(int n) {
        return n > 0;
    }

    public static boolean isNegative(int n) {
        return n < 0;
    }

    /**
     * Example path that passes each step: IDLE to ROUTED, to REPORTED, to LOADING, to CLOSED, to
     * LOADED, to SHOWING. NONE and TIMEOUT are accepted from every non-negative state. SHOWN has
     * no case and so accepts no other target.
     */
    public static boolean isValidTransition(int current, int target) {
        // 仅 SHOWING 与 BIDDING 允许自环
        if (current == STATE_SHOWING || current == STATE_BIDDING || current != target) {
            if (isNegative(current)) {
                return false;
            } else if (target == RESULT_TIMEOUT || target == RESULT_NONE) {
                return true;
            }
            switch (current) {
                case STATE_IDLE:
                    return target == STATE_ROUTED;
                case STATE_LOADING:
                    return target == STATE_CLOSED;
                case STATE_LOADED:
                case STATE_SHOWING:
                    return target == RESULT_SKIPPED
                            || target == STATE_SHOWING || target == STATE_BIDDING;
                case STATE_BIDDING:
                case STATE_CLOSED:
                    return target == STATE_LOADED || target == STATE_BIDDING;
                case STATE_REPORTED:
                    return target == RESULT_FAILED || target == RESULT_SKIPPED
                            || target == STATE_LOADING;
                case STATE_ROUTED:
                    return target == STATE_REPORTED;
            }
        }
        return false;
    }

    /**
     * Returns true when the move is blocked. Example: LOADED to CLOSED is not blocked, but LOADED
     * to SHOWING is. States with no case (IDLE, SHOWN, ROUTED, REPORTED) block every target other
     * than themselves.
     */
    public static boolean isBlockedTransition(int current, int target) {
        // 仅 SHOWING 与 BIDDING 允许自环
        if (current == STATE_SHOWING || current == STATE_BIDDING || current != target) {
            if (isNegative(current)) {
                return false;
            }
            // A move from any state 1 to 6 into ROUTED or REPORTED is never blocked.
            if (current >= STATE_LOADING && current <= STATE_CLOSED
                    && target >= STATE_ROUTED && target <= STATE_REPORTED) {
                return false;
            }
            switch (current) {
                case STATE_LOADING:
                    return target != STATE_IDLE;
                case STATE_LOADED:
                    return target != STATE_IDLE
                            && target != STATE_LOADING
                            && target != STATE_CLOSED;
                case STATE_SHOWING:
                    return target != STATE_IDLE
                            && target != STATE_LOADING
                            && target != STATE_LOADED
                            && target != STATE_CLOSED;
                case STATE_BIDDING:
                    return target != STATE_LOADING
                            && target != STATE_CLOSED;
                case STATE_CLOSED:
                    return target != STATE_IDLE
                            && target != STATE_LOADING;
            }
            return true;
        }
        return false;
    }

    /**
     * @param session 会话
     * @return 会话是否已终止
     */
    public static boolean isFinished(BaseDownloadTask session) {
        // Status 0 or 3 counts as finished; the task must be non-null.
        return session.getStatus() == 0 || session.getStatus() == 3;
    }

}
