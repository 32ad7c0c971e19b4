package unnamed;

/** Configuration for {@link PglaBridge}; only its device part is passed on. */
public final class PglaConfig {
    private Object deviceConfig;

    public Object getDeviceConfig() {
        return deviceConfig;
    }
}
