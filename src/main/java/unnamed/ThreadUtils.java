package unnamed;

/** The name the config cache gives to {@link ThreadPoster}. */
public class ThreadUtils extends ThreadPoster {
}
