package unnamed;

/** Told whether the server has made the app unusable (true) or left it usable (false). */
public interface AppStatusListener {
    void appOperationStatus(boolean blocked);

    /** The logout tip was closed and the app may be used again. */
    void revertUsable();
}
