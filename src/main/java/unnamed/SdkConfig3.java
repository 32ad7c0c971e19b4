package unnamed;

/** The app's source of report settings, as the init params carry it. */
public interface SdkConfig3 {
    void initConfig(ConfigListener listener);

    /** Told the report delay and period. */
    interface ConfigListener {
        void onConfigChanged(long delayMs, long periodMs);
    }
}
