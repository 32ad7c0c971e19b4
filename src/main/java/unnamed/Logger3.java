package unnamed;

/** The name the loaders give to {@link LogUtils}. */
public class Logger3 extends LogUtils {
}
