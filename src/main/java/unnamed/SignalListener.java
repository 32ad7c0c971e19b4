package unnamed;

/** Told when another process signals the lock's keyword. */
public interface SignalListener {
    void onSignal();
}
