package unnamed;

/** The name the SDK adapters give to {@link LogUtils}. */
public class SdkLog extends LogUtils {
}
