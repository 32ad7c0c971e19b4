package unnamed;

/** The process the app runs in. */
public class ProcessInfo {

    /** The current process's name. */
    public static String getCurrent() {
        return SdkCore.getApplication() == null ? null : ProcessHelper.getProcessName(SdkCore.getApplication());
    }
}
