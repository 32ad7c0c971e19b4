package unnamed;

/** The settings a push client is set up with. */
public class PushConfig {
}
