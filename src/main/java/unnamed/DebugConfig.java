package unnamed;

/** The name the SDK facade and the loaders give to {@link SdkCore}. */
public class DebugConfig extends SdkCore {
}
