package unnamed;

/** The name the ad loaders give to {@link LogUtils}. */
public class AdLog extends LogUtils {
}
