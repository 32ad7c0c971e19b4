package unnamed;

/** Which server set the app talks to: the registered request settings' mode, 0 being the release set. */
public class AppEnvironment {
    public static int getState() {
        SyncService settings = ModuleRegistry.getInstance(SyncService.class);
        return settings == null ? 0 : settings.getMode();
    }
}
