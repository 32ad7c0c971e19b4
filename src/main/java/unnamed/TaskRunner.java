package unnamed;

/** The name the pools, the config cache and the reporters give to {@link ThreadPoster}. */
public class TaskRunner extends ThreadPoster {
}
