/*
 * Passes each network state change to the callback as a new ValueHolder built from the state.
 */
package unnamed;

public final class StateChangeListener implements StateObserver {
  public final PushManager target;
  public final ResultCallback callback;

  public StateChangeListener(PushManager target, ResultCallback callback) {
    this.target = target;
    this.callback = callback;
  }

  @Override
  public final void onStateChanged(int netState) {
    callback.onResult(new ValueHolder(netState));
  }
}
