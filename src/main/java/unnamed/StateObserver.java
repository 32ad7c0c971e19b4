package unnamed;

/** Told the push service's state code when a push client answers a subscribe or unsubscribe. */
public interface StateObserver {
    void onStateChanged(int state);
}
