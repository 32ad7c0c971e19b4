package unnamed;

/** The name the ad sources give to {@link LogUtils}. */
public class AdLogger extends LogUtils {
}
