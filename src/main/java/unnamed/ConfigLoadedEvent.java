package unnamed;

/** Posted on the event bus once the global ad config (null when none could be had) has been applied. */
public class ConfigLoadedEvent {
    public final AdConfig2 config;

    public ConfigLoadedEvent(AdConfig2 config) {
        this.config = config;
    }
}
