/*
 * Answers every CallbackBase notification by invoking the supplied listener at once on the calling
 * thread, without waiting or keeping state; the ids, keys, flags and entries passed in are
 * ignored.
 */
package unnamed;

/**
 * Callback implementation that completes every request immediately.
 */
public class CallbackAdapter extends CallbackBase {

  @Override
  public void notifyStart(CallbackBase.Listener callbackBase) {
    callbackBase.invoke();
  }

  @Override
  public void notifyNamed(String toId, Listener selected) {
    selected.invoke();
  }

  @Override
  public void notifyEnd(CallbackBase.Listener notifyFn) {
    notifyFn.invoke();
  }

  @Override
  public void notifyNestedNamed(String toId, ResultListener selected) {
    // Result listeners always receive null as their result.
    selected.invoke(null);
  }

  @Override
  public void notifyFlagged(String key, boolean isFlagged, Listener toPayload) {
    toPayload.invoke();
  }

  @Override
  public void notifyEntry(String key, LogEntries.Entry log, Listener notifyFn) {
    notifyFn.invoke();
  }

}
