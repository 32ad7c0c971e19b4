package unnamed;

/** A timed page piece: resumed, run, paused and stopped by its host. */
public abstract class TimedFragmentBase implements Runnable {
    public abstract void onResume();

    public abstract void onPause();

    public abstract void stop();
}
